/*
 * Keeps a list of free-form log messages together with a UrlsLogger of URL events and navigations,
 * and writes both into a Bundle so they survive recreation. The protected constructor restores the
 * message list stored under "webviewlogger:log", or starts a new one, and builds the UrlsLogger
 * from the same bundle. onSaveInstanceState writes both back. Subclasses add messages through log.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.utils.SavedStateUtils;
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.NavigationEvent;
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.UrlsLogger;
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.WebViewEvent;
import com.yandex.dalveto.androidapp.workspace.utils.ActivityStateSaver;

import java.util.ArrayList;
import java.util.List;

public abstract class UniversalWebViewLogger implements ActivityStateSaver {

    private static final String PARAM_LOG_KEY = "webviewlogger:log";
    private final ArrayList<String> log;
    private final UrlsLogger urlsLogger;
    protected UniversalWebViewLogger(Bundle bundle) {
        // Both parts are restored from the one bundle, so saving and restoring must use the same
        // Bundle for the logs to line up.
        this(SavedStateUtils.getStringArrayListArgOrNew(bundle, PARAM_LOG_KEY),
                new UrlsLogger(bundle));
    }

    private UniversalWebViewLogger(ArrayList<String> log, UrlsLogger urlsLogger) {
        this.log = log;
        this.urlsLogger = urlsLogger;
    }

    public List<WebViewEvent.Data> getEvents() {
        return urlsLogger.getEvents();
    }

    public List<String> getLog() {
        // Returns the field itself, so changes made through the returned list also reach the saved
        // state.
        return log;
    }

    public List<NavigationEvent.Data> getNavigations() {
        return urlsLogger.getNavigations();
    }

    public UrlsLogger getUrlsLogger() {
        return urlsLogger;
    }

    protected void log(String msg) {
        log.add(msg);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The same key is used for reading and writing, so a message list saved here is what the
        // constructor restores.
        bundle.putStringArrayList(PARAM_LOG_KEY, log);
        urlsLogger.onSaveInstanceState(bundle);
    }
}
