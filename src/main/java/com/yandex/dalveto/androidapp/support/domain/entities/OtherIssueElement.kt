/*
 * Adds form-subject=other to the support form URL and nothing else; it calls addQueryParameter
 * directly, which appends, so another element writing form-subject yields two values.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import com.yandex.dalveto.androidapp.support.domain.entities.SupportFormUrlBuilder.Companion.FORM_SUBJECT
import okhttp3.HttpUrl

@SupportFormUrlElementMarker
class OtherIssueElement : SupportFormUrlBuilder.Element() {
    override fun writeTo(destination: HttpUrl.Builder) {
        destination.addQueryParameter(FORM_SUBJECT, FORM_SUBJECT_OTHER)
    }

    companion object {
        const val FORM_SUBJECT_OTHER = "other"

        @Suppress("unused")
        fun SupportFormUrlBuilder.otherIssue(): SupportFormUrlBuilder = addElement(OtherIssueElement())
    }
}
