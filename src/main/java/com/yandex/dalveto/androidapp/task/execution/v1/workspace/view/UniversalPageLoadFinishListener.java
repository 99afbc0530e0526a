/*
 * Callback contract receiving the URL of a page whose load has finished.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

public interface UniversalPageLoadFinishListener {

    void onPageLoadFinished(String url);
}
