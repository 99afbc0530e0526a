/*
 * Supplies what the skills screen needs: a ViewModel factory, a resume-task model and the
 * SkillsPresenter view model. The factory wraps a map from ViewModel classes to providers. The
 * presenter method returns its result typed as ViewModel, which is the value type of that map.
 * Each provide method only forwards its parameters to a constructor and keeps no state, so every
 * call creates a new object. The presenter's scheduler is the one dependency that is chosen inside
 * this module instead of being received as a parameter.
 */
package com.yandex.dalveto.androidapp.skills.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractor
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.skills.domain.interactors.AttestableSkillsInteractor
import com.yandex.dalveto.androidapp.skills.presentation.SkillsPresenter
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModelImpl
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter

import com.yandex.dalveto.androidapp.core.network.NetworkManager

import ya.ViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Provider

class SkillsModule {

    /**
     * Passes the map to ViewModelFactory unchanged and calls none of its providers, so this method
     * builds no ViewModel itself.
     */
    fun provideViewModelFactory(map: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(map)
    }

    fun provideResumeTaskModel(
            taskSelectionContextRepository: TaskSelectionContextRepository,
            projectComplaintsInteractor: ProjectComplaintsInteractor,
            networkManager: NetworkManager
    ): ResumeTaskModel {
        // The constructor takes networkManager second and projectComplaintsInteractor third, the
        // reverse of this method's parameter order, so keep this argument order when editing
        // either side.
        return ResumeTaskModelImpl(taskSelectionContextRepository, networkManager, projectComplaintsInteractor)
    }

    /**
     * Returns the presenter typed as ViewModel, matching the provider map taken by
     * provideViewModelFactory; all fifteen parameters are forwarded in the order they are
     * declared.
     */
    fun provideAchievementsSkillsPresenter(
            workerManager: WorkerManager,
            updateWorkerInteractor: UpdateWorkerInteractor,
            languagesInteractor: LanguagesInteractor,
            attestableSkillsInteractor: AttestableSkillsInteractor,
            assignmentManager: AssignmentManager,
            assignmentsRepository: AssignmentExecutionRepository,
            assignmentUpdatesRepository: AssignmentUpdatesRepository,
            poolsProvider: TaskSuitePoolProvider,
            skillsInteractor: SkillsInteractor,
            tooltipsInteractor: TooltipsInteractor,
            router: MainSmartRouter,
            localeProvider: LocaleProvider,
            stringsProvider: StringsProvider,
            deeplinkFormatter: DeeplinkFormatter,
            localizationService: LocalizationService
    ): ViewModel {
        // The sixteenth and last argument is always RxAndroid's main-thread scheduler, created
        // here rather than injected, so changing the presenter's scheduler means editing this
        // call.
        return SkillsPresenter(
                workerManager,
                updateWorkerInteractor,
                languagesInteractor,
                attestableSkillsInteractor,
                assignmentManager,
                assignmentsRepository,
                assignmentUpdatesRepository,
                poolsProvider,
                skillsInteractor,
                tooltipsInteractor,
                router,
                localeProvider,
                stringsProvider,
                deeplinkFormatter,
                localizationService,
                AndroidSchedulers.mainThread()
        )
    }
}
