/*
 * Adds a Uri extension giving the absolute path of the file it names.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import android.net.Uri

import androidx.core.net.toFile

internal fun Uri.absolutePath(): String = toFile().absolutePath
