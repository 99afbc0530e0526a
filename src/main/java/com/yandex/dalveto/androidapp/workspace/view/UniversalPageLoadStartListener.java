/*
 * Hook called with a URL when a page starts loading.
 */
package com.yandex.dalveto.androidapp.workspace.view;

public interface UniversalPageLoadStartListener {

    void onPageLoadStarted(String url);
}
