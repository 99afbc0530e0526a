/*
 * Copies labelled plain text to the system clipboard inside a Completable that runs on the io
 * scheduler, and reports the copy event once the clip is set.
 */
package com.yandex.dalveto.androidapp.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import reporting.ErrorReporter
import systemservices.SystemServices

class ClipboardServiceImpl(private val context: Context) : ClipboardService {

    /**
     * Looked up again on every access rather than stored.
     */
    private val clipboardManager: ClipboardManager?
        get() = SystemServices.getSystemService(context, ClipboardManager::class.java)

    override fun copyToClipboard(label: String, text: String): Completable {
        return Completable.fromAction {
            // When the manager is null the action does nothing, and the Completable still
            // completes normally.
            clipboardManager?.let { clipboard ->
                val clipData = ClipData.newPlainText(label, text)
                clipboard.setPrimaryClip(clipData)
                ErrorReporter.report("copy_device_info_clicked")
            }
        }
            .subscribeOn(Schedulers.io())
    }
}
