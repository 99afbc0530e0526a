/*
 * Callback contract receiving the URL of a page whose load has started.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

public interface UniversalPageLoadStartListener {

    void onPageLoadStarted(String url);
}
