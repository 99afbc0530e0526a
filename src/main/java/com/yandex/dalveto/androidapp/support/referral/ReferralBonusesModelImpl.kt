/*
 * Supplies the referral screen's data as Rx streams. It builds an invite link from the worker's
 * referral code, loads the invited list from the local repository, syncs that list by fetching
 * invited counts remotely and replacing the stored copy, and registers a screen visit. All
 * dependencies are field-injected in init, so they are set before any method can be called.
 */
package com.yandex.dalveto.androidapp.support.referral

import android.content.Context
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io
import javax.inject.Inject
import reporting.ErrorReporter

class ReferralBonusesModelImpl(injector: WorkerComponent) : ReferralBonusesModel {

    @Inject
    protected lateinit var context: Context

    @Inject
    protected lateinit var workerManager: WorkerManager

    @Inject
    protected lateinit var referralPreferences: ReferralPreferences

    @Inject
    protected lateinit var referralApiRequests: ReferralApiRequests

    @Inject
    protected lateinit var referralInteractor: ReferralInteractor

    @Inject
    protected lateinit var referralRepository: ReferralRepository

    @Inject
    protected lateinit var appEnv: AppEnv

    init {
        injector.inject(this)
    }

    // Uses the referral code stored for the worker, otherwise fetches it and stores it.
    private fun fetchCodeLocalOrRemote(): Single<String> {
        // defer postpones reading the worker's puid and the stored code until subscription, so
        // each subscription sees the current worker and any code saved by an earlier one;
        // subscribeOn(io()) runs the lookup and any request on the io scheduler.
        return Single.defer {
            val puid = workerManager.worker.puid
            val code = referralPreferences.getReferralCode(puid)
            if (code != null) {
                Single.just(code)
            } else {
                // The code is stored under the puid only after a successful fetch, so a failed
                // request leaves nothing cached and the next call fetches again.
                referralApiRequests
                        .fetchReferralCode()
                        .doOnSuccess { referralPreferences.edit().putReferralCode(puid, it).apply() }
            }
        }.subscribeOn(io())
    }

    private fun buildInviteLink(code: String): String {
        // For example, a webUrl W and code ABC give W/promo?referralCode=ABC.
        return "${appEnv.webUrl}/promo?referralCode=$code"
    }

    override fun createInviteLink(): Single<String> {
        return fetchCodeLocalOrRemote()
                .doOnSuccess {
                    // This runs on every success, including when the code came from preferences,
                    // and passes the raw code, not the finished link.
                    ErrorReporter.report("referral_share", mapOf("code" to it))
                }
                .map { buildInviteLink(it) }
    }

    override fun loadInvitedFromDb() = referralRepository.load()

    /**
     * The fetched result replaces the repository contents, and the returned Single emits whatever
     * replace emits, so a failure in either step fails the sync.
     */
    override fun syncInvited() = referralApiRequests.fetchInvitedCountByDate()
            .flatMap { referralRepository.replace(it) }

    override fun reportReferralScreenEnterance(): Completable {
        // fromAction runs the registration only on subscription and again for each subscription,
        // on the io scheduler.
        return Completable.fromAction {
            referralInteractor.registerReferralScreenVisit()
        }.subscribeOn(io())
    }

}
