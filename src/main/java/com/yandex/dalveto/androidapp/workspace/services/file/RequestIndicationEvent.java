/*
 * Events a request indication can report; CLOSED is the only one.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

public enum  RequestIndicationEvent {
    CLOSED
}
