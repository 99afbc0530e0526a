/*
 * Presenter for picking how the PIN is shown. It loads the stored type from settings, lets clicks
 * replace it in state, and on save writes the current type back. Load and save results are fed
 * back into `actions`, so they reach `reduce` just like view actions. Successful saves and failed
 * loads or saves set a lifecycle event that closes the screen.
 */
package com.yandex.dalveto.androidapp.settings.presentation.pin

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

class PinViewTypeSettingsPresenter(
    private val settingsInteractor: SettingsInteractor,
    mainScheduler: Scheduler
) : BasePresenter<PinViewTypeSettingsAction, PinViewTypeSettingsState, Nothing>(mainScheduler) {

    init {
        // Pushes an initial state with no type and no lifecycle event before any action is
        // reduced.
        states.onNext(PinViewTypeSettingsState())
    }

    /**
     * Maps each settings emission to a load-success action carrying its pin view type. An error
     * becomes one load-failed action, which ends this stream.
     */
    private fun observePinViewTypeSetting() =
        settingsInteractor.getAppSettings()
            .map<PinViewTypeSettingsAction> { AppSettings ->
                PinViewTypeSettingsAction.PinViewTypeLoadSuccessAction(AppSettings.pinViewType)
            }
            .onErrorReturn {
                PinViewTypeSettingsAction.PinViewTypeLoadFailedAction(
                    SandboxErrorCode.PIN_VIEW_TYPE_SETTINGS_LOAD.wrap(it)
                )
            }

    /**
     * Reports the throwable of every ErrorAction. An error in the action stream itself is
     * swallowed, so the Completable just completes.
     */
    private fun wireErrors(): Completable = actions
        .ofType(ErrorAction::class.java)
        .doOnNext { ErrorReporter.report(it.throwable) }
        .ignoreElements()
        .onErrorComplete()

    /**
     * Pairs each save click with the latest state. A click that arrives before `states` has
     * emitted is dropped by withLatestFrom.
     */
    private fun wireSaveClicks() = actions
        .ofType(PinViewTypeSettingsAction.SaveActionClickedAction::class.java)
        .withLatestFrom(states, BiFunction { _, state -> state })
        .flatMapMaybe { state ->
            // Nothing is saved until a type has been chosen
            state.type?.let {
                settingsInteractor.updatePinViewTypeSetting(state.type)
                    .andThen(Maybe.just<PinViewTypeSettingsAction>(PinViewTypeSettingsAction.PinViewTypeSaveSuccessAction))
                    .onErrorReturn {
                        PinViewTypeSettingsAction.PinViewTypeSaveFailedAction(
                            SandboxErrorCode.PIN_VIEW_TYPE_SETTINGS_SAVE.wrap(
                                it
                            )
                        )
                    }
            } ?: Maybe.empty()
        }

    override fun onConnect(): Disposable {
        // Collects the base subscription and both wirings, so disposing the returned value stops
        // all three.
        val disposables = CompositeDisposable(super.onConnect())

        wireErrors().subscribe().addTo(disposables)

        Observable.merge(
            observePinViewTypeSetting(),
            wireSaveClicks()
        )
            .subscribe(actions::onNext)
            .addTo(disposables)

        return disposables
    }

    override fun reduce(action: PinViewTypeSettingsAction, state: PinViewTypeSettingsState): PinViewTypeSettingsState {
        return when (action) {
            is PinViewTypeSettingsAction.PinViewTypeLoadSuccessAction -> state.copy(type = action.type)

            is PinViewTypeSettingsAction.PinViewTypeClickedAction -> state.copy(type = action.type)

            // A successful save closes the screen, and a failed load or save closes it with a
            // message.
            PinViewTypeSettingsAction.PinViewTypeSaveSuccessAction -> state.copy(lifecycleEvent = LifecycleEvent.CLOSE)

            is PinViewTypeSettingsAction.PinViewTypeLoadFailedAction,
            is PinViewTypeSettingsAction.PinViewTypeSaveFailedAction ->
                state.copy(lifecycleEvent = LifecycleEvent.CLOSE_WITH_MESSAGE)

            // The save itself runs in wireSaveClicks, so the click leaves state unchanged here.
            PinViewTypeSettingsAction.SaveActionClickedAction -> state
        }
    }
}
