/*
 * Keeps a log of a WebView's page loads and main-frame navigations that survives activity
 * recreation through a Bundle. Request hooks feed consumeMetaData with the main-frame
 * WebResourceRequest, which records how a URL was reached. When the URL is then committed,
 * consumeNextUrl turns that metadata into a NavigationEvent.Data from lastUrl to the new URL and
 * clears the pending metadata. consumeStartedUrl and consumeFinishedUrl add timestamped
 * page-loading events. onSaveInstanceState writes all four pieces of state under fixed keys, and
 * the public constructor reads them back.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs;

import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent.OPEN;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent.OTHER;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent.SERVER_REDIRECT;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent.USER_GESTURE;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.WebViewEvent.PAGE_LOADING_FINISHED;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.WebViewEvent.PAGE_LOADING_STARTED;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent.Meta;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple utility class for tracking URLs navigation state and events in WebView.
 */
public class UrlsLogger {

    /**
     * Bundle keys shared by onSaveInstanceState and the restoring constructor; renaming one loses
     * that piece of state on restore.
     */
    private static final String EXTRA_LAST_URL = "log:urls:lastUrl";
    private static final String EXTRA_META_INFOS = "log:urls:metaInfos";
    private static final String EXTRA_NAVIGATIONS = "log:urls:navigations";
    private static final String EXTRA_EVENTS = "log:urls:events";

    @Nullable
    private String lastUrl;
    /**
     * Metadata of main-frame requests seen since the last committed navigation, keyed by URL
     * string; a later request for the same URL replaces the earlier entry.
     */
    @NonNull
    private final Map<String, Meta> currentMetaInfo;
    @NonNull
    private final List<NavigationEvent.Data> navigations;
    @NonNull
    private final List<WebViewEvent.Data> events;

    /**
     * Restores the state written by onSaveInstanceState, reading each piece with the same key
     * constant used to write it.
     */
    public UrlsLogger(Bundle savedInstanceState) {
        this(SavedStateUtils.getStringArg(savedInstanceState, EXTRA_LAST_URL, null),
                buildMetaInfoMap(SavedStateUtils.getParcelableListArgOrNew(savedInstanceState, EXTRA_META_INFOS)),
                SavedStateUtils.getParcelableListArgOrNew(savedInstanceState, EXTRA_NAVIGATIONS),
                SavedStateUtils.getParcelableListArgOrNew(savedInstanceState, EXTRA_EVENTS));
    }

    /**
     * Rebuilds the URL-keyed map from the saved list; if two entries share a URL, the later one
     * wins.
     */
    private static Map<String, Meta> buildMetaInfoMap(List<Meta> savedState) {
        final Map<String, Meta> map = new HashMap<>(savedState.size());
        for (Meta info : savedState) {
            map.put(info.getUrl(), info);
        }
        return map;
    }

    private UrlsLogger(@Nullable String lastUrl, @NonNull Map<String, Meta> currentMetaInfo,
                       @NonNull List<NavigationEvent.Data> navigations, @NonNull List<WebViewEvent.Data> events) {
        this.lastUrl = lastUrl;
        this.currentMetaInfo = currentMetaInfo;
        this.navigations = navigations;
        this.events = events;
    }

    /**
     * isRedirect exists only from API 24 (N), so on older devices a redirect falls through to the
     * gesture check and is logged as USER_GESTURE or OTHER.
     */
    private NavigationEvent resolveEvent(WebResourceRequest request) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && request.isRedirect()) {
            return SERVER_REDIRECT;
        } else if (request.hasGesture()) {
            return USER_GESTURE;
        } else {
            return OTHER;
        }
    }

    @NonNull
    private Meta resolveMetaInfo(String url) {
        Meta info = currentMetaInfo.get(url);
        if (info == null) {
            info = new Meta(lastUrl == null ? OPEN : OTHER, url, null);
        }
        return info;
    }

    public void consumeFinishedUrl(String url) {
        log(new WebViewEvent.Data(PAGE_LOADING_FINISHED, url, System.currentTimeMillis()));
    }

    /**
     * Subframe requests are ignored, so iframes never produce navigation metadata.
     */
    public void consumeMetaData(WebResourceRequest request) {
        if (request.isForMainFrame()) {
            String url = request.getUrl().toString();
            currentMetaInfo.put(url, new Meta(resolveEvent(request), url, request.getMethod()));
        }
    }

    /**
     * Example: after consumeNextUrl("a") and then consumeNextUrl("b") with no metadata,
     * navigations holds OPEN from null to a and OTHER from a to b. Clearing the map ties metadata
     * to the next committed navigation only.
     */
    public void consumeNextUrl(String nextUrl) {
        final Meta info = resolveMetaInfo(nextUrl);
        navigations.add(new NavigationEvent.Data(info.getEvent(), lastUrl, nextUrl, info.getMethod(), System.currentTimeMillis()));
        lastUrl = nextUrl;
        currentMetaInfo.clear();
    }

    public void consumeStartedUrl(String url) {
        log(new WebViewEvent.Data(PAGE_LOADING_STARTED, url, System.currentTimeMillis()));
    }

    /**
     * Read-only views over the live lists, so they also show entries logged after the call.
     */
    public List<WebViewEvent.Data> getEvents() {
        return Collections.unmodifiableList(events);
    }

    public List<NavigationEvent.Data> getNavigations() {
        return Collections.unmodifiableList(navigations);
    }

    public void log(WebViewEvent.Data event) {
        events.add(event);
    }

    /**
     * Copies into ArrayLists because the Bundle API stores ArrayList. Only the values of the
     * metadata map are saved, since their URLs rebuild the keys on restore.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_LAST_URL, lastUrl);
        outState.putParcelableArrayList(EXTRA_META_INFOS, new ArrayList<>(currentMetaInfo.values()));
        outState.putParcelableArrayList(EXTRA_NAVIGATIONS, new ArrayList<>(navigations));
        outState.putParcelableArrayList(EXTRA_EVENTS, new ArrayList<>(events));
    }
}
