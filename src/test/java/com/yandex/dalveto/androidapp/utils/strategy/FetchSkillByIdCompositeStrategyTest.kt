/*
 * Checks that the shared strategy joins fetches of one skill id. A second handle call for an id
 * that is still running gets the first call's value or error and never subscribes to its own
 * source. If the first subscriber gives up, the joined call is ended too.
 */
package com.yandex.dalveto.androidapp.utils.strategy

import com.yandex.dalveto.androidapp.resources.skill.Skill
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.IOException
import java.util.concurrent.CancellationException

class FetchSkillByIdCompositeStrategyTest {

    /**
     * Each test uses a different id (42, 7 or 9) because INSTANCE is one object, and a fetch left
     * running under an id would be joined by later calls.
     */
    private val strategy = FetchSkillByIdCompositeStrategy.INSTANCE

    @Test
    fun aSecondFetchOfTheSameSkillSharesTheRunningOne() {
        val running = SingleSubject.create<Skill>()
        var secondSubscribed = false
        val first = strategy.handle("42", running).test()
        val second = strategy.handle("42", Single.never<Skill>().doOnSubscribe { secondSubscribed = true }).test()

        val skill = Skill("42", "Sorting", 80, null, 0L)
        running.onSuccess(skill)

        first.assertValue(skill)
        second.assertValue(skill)
        assertFalse(secondSubscribed)
    }

    @Test
    fun aFailedFetchFailsTheCallsThatShareIt() {
        val running = SingleSubject.create<Skill>()
        val first = strategy.handle("7", running).test()
        val second = strategy.handle("7", Single.never<Skill>()).test()

        val error = IOException("offline")
        running.onError(error)

        first.assertError(error)
        second.assertError(error)
    }

    @Test
    fun aFetchGivenUpByItsFirstCallerEndsTheCallsThatShareIt() {
        val first = strategy.handle("9", SingleSubject.create<Skill>()).test()
        val second = strategy.handle("9", Single.never<Skill>()).test()

        first.dispose()

        // Disposing the first subscriber cancels the shared fetch, so the joined call gets a
        // CancellationException instead of waiting on its own Single.never.
        second.assertError(CancellationException::class.java)
    }
}
