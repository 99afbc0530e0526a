package com.yandex.dalveto.androidapp.resources.attachment

/**
 * Where an attachment's upload stands.
 */
enum class LoadingState {
    LOADING,
    LOADED,
}
