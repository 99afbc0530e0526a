/*
 * Pairs the chosen URIs with the source they came from, which may be null. The secondary
 * constructor wraps a single URI in a list.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import android.net.Uri

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource

data class FileResponse(
    val fileSource: FileSource?,
    val uris: List<Uri>
) {

    constructor(fileSource: FileSource?, uri: Uri) : this(fileSource, listOf(uri))

    val isNotEmpty: Boolean
        get() = uris.isNotEmpty()
}
