/*
 * Holds the recipients, subject, info text and an optional log file URI for an email; logFile may
 * be null.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import android.net.Uri

data class EmailTemplate(
    val mailTo: List<String>,
    val subject: String,
    val info: String,
    val logFile: Uri?
)
