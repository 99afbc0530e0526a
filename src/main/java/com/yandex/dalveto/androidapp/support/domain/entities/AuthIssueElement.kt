/*
 * Adds an authentication-issue section to a support form URL. topic() stores the topic already
 * converted by toFormValue. writeTo then writes a fixed form-subject of other together with
 * form-smth_wrong, whose value stays null if topic() was never called.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import auth.AuthSupportInteractor
import okhttp3.HttpUrl

@SupportFormUrlElementMarker
class AuthIssueElement : SupportFormUrlBuilder.Element() {

    private var topic: String? = null

    fun topic(topic: AuthSupportInteractor.Topic) = apply {
        this.topic = topic.toFormValue()
    }

    override fun writeTo(destination: HttpUrl.Builder) {
        destination.writeNotNullQueryParameterTo("form-subject", "other")
        destination.writeNotNullQueryParameterTo("form-smth_wrong", topic)
    }

    companion object {

        /**
         * authIssue lets a SupportFormUrlBuilder block configure a new element and add it in one
         * call.
         */
        fun SupportFormUrlBuilder.authIssue(builderAction: AuthIssueElement.() -> Unit) = addElement(
            AuthIssueElement().apply(builderAction)
        )

    }

}
