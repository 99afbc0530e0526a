/*
 * Turns the newbie survey's answers into settings and filter changes, then navigates to the main
 * screen or exits. onConnect merges five pipelines built on the inherited actions stream and feeds
 * whatever they emit back into actions. Each of the three answer pipelines writes its settings and
 * then emits ConfigurationSuccess. navigateOnConfigured picks that up and sends
 * NavigateToMainScreen. Back presses go straight to an Exit event, and each answer is also
 * reported with its preference label.
 */
package com.yandex.dalveto.androidapp.survey.newbie.presentation

import reporting.ErrorReporter
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor
import io.reactivex.Scheduler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Holds no state of its own; it reads from the inherited actions stream and writes to the
 * inherited events stream.
 */
internal class NewbieSurveyPresenter(
    private val settingsInteractor: SettingsInteractor,
    private val filtersSortInteractor: AvailableFiltersSortInteractor,
    mainScheduler: Scheduler
) : BasePresenter<NewbieSurveyAction, Any, NewbieSurveyEvent>(mainScheduler) {

    override fun onConnect(): Disposable {

        // The single returned Disposable covers all five pipelines, so disposing it stops every
        // one. Routing their output into actions::onNext is what lets ConfigurationSuccess from an
        // answer reach navigateOnConfigured.
        return Observable.mergeArray(
            configureForOutdoorTasks(),
            configureForIndoorTasks(),
            configureForAllTasks(),
            navigateOnConfigured(),
            exitOnBackPressed()
        ).subscribe(actions::onNext)
    }

    private fun configureForOutdoorTasks(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.ofType(NewbieSurveyAction.OutdoorTasksPressed::class.java)
            .flatMapSingle {
                // The outdoor answer only sets open-map-by-default to true and leaves the saved
                // filters as they are.
                settingsInteractor.updateOpenMapByDefaultSetting(true)
                    .toSingleDefault(
                        NewbieSurveyAction.ConfigurationSuccess
                    )
            }
            .doOnNext { reportChoosenTaskPreference("map") }

    private fun configureForIndoorTasks(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.ofType(NewbieSurveyAction.IndoorTasksPressed::class.java)
            .flatMapSingle {
                // The steps run in order: write the setting, read the filters, change them, then
                // save. ConfigurationSuccess is emitted only after the save completes, so
                // navigation never runs ahead of the stored filters.
                settingsInteractor.updateOpenMapByDefaultSetting(false)
                    .andThen(filtersSortInteractor.getFilters())
                    .map {
                        // copy keeps every other filter field. This answer and the all-tasks
                        // answer differ only in showMapTasks.
                        it.copy(
                            showMapTasks = false
                        )
                    }
                    .flatMapCompletable { filters -> filtersSortInteractor.save(filters) }
                    .toSingleDefault(
                        NewbieSurveyAction.ConfigurationSuccess
                    )
            }
            .doOnNext { reportChoosenTaskPreference("home") }

    private fun configureForAllTasks(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.ofType(NewbieSurveyAction.AllTasksPressed::class.java)
            .flatMapSingle {
                // Same chain as the indoor answer, but showMapTasks becomes true, so map tasks
                // stay in the task list.
                settingsInteractor.updateOpenMapByDefaultSetting(false)
                    .andThen(filtersSortInteractor.getFilters())
                    .map {
                        it.copy(
                            showMapTasks = true
                        )
                    }
                    .flatMapCompletable { filters -> filtersSortInteractor.save(filters) }
                    .toSingleDefault(
                        NewbieSurveyAction.ConfigurationSuccess
                    )
            }
            .doOnNext { reportChoosenTaskPreference("all") }

    // Side effect only: nothing is fed back into the actions stream.
    private fun navigateOnConfigured(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.ofType(NewbieSurveyAction.ConfigurationSuccess::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { events.onNext(NewbieSurveyEvent.NavigateToMainScreen) }
            .filter { false }

    // Side effect only: nothing is fed back into the actions stream.
    private fun exitOnBackPressed(): Observable<NewbieSurveyAction.OnBackPressed> =
        actions.ofType(NewbieSurveyAction.OnBackPressed::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { events.onNext(NewbieSurveyEvent.Exit) }
            .filter { false }

    /**
     * Called from doOnNext, so a preference is reported only after its configuration chain has
     * succeeded.
     */
    private fun reportChoosenTaskPreference(preference: String) {
        // Sends a "chosen_task_preference" event whose one "preference" entry is "map", "home" or
        // "all".
        ErrorReporter.report(
            "chosen_task_preference",
            mapOf(
                "preference" to preference
            )
        )
    }

}
