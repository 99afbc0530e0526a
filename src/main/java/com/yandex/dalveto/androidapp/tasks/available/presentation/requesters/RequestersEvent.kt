/*
 * Lists the one-time events the requesters screen can send; there is only one.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters

sealed class RequestersEvent {

    object ShowNoOneSelectedMessage : RequestersEvent()

}
