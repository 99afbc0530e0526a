/*
 * Dagger-style factory that builds ProjectClassificationInteractorImpl from a provider of the
 * repository.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.ProjectClassificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectClassificationInteractorImpl_Factory implements Factory<ProjectClassificationInteractorImpl> {
    private final Provider<ProjectClassificationRepository> projectClassificationRepositoryProvider;

    public ProjectClassificationInteractorImpl_Factory(
            Provider<ProjectClassificationRepository> projectClassificationRepositoryProvider) {
        this.projectClassificationRepositoryProvider = projectClassificationRepositoryProvider;
    }

    @Override
    public ProjectClassificationInteractorImpl get() {
        // Asks the provider for a repository on each call and builds a new interactor each time.
        // This class caches nothing itself.
        return newInstance(projectClassificationRepositoryProvider.get());
    }

    public static ProjectClassificationInteractorImpl_Factory create(
            Provider<ProjectClassificationRepository> projectClassificationRepositoryProvider) {
        return new ProjectClassificationInteractorImpl_Factory(projectClassificationRepositoryProvider);
    }

    /**
     * Static construction path that bypasses providers, for use when the repository is already at
     * hand.
     */
    public static ProjectClassificationInteractorImpl newInstance(
            ProjectClassificationRepository projectClassificationRepository) {
        return new ProjectClassificationInteractorImpl(projectClassificationRepository);
    }
}
