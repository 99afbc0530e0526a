/*
 * Keeps two kinds of web view log: plain text lines in a list, and URL, navigation and event
 * records held by a UrlsLogger. Both are restored from a saved Bundle when built and written back
 * to the same Bundle in onSaveInstanceState, so the log survives when the activity is recreated.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.UrlsLogger;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.WebViewEvent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ActivityStateSaver;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class UniversalWebViewLogger implements ActivityStateSaver {
    /**
     * Both the restoring constructor and onSaveInstanceState use this key, so changing it in only
     * one place loses the text log when the activity is recreated.
     */
    private static final String PARAM_LOG_KEY = "webviewlogger:log";

    private final ArrayList<String> log;
    private final UrlsLogger urlsLogger;

    /**
     * The text lines and the UrlsLogger are restored from the same Bundle, and savedInstanceState
     * is null on the first creation.
     */
    protected UniversalWebViewLogger(Bundle savedInstanceState) {
        this(
                SavedStateUtils.getStringArrayListArgOrNew(savedInstanceState, PARAM_LOG_KEY),
                new UrlsLogger(savedInstanceState));
    }

    protected void log(String message) {
        log.add(message);
    }

    /**
     * Returns the live backing list, so later log calls show up in it and any change a caller
     * makes is what gets saved.
     */
    public List<String> getLog() {
        return log;
    }

    @NonNull
    public UrlsLogger getUrlsLogger() {
        return urlsLogger;
    }

    public List<WebViewEvent.Data> getEvents() {
        return urlsLogger.getEvents();
    }

    public List<NavigationEvent.Data> getNavigations() {
        return urlsLogger.getNavigations();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both parts write into the same outState, which is the Bundle the constructor later reads
        // back.
        outState.putStringArrayList(PARAM_LOG_KEY, log);
        urlsLogger.onSaveInstanceState(outState);
    }

    private UniversalWebViewLogger(ArrayList<String> log, UrlsLogger urlsLogger) {
        this.log = log;
        this.urlsLogger = urlsLogger;
    }
}
