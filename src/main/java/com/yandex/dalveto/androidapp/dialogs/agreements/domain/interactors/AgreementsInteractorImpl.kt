/*
 * Decides whether the worker has accepted every current agreement revision, and records acceptance
 * of them. checkVersion either compares revisions straight away or first refreshes worker and env
 * data, when forced or when the repository timestamp is older than three minutes.
 * getAgreementsToShow uses the same three per-agreement checks, inverted, to say which dialogs to
 * show. acceptAgreements sends the env revisions back through workerManager.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsUpdateData
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.env.Env
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AgreementsInteractorImpl(
        private val envInteractor: EnvInteractor,
        private val workerManager: WorkerManager,
        private val agreementsRepository: AgreementsRepository,
        private val dateTimeProvider: DateTimeProvider
) : AgreementsInteractor {

    /**
     * Strictly greater, so with the stamp at 0, now 180000 is still fresh and 180001 is outdated.
     */
    private fun agreementsDataOutdated(): Boolean {
        return dateTimeProvider.now() - agreementsRepository.lastAgreementsUpdateMs > updatePeriodMillis
    }

    /**
     * The result is true only if all three agreements pass; the && checks stop at the first
     * failure.
     */
    private fun agreementsState(): Single<Boolean> {
        return envInteractor.fetch(false)
                .map { env ->
                    isMobileAgreementAccepted(env) && isEulaAccepted(env) && isSelfEmployedEulaAccepted(env)
                }
    }

    /**
     * A revision of zero or below always counts as accepted. For example, revision 5 against
     * accepted 4 fails, and against 5 or 6 it passes.
     */
    private fun isAgreementAccepted(agreementRevision: Int, acceptedAgreementRevision: Int) =
            agreementRevision <= 0 || agreementRevision <= acceptedAgreementRevision

    private fun isMobileAgreementAccepted(env: Env) =
            isAgreementAccepted(env.mobileLicenseAgreementRevision, workerManager.acceptedLicenseAgreement)

    private fun isEulaAccepted(env: Env) =
            isAgreementAccepted(env.eulaRevision, workerManager.acceptedEula)

    private fun isSelfEmployedEulaAccepted(env: Env) =
            isAgreementAccepted(env.selfEmployedEulaRevision, workerManager.acceptedSelfEmployedEula)

    /**
     * Three minutes, which is 180000 ms, recomputed on each read.
     */
    private val updatePeriodMillis: Long
        get() = TimeUnit.MINUTES.toMillis(3)

    private fun updateVersion(): Completable {
        // Both fetches are subscribed at once, and the merge completes only when both complete; an
        // error from either one fails it.
        return Completable.mergeArray(workerManager.fetch().ignoreElement(), envInteractor.fetch(true).ignoreElement())
                .doOnComplete {
                    // The stamp is set only after both fetches succeed, so a failed refresh leaves
                    // the data outdated and the next checkVersion tries again.
                    agreementsRepository.lastAgreementsUpdateMs = dateTimeProvider.now()
                }
    }

    override fun getAgreementsToShow(): Single<AgreementsUpdateData> {
        return envInteractor.fetch(false)
                .map { env ->
                    AgreementsUpdateData(
                            isShowLicense = !isMobileAgreementAccepted(env),
                            isShowTerms = !isEulaAccepted(env),
                            isShowSelfEmployed = !isSelfEmployedEulaAccepted(env))
                }
    }

    override fun acceptAgreements(): Completable {
        return envInteractor.fetch(false)
                .flatMapCompletable { env ->
                    if (workerManager.isEditableWorker) {
                        // The three runs happen in sequence, and a failure stops the ones after
                        // it.
                        Completable.concatArray(
                                workerManager.acceptLicenseAgreement(env.mobileLicenseAgreementRevision),
                                workerManager.acceptEula(env.eulaRevision),
                                workerManager.acceptSelfEmployedEula(env.selfEmployedEulaRevision))
                    } else {
                        // A worker that cannot be edited gets this error without any accept call
                        // being made.
                        Completable.error(
                                ErrorEvent(SandboxErrorCode.SET_ACCEPTED_EULA, ErrorCategory.WORKER_BLOCKED, null))
                    }
                }
    }

    /**
     * Without force and with fresh data, no refresh happens and only the revision comparison runs.
     */
    override fun checkVersion(force: Boolean): Single<Boolean> =
            if (!force && !agreementsDataOutdated()) {
                agreementsState()
            } else {
                updateVersion()
                        .subscribeOn(Schedulers.io())
                        // Without force, update errors are reported and swallowed
                        .onErrorComplete { throwable ->
                            if (!force) {
                                // Without force, the refresh error is reported and treated as
                                // completion, so the state is still computed from fetch(false).
                                // With force, the error reaches the subscriber.
                                ErrorReporter.report(throwable)
                                true
                            } else false
                        }
                        .andThen(agreementsState())
            }
}
