package com.yandex.dalveto.androidapp.support.domain.gateways

import com.yandex.dalveto.androidapp.support.domain.entities.ContactInfo
import com.yandex.dalveto.androidapp.support.domain.entities.EmailType
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The support address and the subject of a support email of the given type.
 */
interface ContactInfoProvider {

    fun get(type: EmailType, scheduler: Scheduler = Schedulers.io()): Observable<ContactInfo>
}
