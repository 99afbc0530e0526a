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
 * Presenter for the newbie survey. Each answer writes task settings, and once they are written the
 * user goes to the main screen.
 */
internal class NewbieSurveyPresenter(
    private val settingsInteractor: SettingsInteractor,
    private val filtersSortInteractor: AvailableFiltersSortInteractor,
    mainScheduler: Scheduler
) : BasePresenter<NewbieSurveyAction, NewbieSurveyState, NewbieSurveyEvent>(mainScheduler) {

    override fun onConnect(): Disposable {

        // Navigation waits for ConfigurationSuccess to come back through actions, so the three
        // configure streams have to stay in this list.
        return Observable.b1(
            configureForOutdoorTasks(),
            configureForIndoorTasks(),
            configureForAllTasks(),
            navigateOnConfigured(),
            exitOnBackPressed()
        ).subscribe(actions::e)
    }

    private fun configureForOutdoorTasks(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.f1(NewbieSurveyAction.OutdoorTasksPressed::class.java)
            .H0 {
                // The outdoor answer only turns on opening the map by default. Task filters are
                // left unchanged.
                settingsInteractor.updateOpenMapByDefaultSetting(true)
                    .a0(
                        NewbieSurveyAction.ConfigurationSuccess
                    )
            }
            .m0 { reportChoosenTaskPreference("map") }

    private fun configureForIndoorTasks(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.f1(NewbieSurveyAction.IndoorTasksPressed::class.java)
            .H0 {
                // The map setting is written, then the current filters are read, changed and
                // saved, in that order. ConfigurationSuccess comes only after the save.
                settingsInteractor.updateOpenMapByDefaultSetting(false)
                    .l(filtersSortInteractor.getFilters())
                    .map {
                        // copy keeps every other filter field. This answer and the all-tasks
                        // answer differ only in showAllTasks.
                        it.copy(
                            showAllTasks = false
                        )
                    }
                    .flatMapCompletable { filters -> filtersSortInteractor.save(filters) }
                    .a0(
                        NewbieSurveyAction.ConfigurationSuccess
                    )
            }
            .m0 { reportChoosenTaskPreference("home") }

    private fun configureForAllTasks(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.f1(NewbieSurveyAction.AllTasksPressed::class.java)
            .H0 {
                settingsInteractor.updateOpenMapByDefaultSetting(false)
                    .l(filtersSortInteractor.getFilters())
                    .map {
                        it.copy(
                            showAllTasks = true
                        )
                    }
                    .flatMapCompletable { filters -> filtersSortInteractor.save(filters) }
                    .a0(
                        NewbieSurveyAction.ConfigurationSuccess
                    )
            }
            .m0 { reportChoosenTaskPreference("all") }

    // Side effect only: nothing is fed back into the actions stream.
    private fun navigateOnConfigured(): Observable<NewbieSurveyAction.ConfigurationSuccess> =
        actions.f1(NewbieSurveyAction.ConfigurationSuccess::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .m0 { events.e(NewbieSurveyEvent.NavigateToMainScreen) }
            .u0 { false }

    // Side effect only: nothing is fed back into the actions stream.
    private fun exitOnBackPressed(): Observable<NewbieSurveyAction.OnBackPressed> =
        actions.f1(NewbieSurveyAction.OnBackPressed::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .m0 { events.e(NewbieSurveyEvent.Exit) }
            .u0 { false }

    /**
     * The preference value is "map", "home" or "all", one for each survey answer.
     */
    private fun reportChoosenTaskPreference(preference: String) {
        ErrorReporter.report(
            "chosen_task_preference",
            mapOf(
                "preference" to preference
            )
        )
    }

}
