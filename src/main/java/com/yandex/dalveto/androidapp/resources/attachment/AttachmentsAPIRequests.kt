/*
 * Submits one attachment file for an assignment; the Single's value type is left unspecified.
 */
package com.yandex.dalveto.androidapp.resources.attachment

import io.reactivex.Single

interface AttachmentsAPIRequests {
    fun submit(assignmentId: String, fileName: String, fieldName: String, filepath: String?): Single<*>
}
