package com.yandex.dalveto.androidapp.support.hints;

import android.view.View;

/**
 * Counterpart of OnSnippetAttachedListener, called for the same snippet views.
 */
public interface OnSnippetDetachedListener {

    /**
     * Task snippet view has been detached.
     *
     * @param view the detached snippet
     */
    void onDetached(View view);
}
