package com.yandex.crowd.core.errors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class UserErrorHandlerTest {

    private val handler = UserErrorHandler(Schedulers.trampoline())

    private var attempts = 0

    private val failingOnce = Single.fromCallable {
        attempts++
        if (attempts == 1) throw IOException("no connection")
        "done"
    }

    @Test
    fun workRunsAgainOnceTheUserResolvesTheError() {
        val requests = handler.requests.test()
        val result = failingOnce.retryWhen { handler.handle(it) }.test()

        requests.assertValueCount(1)
        requests.values()[0].onSuccess(true)

        result.assertValue("done")
        assertEquals(2, attempts)
    }

    @Test
    fun anErrorTheUserDoesNotResolveFailsTheWork() {
        val requests = handler.requests.test()
        val result = failingOnce.retryWhen { handler.handle(it) }.test()

        requests.values()[0].onSuccess(false)

        result.assertError(IOException::class.java)
        assertEquals(1, attempts)
    }

    @Test
    fun aRequestWaitsForAnObserverAndGoesWithItsWork() {
        val result = failingOnce.retryWhen { handler.handle(it) }.test()

        val lateRequests = handler.requests.test()
        lateRequests.assertValueCount(1)
        val request = lateRequests.values()[0]

        result.dispose()

        assertTrue(request.isDisposed)
        handler.requests.test().assertNoValues()
    }
}
