package com.yandex.dalveto.androidapp.workspace.services.file;

import j.b.v;

public interface RequestIndicationStrategy {

    /**
     * Each emitted event fails the location request with CoordinatesRequestClosedException.
     */
    v<RequestIndicationEvent> showRequestIndication();

}
