/*
 * Callbacks the file-handling logic uses to report file errors, toggle loading and submit state,
 * and show a coordinates dialog.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import com.yandex.dalveto.androidapp.workspace.services.file.RequestIndicationEvent;

import io.reactivex.Observable;

public interface FileServiceView {
    void showFileNotExistError();

    void showFileWithoutCoordinatesError();

    void showNeedPermissionsError();

    void showFileSourceCameraError();

    void showFileSourceGalleryError();

    void showFileSourceFileManagerError();

    void showFileSourceRecorderError();

    void showFileInteractionDisabled();

    void showFileSubmitError();

    void showInteractiveLoading();

    void hideInteractiveLoading();

    void enableSubmit();

    void disableSubmit();

    /**
     * Unlike the other methods, this returns an Observable of RequestIndicationEvent values
     * instead of nothing.
     */
    Observable<RequestIndicationEvent> showFileServiceGettingCoordinatesDialog();
}
