/*
 * Bridges the task workspace's file requests to Android UI: it shows a file-source picker, a
 * file-type picker and an audio recorder panel, and launches activities for results through the
 * hosting activity. Choices and cancellations go back to the caller only through the Consumer and
 * Runnable callbacks passed to each show method. The recorder view is created on first use and
 * kept, so later show and hide calls act on the same instance.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.workspace.services.file.FileRequesterView;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSourceSelectorDialog;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileType;
import com.yandex.dalveto.androidapp.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.workspace.views.recorder.RecorderView;

import java.util.List;
import java.util.Set;

public class TaskWorkspaceFileRequesterView implements FileRequesterView {

    private final Activity activity;
    private final ViewGroup workspaceClientViewContainer;
    private final WorkspaceWebView workspaceWebView;
    /**
     * Null until showRecordView first runs; it is then reused for the lifetime of this object.
     */
    private RecorderView recorderView;

    public TaskWorkspaceFileRequesterView(Activity activity, ViewGroup workspaceClientViewContainer, WorkspaceWebView workspaceWebView) {
        this.activity = activity;
        this.workspaceClientViewContainer = workspaceClientViewContainer;
        this.workspaceWebView = workspaceWebView;
    }

    @Override
    public void hideRecordView() {
        // Calling hide before any show does nothing.
        if (this.recorderView != null) {
            this.recorderView.hideAndReset();
        }
    }

    @Override
    public void showFileSourceSelectorDialog(Set<FileSource> fileSources, Consumer<FileSource> fileSourceConsumer, Runnable onCancelCallback) {
        // An anonymous subclass turns the dialog's select and cancel hooks into the caller's
        // callbacks; each dialog ends in exactly one of those hooks, depending on the dialog's own
        // behaviour.
        new FileSourceSelectorDialog(activity, fileSources) {
            @Override
            public void onSelect(FileSource fileSource) {
                fileSourceConsumer.consume(fileSource);
            }

            @Override
            public void onCancel() {
                onCancelCallback.run();
            }
        }.show();
    }

    @Override
    public void showFileTypeSelectorDialog(
        List<FileType> fileTypes, final Consumer<FileType> fileTypeConsumer, final Runnable onCancelCallback
    ) {
        // File types without a name resource cannot be labelled, so they are dropped before the
        // list is built.
        List<FileType> filteredFileTypes = CollectionUtils.filter(fileTypes, it -> it.getNameRes() != null);
        // Labels are built from the filtered list, so label positions match filteredFileTypes and
        // not the incoming list: for [A without name, B, C] the labels are [B, C], and choosing
        // index 1 yields C.
        List<String> nameRes = CollectionUtils.map(filteredFileTypes, it -> activity.getString(it.getNameRes()));
        // The first entry starts preselected; both the Cancel button and dismissing the dialog
        // report a cancel through onCancelCallback.
        DalvetoDialog fileTypeSelectorDialog = new DalvetoDialog.Builder()
            .setTitle(R.string.file_type_selector_title)
            .setPositiveButtonWithChoice(R.string.file_source_positive_button, nameRes, 0,
                choosed -> fileTypeConsumer.consume(filteredFileTypes.get(choosed))
            )
            .setNegativeButton(R.string.cancel, (dialog, which) -> onCancelCallback.run())
            .setOnCancelListener(dialog -> onCancelCallback.run())
            .build(activity);
        fileTypeSelectorDialog.show();
    }

    @Override
    public void showRecordView() {
        if (this.recorderView == null) {
            this.recorderView = new RecorderView(this.activity);
        }

        // The recorder reports its position, and its absolute position becomes the web view's
        // bottom margin, so the web content's bottom edge follows the recorder panel.
        this.recorderView.show(this.workspaceClientViewContainer, (relativePosition, absolutePosition) ->
            workspaceWebView.setBottomMargin(absolutePosition)
        );
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The result arrives in the activity's onActivityResult, so whoever handles that request
        // code must be wired there.
        activity.startActivityForResult(intent, requestCode);
    }
}
