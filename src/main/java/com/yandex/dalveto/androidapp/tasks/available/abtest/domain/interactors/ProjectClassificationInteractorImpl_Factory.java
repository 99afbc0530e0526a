package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.ProjectClassificationRepository;

import i.c.e_2;

import k.a.a;

/**
 * Each get() builds a new interactor, pulling the repository from its provider at that moment.
 */
public final class ProjectClassificationInteractorImpl_Factory implements e_2<ProjectClassificationInteractorImpl> {
    private final a<ProjectClassificationRepository> projectClassificationRepositoryProvider;

    public ProjectClassificationInteractorImpl_Factory(
            a<ProjectClassificationRepository> projectClassificationRepositoryProvider) {
        this.projectClassificationRepositoryProvider = projectClassificationRepositoryProvider;
    }

    @Override
    public ProjectClassificationInteractorImpl get() {
        return newInstance(projectClassificationRepositoryProvider.get());
    }

    public static ProjectClassificationInteractorImpl_Factory create(
            a<ProjectClassificationRepository> projectClassificationRepositoryProvider) {
        return new ProjectClassificationInteractorImpl_Factory(projectClassificationRepositoryProvider);
    }

    /**
     * Builds directly from an already resolved repository, bypassing the provider.
     */
    public static ProjectClassificationInteractorImpl newInstance(
            ProjectClassificationRepository projectClassificationRepository) {
        return new ProjectClassificationInteractorImpl(projectClassificationRepository);
    }
}
