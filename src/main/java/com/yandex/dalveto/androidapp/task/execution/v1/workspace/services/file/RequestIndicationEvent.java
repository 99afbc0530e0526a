/*
 * Events a request indication can emit; CLOSED is the only one.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

public enum RequestIndicationEvent {
    CLOSED
}
