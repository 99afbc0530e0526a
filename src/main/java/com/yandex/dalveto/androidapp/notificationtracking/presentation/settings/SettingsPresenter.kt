/*
 * Drives the notification tracking settings screen: actions flow through one stream, bindings turn
 * them into interactor calls and follow-up actions, and reduce folds each action into a new
 * SettingsState. onConnect subscribes the bindings, then pushes an initial access flag of false
 * and a load request. Loaded settings are combined with the latest access flag into list items
 * whose ids stay stable per package name.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.ResolvedSetting
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.Setting
import com.yandex.dalveto.androidapp.notificationtracking.domain.interactors.NotificationTrackingInteractor
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction.*
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter.SettingsListItem

import reporting.ErrorReporter as ErrorTracker

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import io.reactivex.schedulers.Schedulers

class SettingsPresenter(
    private val interactor: NotificationTrackingInteractor,
    mainScheduler: Scheduler
) : BasePresenter<SettingsAction, SettingsState, Any>(mainScheduler) {

    /**
     * Starts at 1 and is incremented before use, so the first package seen gets id 2 and the next
     * gets 3.
     */
    private val nextItemId = AtomicLong(1L)

    // Keeps item ids stable per package name
    private val itemIdMapping = ConcurrentHashMap<String, Long>()

    /**
     * Seeds the state stream with the default SettingsState.
     */
    init {
        states.onNext(SettingsState())
    }

    private fun bindToListUpdates(): Observable<out SettingsAction> {
        // combineLatest emits nothing until both an access flag and a loaded list have arrived,
        // then rebuilds the items whenever either one changes; an empty list yields no items, not
        // even the header.
        return Observable.combineLatest(
            actions.ofType(AccessChangedAction::class.java).map { it.granted },
            actions.ofType(LoadSettingsSuccessAction::class.java).map { it.settings },
            BiFunction<Boolean, List<ResolvedSetting>, SettingsAction> { granted, settings ->
                ItemsChangedAction(if (settings.isNotEmpty()) makeListItems(granted, settings) else emptyList())
            }
        )
    }

    private fun bindToLoadSettings(): Observable<out SettingsAction> {
        return actions.ofType(LoadSettingsAction::class.java)
            .switchMap {
                // switchMap drops a still-running load when a newer LoadSettingsAction arrives, so
                // only the latest result is emitted.
                interactor.loadResolvedSettings()
                    .observeOn(Schedulers.computation())
                    .map { settings ->
                        // Sort settings by name
                        settings.sortedBy { it.name }
                    }
                    .map<SettingsAction> { settings -> LoadSettingsSuccessAction(settings) }
                    .onErrorResumeNext(Function<Throwable, ObservableSource<out SettingsAction>> { throwable ->
                        // Emit both loaded action with empty settings and failure action
                        val error = InteractorError.NOTIFICATION_TRACKING_LOAD_SETTINGS.wrap(throwable)
                        // The empty success comes first, so the list binding clears the items and
                        // reduce stops loading and sets NO_APPS; the failure right after
                        // overwrites that with UNKNOWN.
                        Observable.just(
                            LoadSettingsSuccessAction(emptyList()),
                            LoadSettingsFailedAction(error)
                        )
                    })
            }
    }

    private fun bindToSaveSetting(): Observable<out SettingsAction> {
        // flatMap lets several saves run at once without cancelling each other; a finished save
        // emits no action, and only a failure becomes one.
        return actions.ofType(TypeSelectedAction::class.java)
            .flatMap { action ->
                interactor.saveSetting(Setting(action.packageName, action.type))
                    .toObservable<SettingsAction>()
                    .onErrorReturn { throwable ->
                        val error = InteractorError.NOTIFICATION_TRACKING_SAVE_SETTING.wrap(throwable)
                        TypeSavingFailureAction(error)
                    }
            }
    }

    private fun makeListItems(granted: Boolean, settings: List<ResolvedSetting>): List<SettingsListItem> {
        // Example: three settings with access not granted give a header plus three setting items;
        // with access granted, there are only the three items, each marked granted.
        val listSize = settings.size + granted.toInt()
        val listItems = ArrayList<SettingsListItem>(listSize)
        if (!granted) {
            listItems.add(SettingsListItem.HeaderItem())
        }
        for (setting in settings) {
            // The same package name keeps its id across reloads, so items stay matched when the
            // list is rebuilt.
            val itemId = itemIdMapping.getOrPut(setting.packageName) { nextItemId.incrementAndGet() }
            listItems.add(SettingsListItem.ResolvedSettingItem(itemId, granted, setting))
        }
        return listItems
    }

    private fun wireErrors(): Completable {
        // Reports the throwable of every ErrorAction on the stream; onErrorComplete ends this
        // stream quietly instead of passing an error on.
        return actions.ofType(ErrorAction::class.java)
            .doOnNext { ErrorTracker.report(it.throwable) }
            .ignoreElements()
            .onErrorComplete()
    }

    override fun onConnect(): Disposable {
        // Wraps the base subscription so that disposing the result also tears down the error
        // reporting and bindings added here.
        val disposable = CompositeDisposable(super.onConnect())
        disposable.addAll(
            wireErrors().subscribe(),
            Observable.merge(
                bindToLoadSettings(),
                bindToSaveSetting(),
                bindToListUpdates()
            ).subscribe(actions::onNext)
        )
        // Pushed only after the bindings are subscribed, so they see these actions; the false flag
        // lets combineLatest start, and the header shows until another access value arrives.
        actions.onNext(AccessChangedAction(false))
        actions.onNext(LoadSettingsAction)
        return disposable
    }

    override fun reduce(action: SettingsAction, state: SettingsState): SettingsState {
        // Exhaustive, so a new SettingsAction subtype must be handled here; TypeSelectedAction
        // only closes the picker, because saving happens in bindToSaveSetting.
        return when (action) {
            is TypeSelectionAction ->
                state.copy(typePicker = TrackingTypePicker(action.setting))

            is TypeSelectedAction, TypeSelectionCanceledAction ->
                state.copy(typePicker = null)

            is TypeSavingFailureAction ->
                state.copy(typeSavingError = action.throwable)

            is TypeSavingErrorViewedAction ->
                state.copy(typeSavingError = null)

            is LoadSettingsAction ->
                state.copy(loading = true)

            is LoadSettingsFailedAction ->
                state.copy(loading = false, settingsLoadingError = LoadingErrorViewModel(LoadingErrorType.UNKNOWN))

            is LoadSettingsSuccessAction ->
                state.copy(
                    loading = false,
                    settingsLoadingError = if (action.settings.isNotEmpty()) null else LoadingErrorViewModel(
                        LoadingErrorType.NO_APPS
                    )
                )

            is ItemsChangedAction -> state.copy(listItems = action.listItems)

            is AccessChangedAction,
            OpentNotificationAccessScreeen -> state
        }
    }

    /**
     * Maps true to 1 and false to 0 for the capacity sum in makeListItems.
     */
    private fun Boolean.toInt(): Int = if (this) 1 else 0
}
