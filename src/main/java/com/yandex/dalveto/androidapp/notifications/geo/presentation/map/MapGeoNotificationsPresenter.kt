/*
 * Runs a step-by-step flow from the map that walks the user through enabling geo notifications.
 * Each step is a SideEffect pushed onto actionSubject and handled on the main thread by
 * onSideEffectReceived. A handler either runs a requester's isRequestRequired check or shows its
 * request, then emits the next SideEffect. The current screen step lives in stateSubject, and
 * changes are deduplicated and saved through the repository on the io scheduler. onAttached must
 * subscribe before any step can run, and onDetached drops subscriptions but keeps the subjects and
 * flags, so a later attach can resume.
 */
package com.yandex.dalveto.androidapp.notifications.geo.presentation.map

import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager
import com.yandex.dalveto.androidapp.notifications.geo.domain.GeoNotificationsTracker
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.MapGeoNotificationsState
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoLocationEnabledRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationsPermissionRequester
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Four of the requesters are driven in pairs of isRequestRequired and request.
 * geoLocationPermissionRequester is only ever asked for the fine permission.
 */
class MapGeoNotificationsPresenter(
    private val geoNotificationsConfirmationRequester: GeoNotificationsConfirmationRequester,
    private val geoLocationEnabledRequester: GeoLocationEnabledRequester,
    private val geoNotificationsPermissionRequester: GeoNotificationsPermissionRequester,
    private val geoLocationPermissionRequester: MapGeoLocationPermissionRequester,
    private val notificationsEnabledRequester: GeoNotificationRequester,
    private val geoNotificationsInteractor: GeoNotificationsInteractor,
    private val geoNotificationsTipsManager: GeoNotificationTipsManager,
    private val geoNotificationsRepository: GeoNotificationsRepository,
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val experimentsInteractor: ExperimentsInteractor
) {

    /**
     * Holds every subscription made here. onDetached uses clear rather than dispose, so the same
     * container accepts new subscriptions on the next onAttached.
     */
    private val disposable = CompositeDisposable()
    /**
     * A PublishSubject keeps no history, so steps emitted while nothing is subscribed are lost;
     * onAttached subscribes to it before emitting anything.
     */
    private val actionSubject = PublishSubject.create<SideEffect>()
    /**
     * Keeps the last state across detach and attach. onAttached reads it to choose between
     * restarting, resuming or loading from the repository.
     */
    private val stateSubject = BehaviorSubject.create<MapGeoNotificationsState>()
    /**
     * Set when any dialog reports WentToSettings. The next onAttached with a known state then
     * restarts from initialAction instead of resumeAction, and clears the flag.
     */
    private var isWaitingUserFromSettings: AtomicBoolean = AtomicBoolean(false)
    /**
     * Makes the fine-location request happen at most once per presenter instance. Besides
     * askGrantFineGeoLocationPermission, it is also set by the background-permission step and when
     * that permission needs no request, so the fine request is then skipped. It is never reset.
     */
    private var isGeoLocationPermissionRequested: AtomicBoolean = AtomicBoolean(false)

    /**
     * Publishes the step state first so it is persisted, then shows the request. An error is
     * treated as Canceled. Granted moves on to the background-permission check with ask = true,
     * and Canceled ends the flow with the tip.
     */
    private fun askEnableGeoLocation() {
        stateSubject.onNext(MapGeoNotificationsState.ASK_ENABLE_GEO_LOCATION)
        geoLocationEnabledRequester.request()
            .onErrorReturnItem(UserInteractionResult.Canceled())
            .subscribe { result ->
                when (result) {
                    UserInteractionResult.Granted -> actionSubject.onNext(
                        SideEffect.CheckBackgroundGeoLocationPermissionGranted(
                            true
                        )
                    )
                    is UserInteractionResult.WentToSettings -> isWaitingUserFromSettings.set(true)
                    is UserInteractionResult.Canceled -> actionSubject.onNext(SideEffect.EnableGeoNotificationsTip)
                }.checkRemainingBranches
            }
            .addTo(disposable)
    }

    /**
     * Same shape as askEnableGeoLocation. This is the last step of the chain, so Granted goes
     * straight to EnableGeoNotifications.
     */
    private fun askEnableNotifications() {
        stateSubject.onNext(MapGeoNotificationsState.ASK_ENABLE_NOTIFICATIONS)
        notificationsEnabledRequester.request()
            .onErrorReturnItem(UserInteractionResult.Canceled())
            .subscribe { result ->
                when (result) {
                    UserInteractionResult.Granted -> actionSubject.onNext(SideEffect.EnableGeoNotifications)
                    is UserInteractionResult.WentToSettings -> isWaitingUserFromSettings.set(true)
                    is UserInteractionResult.Canceled -> actionSubject.onNext(SideEffect.EnableGeoNotificationsTip)
                }.checkRemainingBranches
            }
            .addTo(disposable)
    }

    /**
     * The flag is set before the request is shown, so a later AskGrantFineGeoLocationPermission,
     * for example from disableGeoNotifications, becomes a no-op whatever the user answers.
     */
    private fun askGrantBackgroundGeoLocationPermission() {
        isGeoLocationPermissionRequested.set(true)
        stateSubject.onNext(MapGeoNotificationsState.ASK_GRANT_GEO_LOCATION_PERMISSION)
        geoNotificationsPermissionRequester.request()
            .onErrorReturnItem(UserInteractionResult.Canceled())
            .subscribe { result ->
                when (result) {
                    UserInteractionResult.Granted -> {
                        actionSubject.onNext(SideEffect.CheckNotificationsEnabled(true))
                    }
                    is UserInteractionResult.WentToSettings -> isWaitingUserFromSettings.set(true)
                    is UserInteractionResult.Canceled -> actionSubject.onNext(SideEffect.EnableGeoNotificationsTip)
                }.checkRemainingBranches
            }
            .addTo(disposable)
    }

    /**
     * Publishes no state and observes no result here, so this request ends the flow as far as this
     * presenter is concerned.
     */
    private fun askGrantFineGeoLocationPermission() {
        // The location permission is requested at most once
        if (isGeoLocationPermissionRequested.get()) {
            return
        }

        isGeoLocationPermissionRequested.set(true)
        geoLocationPermissionRequester.requestFineGeoLocationPermission()
    }

    /**
     * Any result other than Granted counts as a refusal and leads to DisableGeoNotifications. This
     * includes WentToSettings and errors mapped to Canceled. Granted starts the device checks with
     * the location-enabled check.
     */
    private fun askReceiveGeoNotifications() {
        stateSubject.onNext(MapGeoNotificationsState.ASK_RECEIVE_GEO_NOTIFICATIONS)
        geoNotificationsConfirmationRequester.request()
            .onErrorReturnItem(UserInteractionResult.Canceled())
            .subscribe { result ->
                when (result) {
                    UserInteractionResult.Granted -> {
                        actionSubject.onNext(SideEffect.CheckGeoLocationEnabled(true))
                    }
                    else -> {
                        actionSubject.onNext(SideEffect.DisableGeoNotifications)
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * An error from isRequestRequired becomes false, meaning "no request needed", so a failing
     * check moves the flow forward rather than stopping it. Required and ask true shows the
     * permission request; required and ask false shows the tip. Not required marks the location
     * permission as handled and moves on to the notifications check.
     */
    private fun checkBackgroundGeoLocationPermissionGranted(sideEffect: SideEffect.CheckBackgroundGeoLocationPermissionGranted) {
        geoNotificationsPermissionRequester.isRequestRequired()
            .onErrorReturnItem(false)
            .subscribe { result ->
                when {
                    result && sideEffect.ask -> actionSubject.onNext(SideEffect.AskGrantBackgroundGeoLocationPermission)
                    result -> actionSubject.onNext(SideEffect.EnableGeoNotificationsTip)
                    else -> {
                        isGeoLocationPermissionRequested.set(true)
                        actionSubject.onNext(SideEffect.CheckNotificationsEnabled(true))
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Same decision table as the background check. When location is already enabled, the flow
     * moves on to the background-permission check with ask = true.
     */
    private fun checkGeoLocationEnabled(sideEffect: SideEffect.CheckGeoLocationEnabled) {
        geoLocationEnabledRequester.isRequestRequired()
            .onErrorReturnItem(false)
            .subscribe { result ->
                when {
                    result && sideEffect.ask -> actionSubject.onNext(SideEffect.AskEnableGeoLocation)
                    result -> actionSubject.onNext(SideEffect.EnableGeoNotificationsTip)
                    else -> actionSubject.onNext(SideEffect.CheckBackgroundGeoLocationPermissionGranted(true))
                }
            }
            .addTo(disposable)
    }

    /**
     * Last check of the chain. When notifications need no request, geo notifications are enabled
     * directly; an error here also counts as no request and enables them.
     */
    private fun checkNotificationsEnabled(sideEffect: SideEffect.CheckNotificationsEnabled) {
        notificationsEnabledRequester.isRequestRequired()
            .onErrorReturnItem(false)
            .subscribe { result ->
                when {
                    result && sideEffect.ask -> actionSubject.onNext(SideEffect.AskEnableNotifications)
                    result -> actionSubject.onNext(SideEffect.EnableGeoNotificationsTip)
                    else -> actionSubject.onNext(SideEffect.EnableGeoNotifications)
                }
            }
            .addTo(disposable)
    }

    /**
     * Entry check for the confirmation dialog. When no confirmation is needed, the flow skips the
     * whole enabling chain and only asks for fine location permission.
     */
    private fun checkReceiveGeoNotificationsRequested(sideEffect: SideEffect.CheckReceiveGeoNotificationsRequested) {
        geoNotificationsConfirmationRequester.isRequestRequired()
            .onErrorReturnItem(false)
            .subscribe { result ->
                when {
                    result && sideEffect.ask -> actionSubject.onNext(SideEffect.AskReceiveGeoNotifications)
                    result -> actionSubject.onNext(SideEffect.EnableGeoNotificationsTip)
                    else -> actionSubject.onNext(SideEffect.AskGrantFineGeoLocationPermission)
                }
            }
            .addTo(disposable)
    }

    /**
     * Order matters: the DONT_ASK state is published first so it is saved even though the next
     * step shows another request.
     */
    private fun disableGeoNotifications() {
        stateSubject.onNext(MapGeoNotificationsState.DONT_ASK_RECEIVE_GEO_NOTIFICATIONS)
        actionSubject.onNext(SideEffect.AskGrantFineGeoLocationPermission)
        GeoNotificationsTracker.trackNotificationsConfirmationInterrupted()
    }

    /**
     * Saves properties with type NOTIFY_ALL, frequency WITHOUT_RESTRICTIONS and 0 for the third
     * value. Only a successful save is tracked as a type change.
     */
    private fun enableGeoNotifications() {
        stateSubject.onNext(MapGeoNotificationsState.DONT_ASK_RECEIVE_GEO_NOTIFICATIONS)
        geoNotificationsInteractor.saveGeoPushNotificationProperties(
            GeoPushNotificationProperties(
                NotificationType.NOTIFY_ALL,
                NotificationFrequency.WITHOUT_RESTRICTIONS,
                0
            )
        )
            .subscribe(
                {
                    GeoNotificationsTracker.trackNotificationsTypeChanged(
                        NotificationType.NOTIFY_ALL,
                        GeoNotificationsTracker.ChangeSource.MAP
                    )
                },
                {
                    // A failed save is not tracked as a type change.
                }
            )
            .addTo(disposable)
    }

    /**
     * Ends the flow without enabling anything: the state is set to DONT_ASK, the tip is shown, and
     * the interruption is tracked as in disableGeoNotifications.
     */
    private fun enableGeoNotificationsTip() {
        stateSubject.onNext(MapGeoNotificationsState.DONT_ASK_RECEIVE_GEO_NOTIFICATIONS)
        geoNotificationsTipsManager.showGeoNotificationTip()
        GeoNotificationsTracker.trackNotificationsConfirmationInterrupted()
    }

    /**
     * Reads the stored state on the io scheduler. Steps it triggers still run on the main thread,
     * because actionSubject is observed there.
     */
    private fun fetchState(): Single<MapGeoNotificationsState> {
        return Single
            .fromCallable { geoNotificationsRepository.getMapGeoNotificationsState() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * ASK_RECEIVE_GEO_NOTIFICATIONS is chosen only when at least one experiment is on and settings
     * open the map by default. For example, map experiment on, newbie survey off,
     * isOpenMapByDefault true gives ASK; the same with isOpenMapByDefault false gives DONT_ASK. An
     * error from any of the three sources also gives DONT_ASK.
     */
    private fun invalidateState() {
        Singles.zip(
            experimentsInteractor.isMapExperimentEnabled,
            experimentsInteractor.newbieSurveyExperimentEnabled(),
            getAppSettingsUseCase.get().firstOrError(),
            { isMapExperimentEnabledResult, isNewbieSurveyExperimentEnabledResult, openMapState ->
                when {
                    (isMapExperimentEnabledResult || isNewbieSurveyExperimentEnabledResult) &&
                        openMapState.isOpenMapByDefault
                    -> MapGeoNotificationsState.ASK_RECEIVE_GEO_NOTIFICATIONS

                    else -> MapGeoNotificationsState.DONT_ASK_RECEIVE_GEO_NOTIFICATIONS
                }
            }
        ).onErrorReturnItem(MapGeoNotificationsState.DONT_ASK_RECEIVE_GEO_NOTIFICATIONS)
            .subscribe { state ->
                stateSubject.onNext(state)
                // The new state then chooses the step to start from through its initialAction.
                actionSubject.onNext(state.initialAction)
            }
            .addTo(disposable)
    }

    /**
     * Routes each step to its handler. The when is exhaustive over the sealed SideEffect, so a new
     * subclass must get a branch here.
     */
    private fun onSideEffectReceived(sideEffect: SideEffect) {
        return when (sideEffect) {
            SideEffect.InvalidateState -> invalidateState()
            is SideEffect.CheckReceiveGeoNotificationsRequested -> {
                checkReceiveGeoNotificationsRequested(sideEffect)
            }
            is SideEffect.CheckGeoLocationEnabled -> checkGeoLocationEnabled(sideEffect)
            is SideEffect.CheckBackgroundGeoLocationPermissionGranted -> {
                checkBackgroundGeoLocationPermissionGranted(sideEffect)
            }
            is SideEffect.CheckNotificationsEnabled -> checkNotificationsEnabled(sideEffect)
            SideEffect.AskReceiveGeoNotifications -> askReceiveGeoNotifications()
            SideEffect.AskEnableGeoLocation -> askEnableGeoLocation()
            SideEffect.AskGrantBackgroundGeoLocationPermission -> {
                askGrantBackgroundGeoLocationPermission()
            }
            SideEffect.AskGrantFineGeoLocationPermission -> {
                askGrantFineGeoLocationPermission()
            }
            SideEffect.AskEnableNotifications -> askEnableNotifications()
            SideEffect.EnableGeoNotifications -> enableGeoNotifications()
            SideEffect.EnableGeoNotificationsTip -> enableGeoNotificationsTip()
            SideEffect.DisableGeoNotifications -> disableGeoNotifications()
        }.checkRemainingBranches
    }

    /**
     * Errors are swallowed so that one failed write does not terminate the flatMapCompletable
     * chain that saves later states.
     */
    private fun saveState(state: MapGeoNotificationsState): Completable {
        return Completable.fromAction { geoNotificationsRepository.saveMapGeoNotificationsState(state) }
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
    }

    /**
     * The action subscription is made first, so the steps emitted at the end of this method are
     * received.
     */
    fun onAttached() {
        actionSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sideEffect ->
                onSideEffectReceived(sideEffect)
            }
            .addTo(disposable)
        // skip(1) drops the value the BehaviorSubject replays on subscribe, or the first value
        // emitted if it was empty. A state that was just loaded or already saved is therefore not
        // written again; distinctUntilChanged skips repeated equal states.
        stateSubject
            .skip(1)
            .distinctUntilChanged()
            .flatMapCompletable { state ->
                saveState(state)
            }
            .subscribe()
            .addTo(disposable)
        // There are three cases: after a settings detour restart the flow, otherwise resume the
        // known state, and with no state yet load it.
        val value = stateSubject.getValue()
        when {
            value != null && isWaitingUserFromSettings.get() -> {
                isWaitingUserFromSettings.set(false)
                actionSubject.onNext(value.initialAction)
            }

            value != null -> actionSubject.onNext(value.resumeAction)
            else -> {
                fetchState().subscribe(
                    { state ->
                        stateSubject.onNext(state)
                        actionSubject.onNext(state.initialAction)
                    },
                    {
                        // On a load failure stateSubject stays empty, so the next onAttached tries
                        // to load again. Meanwhile only the fine-location request is made.
                        actionSubject.onNext(SideEffect.AskGrantFineGeoLocationPermission)
                    })
                    .addTo(disposable)
            }
        }
    }

    /**
     * Disposes pending requests and checks, so results that arrive afterwards are dropped. The
     * subjects, the flags and the last state survive for the next attach.
     */
    fun onDetached() {
        disposable.clear()
    }

    /**
     * Object steps take no arguments. The Check steps carry ask: when a request turns out to be
     * needed, true shows it and false shows the tip instead.
     */
    sealed class SideEffect {
        object AskEnableGeoLocation : SideEffect()
        object AskGrantBackgroundGeoLocationPermission : SideEffect()
        object AskEnableNotifications : SideEffect()
        object AskGrantFineGeoLocationPermission : SideEffect()
        object AskReceiveGeoNotifications : SideEffect()
        object EnableGeoNotifications : SideEffect()
        object EnableGeoNotificationsTip : SideEffect()
        object DisableGeoNotifications : SideEffect()

        object InvalidateState : SideEffect()

        class CheckBackgroundGeoLocationPermissionGranted(val ask: Boolean) : SideEffect()
        class CheckGeoLocationEnabled(val ask: Boolean) : SideEffect()
        class CheckNotificationsEnabled(val ask: Boolean) : SideEffect()
        class CheckReceiveGeoNotificationsRequested(val ask: Boolean) : SideEffect()
    }
}
