/*
 * Chrome-client contract that adds nothing beyond the page load progress hook.
 */
package com.yandex.dalveto.androidapp.workspace.view;

public interface UniversalWebChromeClient extends
        UniversalPageLoadProgressListener {

    // empty
}
