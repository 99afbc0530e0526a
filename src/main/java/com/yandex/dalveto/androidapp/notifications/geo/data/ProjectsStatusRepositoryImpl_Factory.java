/*
 * Supplies ProjectsStatusRepositoryImpl instances to Dagger from one ProjectsDao provider. get()
 * asks the provider for a ProjectsDao and passes it to newInstance, building a new repository on
 * every call.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectsStatusRepositoryImpl_Factory implements Factory {
    private final Provider projectsDaoProvider;

    public ProjectsStatusRepositoryImpl_Factory(Provider projectsDaoProvider) {
        this.projectsDaoProvider = projectsDaoProvider;
    }

    public static ProjectsStatusRepositoryImpl_Factory create(Provider projectsDaoProvider) {
        return new ProjectsStatusRepositoryImpl_Factory(projectsDaoProvider);
    }

    public static ProjectsStatusRepositoryImpl newInstance(ProjectsDao projectsDao) {
        return new ProjectsStatusRepositoryImpl(projectsDao);
    }

    @Override // Provider
    public ProjectsStatusRepositoryImpl get() {
        // The cast is required because the provider is untyped. A provider that yields another
        // type fails here.
        return newInstance((ProjectsDao) this.projectsDaoProvider.get());
    }
}
