/*
 * Records a WebView's main-frame navigation history and page-loading events, and carries both
 * across Android state save and restore. consumeMetaData keeps pending metadata (why the
 * navigation happened and its HTTP method) for each main-frame URL. consumeNextUrl turns the
 * pending entry for a URL into a navigation record that links the previous URL to the new one,
 * then drops all pending entries. consumeStartedUrl, consumeFinishedUrl and log append timestamped
 * events. onSaveInstanceState writes the four pieces of state into a Bundle under fixed keys, and
 * the public constructor reads them back.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.logs;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlsLogger {

    /**
     * Bundle keys shared by onSaveInstanceState and the public constructor; changing one side
     * alone means saved state is not found on restore.
     */
    private static final String EXTRA_LAST_URL = "log:urls:lastUrl";
    private static final String EXTRA_META_INFOS = "log:urls:metaInfos";
    private static final String EXTRA_NAVIGATIONS = "log:urls:navigations";
    private static final String EXTRA_EVENTS = "log:urls:events";

    private final List<NavigationEvent.Data> navigations;
    private final List<WebViewEvent.Data> events;
    /**
     * Pending metadata for main-frame requests seen since the last committed navigation, keyed by
     * URL string; a later request to the same URL overwrites the earlier entry.
     */
    private final Map<String, NavigationEvent.Meta> currentMetaInfo;
    /**
     * Stays null until the first consumeNextUrl unless restored, and while null resolveMetaInfo
     * labels an unknown navigation as OPEN.
     */
    private String lastUrl;

    /**
     * Rebuilds state from the keys written by onSaveInstanceState; the saved metadata list is
     * turned back into a URL-keyed map.
     */
    public UrlsLogger(final Bundle savedInstanceState) {
        this(
                SavedStateUtils.getStringArg(savedInstanceState, EXTRA_LAST_URL, null),
                buildMetaInfoMap(SavedStateUtils.getParcelableListArgOrNew(savedInstanceState, EXTRA_META_INFOS)),
                SavedStateUtils.getParcelableListArgOrNew(savedInstanceState, EXTRA_NAVIGATIONS),
                SavedStateUtils.getParcelableListArgOrNew(savedInstanceState, EXTRA_EVENTS));
    }

    @NonNull
    private static Map<String, NavigationEvent.Meta> buildMetaInfoMap(List<NavigationEvent.Meta> metaList) {
        // Keys each entry by its own URL, so when two saved entries share a URL the later one in
        // the list wins.
        Map<String, NavigationEvent.Meta> map = new HashMap<>(metaList.size());
        for (NavigationEvent.Meta meta : metaList) {
            map.put(meta.getUrl(), meta);
        }
        return map;
    }

    private UrlsLogger(
            final String lastUrl,
            final Map<String, NavigationEvent.Meta> currentMetaInfo,
            final List<NavigationEvent.Data> navigations,
            final List<WebViewEvent.Data> events
    ) {
        this.lastUrl = lastUrl;
        this.currentMetaInfo = currentMetaInfo;
        this.navigations = navigations;
        this.events = events;
    }

    private NavigationEvent resolveEvent(@NonNull WebResourceRequest request) {
        // isRedirect exists only from API 24, so the version check must come first; on older
        // devices a redirect is classed as USER_GESTURE or OTHER.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect()) {
            return NavigationEvent.SERVER_REDIRECT;
        } else if (request.hasGesture()) {
            return NavigationEvent.USER_GESTURE;
        } else {
            return NavigationEvent.OTHER;
        }
    }

    @NonNull
    private NavigationEvent.Meta resolveMetaInfo(String url) {
        NavigationEvent.Meta info = currentMetaInfo.get(url);
        // No request metadata for this URL: the first navigation counts as OPEN and later ones as
        // OTHER, both with a null method.
        if (info == null) {
            info = new NavigationEvent.Meta(
                    lastUrl == null ?
                            NavigationEvent.OPEN :
                            NavigationEvent.OTHER,
                    url, null);
        }
        return info;
    }

    public void consumeFinishedUrl(String url) {
        log(new WebViewEvent.Data(
                WebViewEvent.PAGE_LOADING_FINISHED,
                url,
                System.currentTimeMillis()
        ));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void consumeMetaData(@NonNull WebResourceRequest request) {
        // Only main-frame requests are kept; subresource requests would otherwise fill the map
        // with URLs that never become navigations.
        if (request.isForMainFrame()) {
            String url = request.getUrl().toString();
            currentMetaInfo.put(url,
                    new NavigationEvent.Meta(resolveEvent(request), url, request.getMethod()));
        }
    }

    public void consumeNextUrl(String url) {
        final NavigationEvent.Meta meta = resolveMetaInfo(url);

        // The from-URL is the previous lastUrl, so the first record after creation has a null
        // from-URL.
        navigations.add(new NavigationEvent.Data(
                meta.getEvent(),
                lastUrl,
                url,
                meta.getMethod(),
                System.currentTimeMillis()
        ));

        lastUrl = url;
        // Dropping every pending entry keeps stale metadata from a request that never committed
        // from being applied to a later navigation to the same URL.
        currentMetaInfo.clear();
    }

    public void consumeStartedUrl(String url) {
        log(new WebViewEvent.Data(
                WebViewEvent.PAGE_LOADING_STARTED,
                url,
                System.currentTimeMillis()
        ));
    }

    /**
     * Read-only views over the live lists, so they show events added after the call.
     */
    public List<WebViewEvent.Data> getEvents() {
        return Collections.unmodifiableList(events);
    }

    public List<NavigationEvent.Data> getNavigations() {
        return Collections.unmodifiableList(navigations);
    }

    public void log(final WebViewEvent.Data event) {
        events.add(event);
    }

    public void onSaveInstanceState(@NonNull Bundle out) {
        // Save current fields
        out.putString(EXTRA_LAST_URL, lastUrl);
        // Only the map values are saved; on restore each entry's key comes from its own URL.
        out.putParcelableArrayList(EXTRA_META_INFOS, new ArrayList<>(currentMetaInfo.values()));
        // Copies into ArrayList because putParcelableArrayList takes that type.
        out.putParcelableArrayList(EXTRA_NAVIGATIONS, new ArrayList<>(navigations));
        out.putParcelableArrayList(EXTRA_EVENTS, new ArrayList<>(events));
    }
}
