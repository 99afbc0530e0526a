package com.yandex.dalveto.androidapp.support.domain.interactors

import io.reactivex.Completable

interface FeedbackTracker {

    /**
     * Completes once the event is reported. FeedbackTrackerImpl reports COMMON as the reason.
     */
    fun track(source: ContactUsSource): Completable

    fun track(source: ContactUsSource, reason: ContactUsReason): Completable

    /**
     * A reason picked on the contact-us screen, reported under its own analytics value.
     */
    fun track(source: ContactUsSource, reason: com.yandex.dalveto.androidapp.support.domain.entities.ContactUsReason): Completable

}
