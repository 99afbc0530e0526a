package com.yandex.dalveto.androidapp.resources.attachment

/**
 * What an attachment's progress is about: attaching a file to the task, or uploading it to the
 * backend.
 */
enum class ProgressType {
    ATTACH,
    UPLOAD
}
