/*
 * Tests PlatformServicesErrorHandler used as a retryWhen handler. A Resolvable error puts one
 * request on handler.requests; answering it true resubscribes the work, and answering it false
 * fails the work with that error. Errors that are not Resolvable fail the work without any
 * request. The trampoline scheduler runs everything on the test thread, so each assertion sees the
 * finished state.
 */
package com.yandex.crowd.core.errors

import android.app.PendingIntent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import resolution.Resolvable
import java.io.IOException

class PlatformServicesErrorHandlerTest {

    private class SettingsOffError : RuntimeException(), Resolvable {
        override val resolution: PendingIntent
            get() = throw UnsupportedOperationException()
    }

    private val handler = PlatformServicesErrorHandler(Schedulers.trampoline())

    private var attempts = 0

    /**
     * Fails with the given error on the first subscription only and emits "done" on later ones.
     * attempts counts subscriptions across the whole test.
     */
    private fun failingOnce(error: Throwable) = Single.fromCallable {
        attempts++
        if (attempts == 1) throw error
        "done"
    }

    @Test
    fun workRunsAgainOnceTheUserResolvesAPlatformServicesError() {
        val requests = handler.requests.test()
        val result = failingOnce(SettingsOffError()).retryWhen { handler.handle(it) }.test()

        requests.assertValueCount(1)
        requests.values()[0].onSuccess(true)

        result.assertValue("done")
        assertEquals(2, attempts)
    }

    @Test
    fun otherErrorsAndUnresolvedOnesFailTheWork() {
        val requests = handler.requests.test()
        failingOnce(IOException()).retryWhen { handler.handle(it) }.test().assertError(IOException::class.java)
        requests.assertNoValues()

        // attempts is reset so that the resolvable error is thrown again on this chain's first
        // subscription.
        attempts = 0
        val result = failingOnce(SettingsOffError()).retryWhen { handler.handle(it) }.test()
        requests.values()[0].onSuccess(false)
        result.assertError(SettingsOffError::class.java)
        // One attempt means the false answer ended the work without a second subscription.
        assertEquals(1, attempts)
    }
}
