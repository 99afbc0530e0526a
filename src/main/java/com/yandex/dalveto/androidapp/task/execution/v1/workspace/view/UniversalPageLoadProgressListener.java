/*
 * Callback contract receiving a page load progress value as an int.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

public interface UniversalPageLoadProgressListener {

    void onPageLoadProgress(int progress);
}
