/*
 * Two close signals for the fragment's render step; the second also shows an error toast.
 */
package com.yandex.dalveto.androidapp.settings.presentation.pin

enum class LifecycleEvent {

    CLOSE,
    CLOSE_WITH_MESSAGE
}
