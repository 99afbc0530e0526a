/*
 * Interface that the file service calls to drive the UI: one error message per file source and for
 * missing permissions, missing files, missing coordinates and submit failures, switches for the
 * submit button and loading indication, and a coordinates dialog.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.RequestIndicationEvent;

import io.reactivex.Observable;

public interface FileServiceView {

    void showNeedPermissionsError(final Throwable cause);

    void showFileSourceGalleryError();

    void showFileSourceCameraError();

    void showFileSourceFileManagerError();

    void showFileSourceRecorderError();

    void showFileNotExistError();

    void enableSubmit();

    void disableSubmit();

    /**
     * Unlike the other members, this returns an Observable, through which the dialog reports
     * request indication events to its caller.
     */
    Observable<RequestIndicationEvent> showFileServiceGettingCoordinatesDialog();

    void showFileWithoutCoordinatesError();

    void showFileSubmitError();

    void showFileInteractionDisabled();

    void showInteractiveLoading();

    void hideInteractiveLoading();

}
