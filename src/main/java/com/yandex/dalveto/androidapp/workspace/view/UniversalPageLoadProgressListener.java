/*
 * Hook receiving page load progress, passed on by WebChromeClient.
 */
package com.yandex.dalveto.androidapp.workspace.view;

public interface UniversalPageLoadProgressListener {

    void onPageLoadProgress(int progress);
}
