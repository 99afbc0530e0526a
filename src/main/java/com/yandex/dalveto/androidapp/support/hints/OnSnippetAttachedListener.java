package com.yandex.dalveto.androidapp.support.hints;

import android.view.View;

/**
 * Counterpart of OnSnippetDetachedListener, called for the same snippet views.
 */
public interface OnSnippetAttachedListener {

    /**
     * Task snippet view has been attached.
     *
     * @param view the attached snippet
     */
    void onAttached(View view);
}
