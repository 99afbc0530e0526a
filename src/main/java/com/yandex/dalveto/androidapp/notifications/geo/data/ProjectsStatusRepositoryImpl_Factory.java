package com.yandex.dalveto.androidapp.notifications.geo.data;

import sf.e_2;

import zg.a_2;

/**
 * Builds a new ProjectsStatusRepositoryImpl on every get(), using whatever DAO the provider
 * returns at that time.
 */
public final class ProjectsStatusRepositoryImpl_Factory implements e_2 {
    private final a_2 projectsDaoProvider;

    public ProjectsStatusRepositoryImpl_Factory(a_2 projectsDaoProvider) {
        this.projectsDaoProvider = projectsDaoProvider;
    }

    public static ProjectsStatusRepositoryImpl_Factory create(a_2 projectsDaoProvider) {
        return new ProjectsStatusRepositoryImpl_Factory(projectsDaoProvider);
    }

    public static ProjectsStatusRepositoryImpl newInstance(ProjectsDao projectsDao) {
        return new ProjectsStatusRepositoryImpl(projectsDao);
    }

    @Override // zg.a_2
    public ProjectsStatusRepositoryImpl get() {
        return newInstance((ProjectsDao) this.projectsDaoProvider.get());
    }
}
