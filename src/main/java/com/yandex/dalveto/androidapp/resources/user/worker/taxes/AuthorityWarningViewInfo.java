/*
 * Pairs an AuthorityWarning with click listeners for its main and secondary actions, so a view can
 * show the labels and bind each to its handler. None of the three is checked for null.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import android.view.View;

public class AuthorityWarningViewInfo {
    private final AuthorityWarning authorityWarning;
    private final View.OnClickListener mainAction;
    private final View.OnClickListener secondaryAction;

    public AuthorityWarningViewInfo(final AuthorityWarning authorityWarning, final View.OnClickListener mainAction, final View.OnClickListener secondaryAction) {
        this.authorityWarning = authorityWarning;
        this.mainAction = mainAction;
        this.secondaryAction = secondaryAction;
    }

    public AuthorityWarning getAuthorityWarning() {
        return authorityWarning;
    }

    public View.OnClickListener getMainAction() {
        return mainAction;
    }

    public View.OnClickListener getSecondaryAction() {
        return secondaryAction;
    }
}
