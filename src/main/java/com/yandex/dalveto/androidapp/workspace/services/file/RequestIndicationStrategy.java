/*
 * Shows a request indication whose emitted events report it closed.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import io.reactivex.Observable;

public interface RequestIndicationStrategy {

    Observable<RequestIndicationEvent> showRequestIndication();

}
