/*
 * Builds DoneTasksListModelImpl objects for Dagger from eleven javax.inject Providers, one per
 * constructor argument. create or the constructor stores the providers. get pulls one value from
 * each and passes them to newInstance, which calls the model's constructor directly. The providers
 * are raw, so each value is cast to its argument type at that point.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import appinstalls.AppInstallsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoneTasksListModelImpl_Factory implements Factory {
    private final Provider assignmentProvider;

    private final Provider assignmentManagerProvider;

    private final Provider assignmentUpdatesRepositoryProvider;

    private final Provider workerManagerProvider;

    private final Provider taskSuitePoolProvider;

    private final Provider tooltipsInteractorProvider;

    private final Provider clipboardServiceProvider;

    private final Provider localizationServiceProvider;

    private final Provider appInstallsInteractorProvider;

    private final Provider contextProvider;

    private final Provider languagesInteractorProvider;

    /**
     * Providers are matched by position only. The first through eleventh must supply the model's
     * constructor arguments in that same order, from AssignmentProvider to LanguagesInteractor.
     */
    public DoneTasksListModelImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        this.assignmentProvider = provider;
        this.assignmentManagerProvider = provider2;
        this.assignmentUpdatesRepositoryProvider = provider3;
        this.workerManagerProvider = provider4;
        this.taskSuitePoolProvider = provider5;
        this.tooltipsInteractorProvider = provider6;
        this.clipboardServiceProvider = provider7;
        this.localizationServiceProvider = provider8;
        this.appInstallsInteractorProvider = provider9;
        this.contextProvider = provider10;
        this.languagesInteractorProvider = provider11;
    }

    /**
     * Same as calling the constructor; the argument order rules above apply here too.
     */
    public static DoneTasksListModelImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        return new DoneTasksListModelImpl_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Builds a model from ready instances, without going through any Provider.
     */
    public static DoneTasksListModelImpl newInstance(AssignmentProvider assignmentProvider, AssignmentManager assignmentManager, AssignmentUpdatesRepository assignmentUpdatesRepository, WorkerManager workerManager, TaskSuitePoolProvider taskSuitePoolProvider, TooltipsInteractor tooltipsInteractor, ClipboardService clipboardService, LocalizationService localizationService, AppInstallsInteractor appInstallsInteractor, Context context, LanguagesInteractor languagesInteractor) {
        return new DoneTasksListModelImpl(assignmentProvider, assignmentManager, assignmentUpdatesRepository, workerManager, taskSuitePoolProvider, tooltipsInteractor, clipboardService, localizationService, appInstallsInteractor, context, languagesInteractor);
    }

    /**
     * Calls get on every provider each time, so each call builds a new model with whatever
     * instances the providers return then. A provider yielding the wrong type fails here with
     * ClassCastException, not when it is stored.
     */
    @Override
    public DoneTasksListModelImpl get() {
        return newInstance((AssignmentProvider) this.assignmentProvider.get(), (AssignmentManager) this.assignmentManagerProvider.get(), (AssignmentUpdatesRepository) this.assignmentUpdatesRepositoryProvider.get(), (WorkerManager) this.workerManagerProvider.get(), (TaskSuitePoolProvider) this.taskSuitePoolProvider.get(), (TooltipsInteractor) this.tooltipsInteractorProvider.get(), (ClipboardService) this.clipboardServiceProvider.get(), (LocalizationService) this.localizationServiceProvider.get(), (AppInstallsInteractor) this.appInstallsInteractorProvider.get(), (Context) this.contextProvider.get(), (LanguagesInteractor) this.languagesInteractorProvider.get());
    }
}
