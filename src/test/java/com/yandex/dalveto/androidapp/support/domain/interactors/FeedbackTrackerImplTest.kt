/*
 * Kotlin tests of the analytics events FeedbackTrackerImpl sends for the contact-us flow.
 * collectEvents registers a tracker with ErrorReporter that records each event name and its
 * attributes into events. The fiscal interactor is a dynamic proxy that throws on any call the
 * test does not allow. Each test then compares the recorded list, in order, with the expected
 * app_feedback events.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import reporting.ErrorReporter
import tracking.AnalyticsTracker
import java.lang.reflect.Proxy
import com.yandex.dalveto.androidapp.support.domain.entities.ContactUsReason as ContactUsFormReason

class FeedbackTrackerImplTest {

    /**
     * The registered tracker fills this list in call order. A new test instance starts it empty.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    private fun collectEvents() = ErrorReporter.register(object : AnalyticsTracker {
        override fun isForApiKey(apiKey: String?) = apiKey == null
        override fun trackError(error: Throwable, message: String?) = Unit
        override fun trackEvent(event: String, attributes: Map<String, Any>?) {
            events += event to attributes
        }
        override fun pauseSession() = Unit
        override fun resumeSession() = Unit
    })

    @Test
    fun eachReasonIsReportedUnderItsAnalyticsValue() {
        collectEvents()
        // Neither source is a self-employment one, so the status is never asked for.
        val fiscalInteractor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FiscalInteractor::class.java)) { _, method, _ ->
            throw AssertionError(method.name)
        } as FiscalInteractor
        // Any call on the proxy fails with the method's name, so passing shows that neither track
        // call asked the fiscal interactor anything.
        val tracker = FeedbackTrackerImpl(fiscalInteractor)

        // A given reason goes into the reason attribute under its analytics value. Without one, as
        // on the next line, reason is generic.
        tracker.track(ContactUsSource.APP_FEEDBACK_MENU, ContactUsFormReason.REQUESTER).blockingAwait()
        tracker.track(ContactUsSource.SUPPORT).blockingAwait()

        assertEquals(
            listOf(
                "app_feedback" to mapOf("reason" to "cannot_contact_requester", "source" to "app_feedback_menu"),
                "app_feedback" to mapOf("reason" to "generic", "source" to "support")
            ),
            events
        )
    }

    @Test
    fun aSelfEmploymentSourceIsReportedWithoutTheStatusThatIsNotAvailable() {
        collectEvents()
        // Only identificationStatus is allowed, and it answers EMPTY. The expected event still has
        // no status attribute, so EMPTY adds nothing to it.
        val fiscalInteractor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FiscalInteractor::class.java)) { _, method, _ ->
            if (method.name == "identificationStatus") Single.just(FiscalIdentificationStatus.EMPTY) else throw AssertionError(method.name)
        } as FiscalInteractor

        // blockingAwait waits for the Completable, so the event is recorded before the assertion.
        FeedbackTrackerImpl(fiscalInteractor).track(ContactUsSource.SELF_EMPLOYMENT_SETTINGS).blockingAwait()

        assertEquals(listOf("app_feedback" to mapOf("reason" to "generic", "source" to "self_employment_settings")), events)
    }
}
