/*
 * Operations the presenter calls on the dialog: the loading indicator, an error view, opening a
 * URL or the login screen, and dismissal.
 */
package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;

interface GoToProfileView {

    StandardErrorsView createStandardErrorView();

    void dismiss();

    void dismissSafe();

    LongRunningActionListener getLoadingViewSwitcher();

    void openUrl(String url);

    void openWelcomeActivity();
}
