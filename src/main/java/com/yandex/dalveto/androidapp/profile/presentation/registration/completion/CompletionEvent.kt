/*
 * Events sent to the completion screen; the only kind carries an error.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.completion

sealed class CompletionEvent {
    class HandleError(val throwable: Throwable) : CompletionEvent()
}
