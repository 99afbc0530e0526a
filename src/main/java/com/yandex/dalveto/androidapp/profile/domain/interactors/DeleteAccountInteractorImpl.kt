/*
 * Deletes an account by first resolving the database name on subscription, then running four steps
 * in strict order. The steps are the remote delete through the worker manager, logout with the
 * account-deleted reason, flagging that database name as obsolete in preferences, and reporting
 * the survey answers. Each step starts only after the previous one completes, so a failure skips
 * the rest and surfaces as one business-layer error.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class DeleteAccountInteractorImpl(
    private val workerManager: WorkerManager,
    private val logoutInteractor: LogoutInteractor,
    private val databaseNameResolver: DatabaseNameResolver,
    private val obsoleteWorkerDatabasesPreferences: ObsoleteWorkerDatabasesPreferences,
) : DeleteAccountInteractor {

    private fun deleteAccount(): Completable {
        return workerManager.deleteAccount().ignoreElement()
    }

    private fun logout(): Completable {
        return logoutInteractor.logout(LogoutReason.ACCOUNT_DELETED)
    }

    /**
     * Stores true under the database name as the key; apply() writes asynchronously, and the
     * action runs on the io scheduler.
     */
    private fun markDatabaseAsObsolete(dbName: String): Completable {
        return Completable.fromAction {
            val editor = obsoleteWorkerDatabasesPreferences.edit()
            editor.putBoolean(dbName, true)
            editor.apply()
        }
            .subscribeOn(Schedulers.io())
    }

    private fun trackSurveyResults(input: DeleteAccountInput): Completable {
        return Completable.fromAction {
            // A blank comment, including one of only whitespace, is not reported; each selected
            // reason is reported by its tracking value.
            if (!input.comment.isBlank()) {
                ErrorReporter.report("delete_account_survey_message", mapOf("message" to input.comment))
            }
            input.reasons.forEach { ErrorReporter.report(it.trackingValue) }
        }
    }

    override fun delete(input: DeleteAccountInput): Completable {
        // fromCallable defers the name lookup until subscription, and an exception there ends the
        // stream before any step runs, outside the error mapping applied to the steps.
        return Single.fromCallable { databaseNameResolver.databaseName() }
            .flatMapCompletable { databaseName -> delete(input, databaseName) }
    }

    private fun delete(input: DeleteAccountInput, databaseName: String): Completable {
        return Completable
            .concatArray(
                deleteAccount(),
                logout(),
                markDatabaseAsObsolete(databaseName),
                trackSurveyResults(input),
            )
            // any failure of the steps is reported as DELETE_ACCOUNT_ERROR
            .onErrorResumeNext(SettingsOperation.DELETE_ACCOUNT_ERROR.wrapCompletable())
    }
}
