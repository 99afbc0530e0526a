/*
 * Builds the delete-account interactor through the confirmation screen's module. It is given a
 * reflective WorkerManager whose deleteAccount returns the supplied Single, a LogoutInteractor
 * that records reasons, a fixed database name and real obsolete-databases preferences. On success
 * the test expects one ACCOUNT_DELETED logout and that database name stored as true. When the
 * delete call fails, it expects DELETE_ACCOUNT_ERROR and no logout.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences
import com.yandex.dalveto.androidapp.profile.di.delete.confirmation.DeleteAccountConfirmationModule
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountInteractorImplTest {

    /**
     * Both interactors in the test share this store, and it is not cleared between the cases.
     */
    private val preferences = ObsoleteWorkerDatabasesPreferences.Impl(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("obsolete", Context.MODE_PRIVATE)
    )
    /**
     * The fake LogoutInteractor fills this list; the test clears it between the two cases.
     */
    private val logouts = mutableListOf<LogoutReason>()

    // The confirmation screen's module builds the interactor; the backend's answer to the delete call is given here.
    private fun interactor(deleted: Single<Any>) = DeleteAccountConfirmationModule("", emptySet()).provideDeleteAccountInteractor(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkerManager::class.java)) { _, method, _ ->
            if (method.name == "deleteAccount") deleted else throw UnsupportedOperationException(method.name)
        } as WorkerManager,
        object : LogoutInteractor {
            // fromAction runs only on subscription, so a reason is recorded only when the
            // interactor subscribes to the logout.
            override fun logout(reason: LogoutReason) = Completable.fromAction { logouts += reason }
        },
        { "worker_42.db" },
        preferences,
    )

    @Test
    fun deletingLogsOutAndMarksTheWorkersDatabaseObsoleteOrFailsAsDeleteAccountError() {
        // await waits up to 5 seconds without asserting completion; the checks that follow look at
        // the effects instead.
        interactor(Single.just(Any())).delete(DeleteAccountInput("", emptySet())).test().await(5, TimeUnit.SECONDS)
        assertEquals(listOf(LogoutReason.ACCOUNT_DELETED), logouts)
        assertEquals(setOf("worker_42.db"), preferences.keys())
        assertTrue(preferences.getBoolean("worker_42.db", false))

        logouts.clear()
        val failed = interactor(Single.error(RuntimeException("HTTP 500"))).delete(DeleteAccountInput("", emptySet())).test()
        failed.await(5, TimeUnit.SECONDS)
        // The raw RuntimeException must reach the subscriber wrapped as DalvetoAppException with
        // DELETE_ACCOUNT_ERROR; single() also requires exactly one error.
        assertEquals(BusinessLayerError.DELETE_ACCOUNT_ERROR, (failed.errors().single() as DalvetoAppException).exceptionCode)
        assertEquals(emptyList<LogoutReason>(), logouts)
    }
}
