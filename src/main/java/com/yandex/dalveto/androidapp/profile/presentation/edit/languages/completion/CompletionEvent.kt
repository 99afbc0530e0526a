/*
 * Defines the one-off events the completion screen reacts to, currently only errors.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion

sealed class CompletionEvent {
    class HandleError(val throwable: Throwable) : CompletionEvent()
}
