/*
 * A flow exception for an image that has no coordinates, always tagged IMAGE_WITHOUT_COORDS, with
 * or without a cause.
 */
package com.yandex.dalveto.androidapp.workspace.services.file.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.FlowStep;

public class ImageWithoutCoordinatesException extends FileServiceFlowException {
    public ImageWithoutCoordinatesException(Throwable cause) {
        super(FlowStep.IMAGE_WITHOUT_COORDS, cause);
    }

    public ImageWithoutCoordinatesException() {
        this(null);
    }
}
