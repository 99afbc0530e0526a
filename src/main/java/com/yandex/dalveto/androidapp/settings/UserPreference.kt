/*
 * A settings header that shows the current worker's name, readable identifier and avatar, plus a
 * verification mark drawn from the fiscal identification status. Dependencies are injected while
 * the view is constructed. If no worker component exists, attaching does nothing and the view
 * stays inert. While attached, it combines worker updates with the status stream and re-renders on
 * the main thread whenever either emits. Detaching drops the subscription, and tapping the profile
 * area navigates to the profile edit screen.
 */
package com.yandex.dalveto.androidapp.settings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.common.AvatarImageURLView
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.resources.UserDataResolver
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import javax.inject.Inject
import cache.CacheMode
import views.hiddenVisibility
import views.setVisible
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class UserPreference(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * This is cleared rather than disposed on detach, because a disposed CompositeDisposable would
     * immediately dispose anything added on a later reattach.
     */
    private val subscriptions = CompositeDisposable()

    private val avatar: AvatarImageURLView get() = findViewById(R.id.avatar)
    private val avatarMark: ImageView get() = findViewById(R.id.avatarMark)
    private val completeEditing: TextView get() = findViewById(R.id.completeEditing)
    private val profileView: ConstraintLayout get() = findViewById(R.id.profileView)
    private val userName: TextView get() = findViewById(R.id.userName)
    private val userReadableIdentifier: TextView get() = findViewById(R.id.userLogin)

    private val areDependenciesInjected = setupDependencies()

    @Inject
    lateinit var fiscalInteractor: FiscalInteractor

    @Inject
    lateinit var workerManager: WorkerManager

    @Inject
    lateinit var authServiceUserValuesProvider: UserDataResolver

    @Inject
    lateinit var authorizedWebUrls: AuthorizedWebUrls

    @Inject
    lateinit var router: MainSmartRouter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!areDependenciesInjected) {
            return
        }
        setupViews()

        // combineLatest emits only after both sources have produced a value. After that, each new
        // worker or status is paired with the latest value of the other. The status stream is
        // requested with CacheMode.ONLY_IF_CACHED. Upstream errors switch to the observable from
        // USER_PREFERENCE_GET_CONNECTION.wrapObservable(), and any error reaching the subscriber
        // goes to ErrorReporter.
        Observables.combineLatest(
                workerManager.workerUpdates(),
                fiscalInteractor.identificationStatusUpdates(CacheMode.ONLY_IF_CACHED)
        ) { worker: Worker, status: FiscalIdentificationStatus ->
            PreferenceState(worker = worker, fiscalStatus = status)
        }
                .onErrorResumeNext(SandboxErrorCode.USER_PREFERENCE_GET_CONNECTION.wrapObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        ErrorReporter.report(it)
                    },
                    onNext = {
                        renderWorker(it.worker)
                        renderStatus(it.fiscalStatus)
                    }
                )
                .addTo(subscriptions)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This disposes the live subscription so no rendering reaches a detached view.
        subscriptions.clear()
    }

    /**
     * Only VERIFIED gets the colored border and the done mark; every other status gets a
     * transparent border and a hidden mark.
     */
    private fun renderStatus(fiscalIdentificationStatus: FiscalIdentificationStatus) {
        if (fiscalIdentificationStatus.verificationStatus == VerificationStatus.VERIFIED) {
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.avatar_border_color))
            avatarMark.setImageResource(R.drawable.ic_done)
            avatarMark.isVisible = true
        } else {
            avatar.setBorderColor(Color.TRANSPARENT)
            avatarMark.isVisible = false
        }
    }

    private fun renderWorker(worker: Worker) {
        userName.text = worker.getFullName(authServiceUserValuesProvider)
        userReadableIdentifier.text = worker.getReadableIdentifier(authServiceUserValuesProvider)

        // The prompt to finish editing is shown when workerManager does not consider the worker
        // valid; otherwise it takes the visibility returned by hiddenVisibility().
        completeEditing.setVisible(!workerManager.isValid(worker), hiddenVisibility())
        avatar.setSrc(worker.avatarUrl)
    }

    private fun setupDependencies(): Boolean {
        val component: WorkerComponent? = DalvetoApplication.getInjectManager().getWorkerComponent()
        if (component != null) {
            component.inject(this)
            return true
        } else {
            return false
        }
    }

    private fun setupViews() {
        // The listener is set again on each attach, which replaces the previous one instead of
        // stacking listeners.
        profileView.setOnClickListener { router.navigateTo(DalvetoScreen.ProfileEditRouterScreen) }
    }

}
