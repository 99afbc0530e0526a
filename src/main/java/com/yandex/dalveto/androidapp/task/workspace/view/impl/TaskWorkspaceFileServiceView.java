/*
 * Shows the file service's feedback in the task screen: short and long toasts for errors, submit
 * and loading state delegated to TaskActivity, and a spinner dialog while coordinates are
 * requested. The coordinates dialog is driven by one shared Observable: the first subscriber shows
 * the dialog, a user dismissal emits CLOSED, and when the last subscriber disposes the dialog is
 * hidden. Of the lifecycle callbacks, only onDestroy does anything; it removes a dialog left on
 * screen.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;
import com.yandex.dalveto.androidapp.task.TaskActivity;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.workspace.services.file.RequestIndicationEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class TaskWorkspaceFileServiceView implements FileServiceView, LifecycleHandler {

    private final TaskActivity activity;
    /**
     * Built in the field initializer, before the constructor assigns activity; this works because
     * activity is only read when the dialog is shown on subscription, after construction.
     */
    private final Observable<RequestIndicationEvent> gettingCoordsDialogObservable = gettingCoordsDialogObservable();
    /**
     * Holds the dialog currently on screen, if any, so it can be replaced or removed.
     */
    private ProgressDialog gettingCoordsDialog = null;

    public TaskWorkspaceFileServiceView(TaskActivity activity) {
        this.activity = activity;
    }

    private Observable<RequestIndicationEvent> gettingCoordsDialogObservable() {
        // PublishSubject emits only the events raised after subscribing, which here is CLOSED when
        // the user dismisses the dialog.
        final PublishSubject<RequestIndicationEvent> eventBus = PublishSubject.create();
        // The dialog is shown on subscription and reports CLOSED once the user dismisses it
        return eventBus.doOnSubscribe(disposable ->
            showNewGettingCoordinatesDialog(dialog -> eventBus.onNext(RequestIndicationEvent.CLOSED))
        ).doFinally(this::hideCurrentGettingCoordinatesDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .share();
    }

    /**
     * The dismiss listener is cleared first so that a programmatic hide does not emit CLOSED to
     * subscribers that are being torn down.
     */
    private void hideCurrentGettingCoordinatesDialog() {
        if (gettingCoordsDialog != null) {
            gettingCoordsDialog.setOnDismissListener(null);
            gettingCoordsDialog.dismiss();
        }
    }

    private void showNewGettingCoordinatesDialog(DialogInterface.OnDismissListener onDismissListener) {
        // Removing any earlier dialog first keeps at most one coordinates dialog on screen.
        hideCurrentGettingCoordinatesDialog();

        gettingCoordsDialog = new ProgressDialog(activity);
        gettingCoordsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        gettingCoordsDialog.setMessage(activity.getString(R.string.coordinates_request_text));
        gettingCoordsDialog.setIndeterminate(true);
        // Touching outside the dialog dismisses it, which triggers the listener and thus emits
        // CLOSED.
        gettingCoordsDialog.setCanceledOnTouchOutside(true);
        gettingCoordsDialog.setOnDismissListener(onDismissListener);
        gettingCoordsDialog.show();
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
        // Dismisses a dialog still shown when the activity is destroyed.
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
    public Observable<RequestIndicationEvent> showFileServiceGettingCoordinatesDialog() {
        // Returns the same shared Observable every time, so overlapping requests share one dialog
        // instead of stacking several.
        return gettingCoordsDialogObservable;
    }

    @Override
    public void showFileSourceCameraError() {
        DalvetoToast.show(activity, R.string.file_source_camera_error);
    }

    @Override
    public void showFileSourceFileManagerError() {
        DalvetoToast.show(activity, R.string.file_source_file_manager_error);
    }

    @Override
    public void showFileSourceGalleryError() {
        DalvetoToast.show(activity, R.string.file_source_gallery_error);
    }

    @Override
    public void showFileSourceRecorderError() {
        DalvetoToast.show(activity, R.string.file_source_recorder_error);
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
    public void showNeedPermissionsError() {
        DalvetoToast.show(activity, R.string.need_permission, Toast.LENGTH_LONG);
    }
}
