/*
 * Operations a task list presenter calls on its view. They cover factories for fetch listeners and
 * action views, lifecycle and refresh callbacks, and app bar notifications. They also cover error
 * display and empty-state control, with setEmptyView taking a resource id, a text or a ready view.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist;

import android.view.View;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionView;

import kotlin.jvm.functions.Function1;

public interface TasksListView {

    PreviewTaskView createPreviewTaskView();

    ShowInstructionView createShowInstructionView();

    void onRefresh();

    LongRunningActionListener createFetchActionListener();

    void onResume();

    void onPause();

    void showFetchingErrorAppBarNotification(int stringErrorId);

    void showNotTrustedWorkerNotification(String formattedMessage);

    void removeAppBarNotification();

    void onErrorAppBarNotifivationClicked(LoadingView view);

    /**
     * Takes a function from Context to Intent, so the implementation provides its own Context when
     * the intent is built.
     */
    void openIntent(Function1<android.content.Context, android.content.Intent> intentProducer);

    StandardErrorsView getStandardErrorView();

    void updateEmptyState(Boolean isEmpty);

    LongRunningActionListener getLoadingViewSwitcher();

    void setEmptyView(int resId);

    void setEmptyView(String message);

    void setEmptyView(View view);

    void showSandboxNotification();
}
