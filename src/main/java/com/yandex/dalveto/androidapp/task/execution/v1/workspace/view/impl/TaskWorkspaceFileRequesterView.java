/*
 * Implements the file requester's UI on an Android activity. It shows dialogs for choosing a file
 * source and file type and passes each choice or cancellation to the caller's callbacks. It also
 * hosts a recorder view inside the workspace container, resizing the web view's bottom margin to
 * fit it. Activity launches are delegated to the activity, whose results arrive there rather than
 * in this class.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileRequesterView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSourceSelectorDialog;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileType;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.recorder.RecorderView;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.List;
import java.util.Set;

public class TaskWorkspaceFileRequesterView implements FileRequesterView {

    private final Activity activity;
    private final WorkspaceWebView workspaceWebView;
    private final ViewGroup workspaceClientViewContainer;

    /**
     * Null until the first showRecordView call and then reused, so hideRecordView does nothing
     * before that.
     */
    private RecorderView recorderView;

    public TaskWorkspaceFileRequesterView(final Activity activity,
                                          final ViewGroup workspaceClientViewContainer,
                                          final WorkspaceWebView workspaceWebView) {
        this.activity = activity;
        this.workspaceClientViewContainer = workspaceClientViewContainer;
        this.workspaceWebView = workspaceWebView;
    }

    @Override
    public void hideRecordView() {
        if (recorderView != null) {
            recorderView.hideAndReset();
        }
    }

    @Override
    public void showFileSourceSelectorDialog(final Set<FileSource> fileSources,
                                             final Consumer<FileSource> callback,
                                             final Runnable onCancel) {
        // Anonymous subclass that adapts the dialog's select and cancel hooks to the given
        // callbacks.
        new FileSourceSelectorDialog(activity, fileSources) {
            @Override
            public void onSelect(final FileSource fileSource) {
                callback.consume(fileSource);
            }

            @Override
            public void onCancel() {
                onCancel.run();
            }
        }.show();
    }

    @Override
    public void showFileTypeSelectorDialog(final List<FileType> fileTypes,
                                           final Consumer<FileType> callback,
                                           final Runnable onCancel) {
        // Types without a name resource are dropped because they have no label to display.
        final List<FileType> filteredFileTypes =
                CollectionUtils.filter(fileTypes, type -> type.getNameRes() != null);
        // Labels keep the order of the filtered list, so the chosen index maps back to it: for
        // types A, B without a name and C, the labels are A and C and index 1 yields C.
        final List<String> fileTypeLabels =
                CollectionUtils.map(filteredFileTypes, type -> activity.getString(type.getNameRes()));
        new DalvetoDialog.Builder()
                .setTitle(R.string.file_type_selector_title)
                .setPositiveButtonWithChoice(R.string.file_source_positive_button,
                        fileTypeLabels,
                        0,
                        index -> callback.consume(filteredFileTypes.get(index)))
                .setNegativeButton(R.string.core_ui___cancel, (d, w) -> onCancel.run())
                .setOnCancelListener($ -> onCancel.run())
                .build(activity)
                .show();
    }

    @Override
    public void showRecordView() {
        if (recorderView == null) {
            recorderView = new RecorderView(activity);
        }
        // The recorder view reports its height, which becomes the web view's bottom margin so the
        // page is not covered; the position argument is ignored.
        recorderView.show(workspaceClientViewContainer, (position, h) -> workspaceWebView.setBottomMargin(h));
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        // The result is delivered to the activity's own result handling, not to this class.
        activity.startActivityForResult(intent, requestCode);
    }
}
