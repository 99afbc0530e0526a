/*
 * Connects a file service to the task screen: submit and loading controls go to the task activity,
 * file and permission errors appear as toasts, and a spinner dialog is shown while coordinates are
 * requested. The dialog is exposed as one shared Observable created with the object. The first
 * subscriber causes the dialog to be shown. A dismissal by the user emits CLOSED, and disposing
 * the last subscriber hides it again. onDestroy also hides the current dialog, so it does not
 * outlive the activity.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.permissions.PermissionRejectedException;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.RequestIndicationEvent;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TaskWorkspaceFileServiceView implements FileServiceView, LifecycleHandler {

    private final TaskActivity activity;
    private final StringsProviderFactory stringsProviderFactory;

    /**
     * This is built in a field initializer, before the constructor assigns activity. That works
     * because activity is read only inside the subscribe callback, which runs long after
     * construction.
     */
    private final Observable gettingCoordsDialogObservable = gettingCoordsDialogObservable();

    /**
     * Holds the dialog created by the most recent subscription. It is null until the first
     * subscription.
     */
    private ProgressDialog gettingCoordsDialog = null;

    public TaskWorkspaceFileServiceView(TaskActivity activity, StringsProviderFactory stringsProviderFactory) {
        this.activity = activity;
        this.stringsProviderFactory = stringsProviderFactory;
    }

    @Override
    public void disableSubmit() {
        activity.disableSubmit();
    }

    @Override
    public void enableSubmit() {
        activity.enableSubmit();
    }

    @Override
    public void hideInteractiveLoading() {
        activity.hideInteractiveLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        // The dismiss listener is removed before dismissing, so teardown does not emit CLOSED to
        // subscribers that are still attached.
        hideCurrentGettingCoordinatesDialog();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showFileInteractionDisabled() {
        DalvetoToast.show(activity, R.string.file_interactions_disabled, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFileNotExistError() {
        DalvetoToast.show(activity, R.string.file_not_exist, Toast.LENGTH_LONG);
    }

    @Override
    public Observable showFileServiceGettingCoordinatesDialog() {
        return gettingCoordsDialogObservable;
    }

    @Override
    public void showFileSourceCameraError() {
        DalvetoToast.showError(activity, R.string.file_source_camera_error);
    }

    @Override
    public void showFileSourceFileManagerError() {
        DalvetoToast.showError(activity, R.string.file_source_file_manager_error);
    }

    @Override
    public void showFileSourceGalleryError() {
        DalvetoToast.showError(activity, R.string.file_source_gallery_error);
    }

    @Override
    public void showFileSourceRecorderError() {
        DalvetoToast.showError(activity, R.string.file_source_recorder_error);
    }

    @Override
    public void showFileSubmitError() {
        DalvetoToast.show(activity, R.string.file_submit_error, Toast.LENGTH_LONG);
    }

    @Override
    public void showFileWithoutCoordinatesError() {
        DalvetoToast.show(activity, R.string.file_without_coordinates, Toast.LENGTH_LONG);
    }

    @Override
    public void showInteractiveLoading() {
        activity.showInteractiveLoading();
    }

    @Override
    public void showNeedPermissionsError(@NonNull Throwable permissionRejectedException) {
        // The cause chain is searched because the rejection may arrive wrapped in other
        // throwables.
        PermissionRejectedException permissionNotGrantedException = findPermissionRejectedException(permissionRejectedException);

        if (permissionNotGrantedException != null) {
            // The exception builds its own localized text from a fresh strings provider.
            DalvetoToast.showText(activity, permissionNotGrantedException.getLocalizedMessage(stringsProviderFactory.get()), Toast.LENGTH_LONG);
        } else {
            // No PermissionRejectedException was found anywhere in the chain, so a generic
            // permission message is shown.
            DalvetoToast.show(activity, R.string.need_permission, Toast.LENGTH_LONG);
        }
    }

    private void hideCurrentGettingCoordinatesDialog() {
        if (gettingCoordsDialog != null) {
            // Clearing the listener first means only a dismissal by the user emits CLOSED. A
            // dismissal done by the code stays silent.
            gettingCoordsDialog.setOnDismissListener(null);
            gettingCoordsDialog.dismiss();
        }
    }

    @Nullable
    private PermissionRejectedException findPermissionRejectedException(Throwable t) {
        // The loop follows getCause() until a match or null. For example, a RuntimeException
        // wrapping a PermissionRejectedException returns the inner exception, and an IOException
        // with no cause returns null.
        while (t != null) {
            if (t instanceof PermissionRejectedException) {
                return (PermissionRejectedException) t;
            }

            t = t.getCause();
        }

        return null;
    }

    // Shows the dialog on subscription and hides it on disposal; dismissing it emits CLOSED
    private Observable gettingCoordsDialogObservable() {
        // The subject only carries CLOSED events from the dialog and is never completed here.
        PublishSubject<RequestIndicationEvent> relay = PublishSubject.create();

        // Because subscribeOn sits below this operator, the callback runs on the main thread,
        // where the dialog may be built. share() keeps a single upstream subscription, so
        // concurrent subscribers get one dialog, and doFinally runs when the last of them
        // disposes.
        return relay.doOnSubscribe(disposable -> {
                    showNewGettingCoordinatesDialog(dialog -> relay.onNext(RequestIndicationEvent.CLOSED));
                })
                .doFinally(this::hideCurrentGettingCoordinatesDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .share();
    }

    private void showNewGettingCoordinatesDialog(DialogInterface.OnDismissListener dismissListener) {
        // Any earlier dialog is dismissed silently before a new one replaces it.
        hideCurrentGettingCoordinatesDialog();

        gettingCoordsDialog = new ProgressDialog(activity);
        gettingCoordsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        gettingCoordsDialog.setMessage(activity.getString(R.string.coordinates_request_text));
        gettingCoordsDialog.setIndeterminate(true);
        // A touch outside the dialog dismisses it, which reaches the listener and emits CLOSED.
        gettingCoordsDialog.setCanceledOnTouchOutside(true);
        gettingCoordsDialog.setOnDismissListener(dismissListener);
        gettingCoordsDialog.show();
    }

}
