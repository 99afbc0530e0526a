/*
 * Predicate that passes an experiment state only when its isEnabled() is true. fetch() hands the
 * shared, stateless INSTANCE to filter, so a disabled experiment state is dropped from the chain
 * at that point.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ProjectClassificationExperimentState;

import io.reactivex.functions.Predicate;

final class ProjectClassificationApiRequestsImpl$fetch$1<T> implements Predicate<ProjectClassificationExperimentState> {
    public static final ProjectClassificationApiRequestsImpl$fetch$1 INSTANCE = new ProjectClassificationApiRequestsImpl$fetch$1<>();

    ProjectClassificationApiRequestsImpl$fetch$1() {
    }

    @Override
    public final boolean test(ProjectClassificationExperimentState projectClassificationExperimentState) {
        return projectClassificationExperimentState.isEnabled();
    }
}
