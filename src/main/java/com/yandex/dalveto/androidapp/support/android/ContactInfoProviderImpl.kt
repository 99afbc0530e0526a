/*
 * Supplies the contact email address and a subject chosen by email type, both read from string
 * resources through StringsProvider and returned as an Observable.
 */
package com.yandex.dalveto.androidapp.support.android

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.support.domain.entities.ContactInfo
import com.yandex.dalveto.androidapp.support.domain.entities.EmailType
import com.yandex.dalveto.androidapp.support.domain.gateways.ContactInfoProvider

import io.reactivex.Observable
import io.reactivex.Scheduler

class ContactInfoProviderImpl(
    private val stringsProvider: StringsProvider
) : ContactInfoProvider {

    /**
     * Maps each EmailType to its subject resource id. Because this when is an expression over the
     * enum, adding a new EmailType fails to compile until a branch is added here.
     */
    private fun getSubjectResId(emailType: EmailType): Int =
        when (emailType) {
            EmailType.ERROR -> R.string.support_contact_us_send_error_subject
            EmailType.IMPROVEMENT -> R.string.support_contact_us_send_improvement_subject
        }

    override fun get(type: EmailType, scheduler: Scheduler): Observable<ContactInfo> =
        Observable.fromCallable {
            ContactInfo(
                email = stringsProvider.getString(R.string.about_contact_email),
                subject = stringsProvider.getString(getSubjectResId(type))
            )
        }.subscribeOn(scheduler)
}
