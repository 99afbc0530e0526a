/*
 * Collects uid, email and registration status for the support form URL and writes each as its own
 * parameter, leaving out any that is unset or filtered to null.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import okhttp3.HttpUrl

@SupportFormUrlElementMarker
class UserElement : SupportFormUrlBuilder.Element() {
    private var uid: String? = null
    private var email: String? = null
    private var registered: String? = null

    fun email(email: String?) = apply { this.email = if (email.isNullOrBlank()) null else email }

    /**
     * A zero or negative uid clears it; for example uid(0) omits form-uid.
     */
    fun uid(uid: Long) = apply { this.uid = if (uid > 0) uid.toString() else null }

    override fun writeTo(destination: HttpUrl.Builder) {
        destination.writeNotNullQueryParameterTo("form-uid", uid)
        destination.writeNotNullQueryParameterTo("form-answer_non_profile_email_16605", email)
        destination.writeNotNullQueryParameterTo("form-registrated", registered)
    }

    /**
     * Never calling this leaves registered null, so form-registrated is omitted.
     */
    fun registered(registered: Boolean) = apply { this.registered = if (registered) "yes" else "no" }

    companion object {
        @Suppress("unused")
        fun SupportFormUrlBuilder.user(builderAction: UserElement.() -> Unit): SupportFormUrlBuilder =
            addElement(UserElement().apply(builderAction))
    }
}
