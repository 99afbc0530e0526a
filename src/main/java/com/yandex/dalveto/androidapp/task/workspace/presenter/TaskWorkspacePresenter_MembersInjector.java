/*
 * Fills a presenter's simplifiedInterfaceInteractor field from a stored Provider: create or the
 * constructor keeps the provider, and each injectMembers call asks it for a value and passes that
 * to the static setter, which writes the field.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;

import i.b;

import javax.inject.Provider;

public final class TaskWorkspacePresenter_MembersInjector implements b<TaskWorkspacePresenter> {
    private final Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider;

    public TaskWorkspacePresenter_MembersInjector(Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider) {
        this.simplifiedInterfaceInteractorProvider = simplifiedInterfaceInteractorProvider;
    }

    public static b<TaskWorkspacePresenter> create(Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider) {
        return new TaskWorkspacePresenter_MembersInjector(simplifiedInterfaceInteractorProvider);
    }

    /**
     * Static, so callers can set the field without an instance; it writes the field directly, so
     * the field must not be private.
     */
    public static void injectSimplifiedInterfaceInteractor(TaskWorkspacePresenter taskWorkspacePresenter, SimplifiedInterfaceInteractor simplifiedInterfaceInteractor) {
        taskWorkspacePresenter.simplifiedInterfaceInteractor = simplifiedInterfaceInteractor;
    }

    public void injectMembers(TaskWorkspacePresenter taskWorkspacePresenter) {
        // get() runs on every call, so whether presenters share one interactor depends on the
        // provider.
        injectSimplifiedInterfaceInteractor(taskWorkspacePresenter, this.simplifiedInterfaceInteractorProvider.get());
    }
}
