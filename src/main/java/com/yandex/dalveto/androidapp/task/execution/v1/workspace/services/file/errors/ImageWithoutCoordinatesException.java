/*
 * Flow error for an image with no coordinates, at the IMAGE_WITHOUT_COORDS step; it can wrap an
 * underlying cause, and the no-argument form leaves the cause null.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class ImageWithoutCoordinatesException extends FileServiceFlowException {

    public ImageWithoutCoordinatesException(Throwable e) {
        super(FlowStep.IMAGE_WITHOUT_COORDS, e);
    }

    public ImageWithoutCoordinatesException() {
        this(null);
    }
}
