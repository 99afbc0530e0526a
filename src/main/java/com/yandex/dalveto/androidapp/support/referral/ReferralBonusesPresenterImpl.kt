/*
 * Drives the referral bonuses screen. On each resume it registers a visit, shows the stored
 * invited list and starts a remote sync whose result is shown too; the share button builds an
 * invite link and hands it to the view. The model is built from the same injector the presenter
 * receives. Every subscription goes into one CompositeDisposable that onViewDetached clears, and
 * each failure is passed to StandardErrorHandlers with an error code specific to that operation.
 */
package com.yandex.dalveto.androidapp.support.referral

import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import rxkey.RxKeyMode as CachePolicy
import rxkey.RxKeyPolicy
import rxkey.withRxKey

class ReferralBonusesPresenterImpl(
        private val view: ReferralBonusesView,
        injector: WorkerComponent) : ReferralBonusesPresenter {
    private val errorHandlers: StandardErrorHandlers = StandardErrorHandlers(view.createStandardErrorView())
    private val model: ReferralBonusesModel
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    init {
        model = ReferralBonusesModelImpl(injector)
    }

    override fun onViewDetached() {
        // clear disposes the running streams but keeps the container usable, so the next
        // onViewResumed can add new subscriptions; dispose would make anything added later be
        // disposed at once.
        subscriptions.clear()
    }

    override fun onViewResumed() {
        reportScreenEnterance()
        // Both this and fetchInvitedRemote call showInvitedList, so the view may get the list
        // twice per resume, in whichever order the two streams finish.
        loadInvitedFromDb()
        fetchInvitedRemote()
    }

    override fun onInviteFriendsButtonClicked() {
        // doOnSubscribe disables the view's controls and doFinally re-enables them on success,
        // error or disposal, so they stay disabled only while a link is pending.
        model.createInviteLink()
                .doOnSubscribe { disableUI() }
                .doFinally { enableUi() }
                .withRxKey(DalvetoRxKey.ShareInviteLink, RxKeyPolicy.DEFAULT, CachePolicy.KEEP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::shareLink, { e -> errorHandlers.handle(e, SandboxErrorCode.CREATE_INVITE_LINK_ERROR) })
                .addTo(subscriptions)
    }

    private fun fetchInvitedRemote() {
        // doFinally sits before observeOn, so hideLoading goes through ThreadUtils.runInUi instead
        // of relying on the main-thread scheduler.
        model.syncInvited()
                .doOnSubscribe { view.showLoading() }
                .doFinally { ThreadUtils.runInUi { view.hideLoading() } }
                .withRxKey(DalvetoRxKey.FetchInvited, RxKeyPolicy.DEFAULT, CachePolicy.KEEP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showInvitedList) { e -> errorHandlers.handle(e, SandboxErrorCode.FETCH_INVITED_ERROR) }
                .addTo(subscriptions)
    }

    private fun loadInvitedFromDb() {
        model.loadInvitedFromDb()
                .withRxKey(DalvetoRxKey.LoadInvited, RxKeyPolicy.DEFAULT, CachePolicy.KEEP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showInvitedList) { e -> errorHandlers.handle(e, SandboxErrorCode.LOAD_INVITED_FROM_DB_ERROR) }
                .addTo(subscriptions)
    }

    private fun reportScreenEnterance() {
        // Success is ignored; only a failure reaches the view, through the error handler.
        model.reportReferralScreenEnterance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {},
                        { e -> errorHandlers.handle(e, SandboxErrorCode.REPORT_REF_SCREEN_ENTERANCE_ERROR) })
                .addTo(subscriptions)
    }

    /**
     * The Boolean from runInUi is returned but discarded by the doFinally caller, as is
     * disableUI's by doOnSubscribe.
     */
    private fun enableUi(): Boolean {
        return ThreadUtils.runInUi {
            view.hideLoading()
            view.enableUi()
        }
    }

    private fun disableUI(): Boolean {
        return ThreadUtils.runInUi {
            view.showLoading()
            view.disableUi()
        }
    }
}
