/*
 * Checks how the user-happiness interactor counts sessions and sums their time, using real
 * preferences and repository and a clock the test moves by hand. The anonymous provider delegates
 * everything to DateTimeProviderImpl except now(), which returns clock. Two timed sessions run,
 * the second after registerNewVersion, and the totals are read straight from the repository.
 */
package com.yandex.dalveto.androidapp.feedback.domain.interactors

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessPreferencesImpl
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessRepositoryImpl
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserHappinessInteractorImplTest {

    /**
     * Starts at 1_000 so the stored first-session timestamp has a known value to check.
     */
    private var clock = 1_000L

    private val dateTimeProvider = object : DateTimeProvider by DateTimeProviderImpl() {
        override fun now() = clock
    }

    @Test
    fun sessionsAreCountedAndTimedAndANewVersionRestartsOnlyItsOwnTotal() {
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("user_happiness", Context.MODE_PRIVATE)
        val repository = UserHappinessRepositoryImpl(UserHappinessPreferencesImpl(preferences))
        val interactor = UserHappinessInteractorImpl(repository, dateTimeProvider)

        interactor.registerNewSession()
        assertTrue(interactor.isFirstSession())
        interactor.registerSessionStart()
        clock += 60_000
        interactor.registerSessionEnd()

        interactor.registerNewVersion()
        interactor.registerNewSession()
        // The second session is not a first session, even after a new version.
        assertFalse(interactor.isFirstSession())
        interactor.registerSessionStart()
        clock += 30_000
        interactor.registerSessionEnd()

        // 60_000 from the first session plus 30_000 from the second give 90_000. The version total
        // keeps only the 30_000 timed after registerNewVersion, and the first-session timestamp
        // stays at the clock's starting 1_000.
        assertEquals(90_000L, repository.loadTotalSessionDurationMillis())
        assertEquals(30_000L, repository.loadVersionTotalDurationMillis())
        assertEquals(1_000L, repository.loadFirstSessionTs())
    }
}
