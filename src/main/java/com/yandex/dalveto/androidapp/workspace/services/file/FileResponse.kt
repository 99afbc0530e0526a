/*
 * Result of a file request: an optional source plus the URIs obtained, with a constructor that
 * wraps a single URI in a list.
 */
package com.yandex.dalveto.androidapp.workspace.services.file

import android.net.Uri
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource

data class FileResponse(
        val fileSource: FileSource?,
        val uris: List<Uri>
) {
    constructor(fileSource: FileSource?, uri: Uri) : this(fileSource, listOf(uri))

    /**
     * Checks only the URI list and ignores fileSource.
     */
    fun isNotEmpty(): Boolean = uris.isNotEmpty()
}
