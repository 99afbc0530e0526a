/*
 * Shows a request indication and streams its events, such as CLOSED.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import io.reactivex.Observable;

public interface RequestIndicationStrategy {
    Observable<RequestIndicationEvent> showRequestIndication();
}
