/*
 * Presents the user held by UserManager as a Worker, answers balance, validity and EULA questions
 * from it, and syncs it with the server. Server fetches and profile writes both merge the returned
 * JSON into the stored user through updateWorkerLocally. A volatile count of completed writes lets
 * a fetch drop a response that may predate a write. Fetches are shared under a cache key. EULA
 * acceptance calls the server only for a newer revision, while the license agreement revision
 * lives only in WorkerPrefs.
 */
package com.yandex.dalveto.androidapp.resources

import android.annotation.SuppressLint

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator
import com.yandex.dalveto.androidapp.resources.user.UserAPIRequests
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.resources.user.worker.WorkerAPIRequests
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction

import rxkey.RxKeyPolicy as CacheLifetime
import rxkey.RxKeyMode as CacheMode
import rxkey.RxKeyOperators

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import callbacks.EmptyCallbacks

import reporting.ErrorReporter

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import java.math.BigDecimal
import java.util.concurrent.Callable

import org.json.JSONObject

class DalvetoWorkerManager(
    private val userManager: UserManager,
    private val profileValidator: ProfileValidator,
    private val userApiRequests: UserAPIRequests,
    private val workerApiRequests: WorkerAPIRequests,
    private val workerPrefs: WorkerPrefs
) : WorkerManager {

    /** The profile writes answered so far; see fetch. */
    @Volatile
    private var writes = 0

    override fun getAcceptedEula(): Int =
        worker.acceptedEula

    /**
     * Built from userManager.user on each call, so any change to the result has to be assigned
     * back to userManager.user, as refreshWorkerBalance and updateWorkerLocally do.
     */
    override fun getWorker(): Worker =
        Worker.of(userManager.user)

    override fun isValid(worker: Worker): Boolean {
        return profileValidator.validate(worker, true).isValid
    }

    override fun isValid(): Boolean {
        return isValid(worker)
    }

    override fun isEditableWorker(): Boolean {
        return worker.isEditable
    }

    override fun workerUpdates(): Observable<Worker> {
        return userManager.userUpdates().map { user -> Worker.of(user) }
    }

    override fun workerHasSomeMoney(greenOnly: Boolean): Boolean {
        // Both balances must be non-null or the !! throws. For example, balance 0 and blocked 5
        // gives true when greenOnly is false, but false when greenOnly is true.
        val moneyAvailable = worker.balance!!.compareTo(BigDecimal.ZERO) > 0
        val holdsMoney = worker.blockedBalance!!.compareTo(BigDecimal.ZERO) > 0

        if (greenOnly) {
            return moneyAvailable
        }

        return moneyAvailable || holdsMoney
    }

    override fun refreshWorkerBalance(action: AssignmentExecutionAction) {
        val worker = worker
        worker.refreshBalance(action)
        // Stores the mutated worker back as the user.
        userManager.user = worker
    }

    override fun fetch(): Single<Worker> {
        // Falls back to the locally stored worker when the fetched profile is not a worker
        // (or was answered before a profile write that came back since: it may predate that write)
        var writesBefore = 0
        // writesBefore is read when the fetch is subscribed, and the same lock guards
        // updateWorker's increment. For example, subscribe at writes=3, a write completes
        // (writes=4), and then the response arrives: 4≠3, so the response is dropped and the local
        // worker is returned. Errors are rewrapped as FETCH_WORKER.
        val fetchWorker = fetchWorker()
            .doOnSubscribe { writesBefore = writes }
            .map { update -> synchronized(this) { if (writes == writesBefore) this.updateWorkerLocally(update) else this.worker } }
            .switchIfEmpty(Single.fromCallable<Worker> { this.worker })
            .onErrorResumeNext(SandboxErrorCode.FETCH_WORKER.wrapSingle())

        // Callers share one cached fetch under DalvetoRxKey.FetchWorker, so repeated calls within
        // the cache lifetime may not hit the network again.
        return RxKeyOperators.withKey(
            fetchWorker,
            DalvetoRxKey.FetchWorker,
            CacheLifetime.DEFAULT,
            CacheMode.SHARE
        )
    }

    override fun fetchIsSecurePhoneValid(): Single<*> {
        return workerApiRequests.fetchIsSecurePhoneValid()
    }

    override fun setAdultAllowed(adultAllowed: Boolean): Completable {
        // Deferred so the current flag is compared at subscription time. The patch carries only
        // the adult flag, and errors from updateWorker are also rewrapped as
        // PROFILE_UPDATE_ON_PREFERENCES_CHANGED.
        return Completable.defer(Callable<Completable> {
            if (worker.isAdultAllowed == adultAllowed) {
                return@Callable Completable.complete()
            }

            val worker = Worker()
            worker.isAdultAllowed = adultAllowed
            updateWorker(worker)
        }).onErrorResumeNext(SandboxErrorCode.PROFILE_UPDATE_ON_PREFERENCES_CHANGED.wrapCompletable())
    }

    override fun updateWorker(patch: Worker): Completable {
        // The counter is increased in the same locked step as the merge, so an in-flight fetch
        // sees the change before it can overwrite the stored worker.
        return workerApiRequests.updateProfile(patch)
            .doOnSuccess { synchronized(this) { writes++; this.updateWorkerLocally(it) } }
            .ignoreElement()
            .onErrorResumeNext(Function<Throwable, CompletableSource> { mapWorkerErrors(it) })
    }

    override fun deleteAccount(): Single<Any> {
        return workerApiRequests.deleteAccount()
    }

    @SuppressLint("CheckResult")
    override fun requestWorkerReFetch() {
        // Fire-and-forget: both the result and any error are ignored, and the call goes through
        // fetch's shared cached request.
        fetch().subscribe(EmptyCallbacks.emptyConsumer(), EmptyCallbacks.emptyConsumer())
    }

    override fun acceptEula(revision: Int): Completable {
        // Takes the first worker emitted by workerUpdates. A revision of zero or below, or one not
        // newer than the accepted one, completes without a request: accepted 2 with revision 3
        // sends it, while revision 2 skips it. A failure is reported with the revision and still
        // passed on.
        return workerUpdates()
            .firstOrError()
            .filter { worker -> revision > 0 && (worker.acceptedEula < revision) }
            .flatMapCompletable { entitlement ->
                workerApiRequests.setAcceptedEula(revision)
                    .doOnSuccess { this.updateWorkerLocally(it) }
                    .doOnError {
                        ErrorReporter.report(
                            "eula_revision",
                            mapOf("version" to revision)
                        )
                    }
                    .ignoreElement()
            }
    }

    override fun getAcceptedSelfEmployedEula(): Int =
        worker.acceptedSelfEmployedEula

    /**
     * Same flow as acceptEula, checked against acceptedSelfEmployedEula.
     */
    override fun acceptSelfEmployedEula(revision: Int): Completable {
        return workerUpdates()
            .firstOrError()
            .filter { worker ->
                revision > 0 && (worker.acceptedSelfEmployedEula < revision)
            }
            .flatMapCompletable { entitlement ->
                workerApiRequests.setAcceptedSelfEmployedEula(revision)
                    .doOnSuccess { this.updateWorkerLocally(it) }
                    .doOnError {
                        ErrorReporter.report(
                            "self_employed_eula_revision",
                            mapOf("version" to revision)
                        )
                    }
                    .ignoreElement()
            }
    }

    /**
     * Returns -1 when no revision has been stored.
     */
    override fun getAcceptedLicenseAgreement(): Int =
        workerPrefs.getAcceptedLicenseAgreement(-1)
        override fun setAcceptedLicenseAgreement(value: Int) {
            workerPrefs.setAcceptedLicenseAgreement(value)
        }

    override fun acceptLicenseAgreement(revision: Int): Completable {
        // The prefs write runs only when the Completable is subscribed, going through
        // setAcceptedLicenseAgreement.
        return Completable.fromAction { acceptedLicenseAgreement = revision }
    }

    /**
     * Keeps only responses whose role is exactly "WORKER". Any other role, or no role, completes
     * empty, which fetch answers with the local worker.
     */
    private fun fetchWorker(): Maybe<JSONObject> {
        return userApiRequests.fetch()
            .filter { json -> json.optString("role") == "WORKER" }
    }

    internal fun mapWorkerErrors(throwable: Throwable): Completable {
        // ACCESS_DENIED while the local worker has a system ban becomes a PROFILE_SYNC error with
        // category WORKER_HAS_SYSTEM_BAN and the original as its cause. Other errors pass through
        // unchanged.
        return if (ErrorEvent.extractCode(throwable) === ErrorCategory.ACCESS_DENIED && worker.hasSystemBan()) {
            Completable.error(
                ErrorEvent(
                    SandboxErrorCode.PROFILE_SYNC,
                    ErrorCategory.WORKER_HAS_SYSTEM_BAN,
                    throwable
                )
            )
        } else {
            Completable.error(throwable)
        }
    }

    /**
     * Merges the JSON into the current worker and stores it. fetch and updateWorker call this
     * under the lock, while the EULA paths call it without the lock.
     */
    internal fun updateWorkerLocally(update: JSONObject): Worker {
        val worker = worker
        worker.populateFrom(update)
        userManager.user = worker

        return worker
    }
}
