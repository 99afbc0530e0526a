/*
 * Holds an attachment id with a loading state that can be reassigned in place.
 */
package com.yandex.dalveto.androidapp.resources.attachment

data class AttachmentInfo(
    val id: String,
    var state: LoadingState
)
