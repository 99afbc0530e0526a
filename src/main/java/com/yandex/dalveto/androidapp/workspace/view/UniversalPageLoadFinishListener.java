/*
 * Hook called with a URL when a page finishes loading.
 */
package com.yandex.dalveto.androidapp.workspace.view;

public interface UniversalPageLoadFinishListener {

    void onPageLoadFinished(String url);
}
