/*
 * Describes a stored file by id, name, path and MIME group, and derives a File, a file Uri and an
 * image flag from those values on every access.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import android.net.Uri

import mime.MimeGroup

import java.io.File

class FileMeta(val fileId: String, val fileName: String, val filePath: String, val mimeGroup: MimeGroup) {

    val file: File
        get() = File(filePath)

    val fileUri: Uri
        get() = Uri.fromFile(file)

    val isImage: Boolean
        get() = mimeGroup == MimeGroup.IMAGE
}
