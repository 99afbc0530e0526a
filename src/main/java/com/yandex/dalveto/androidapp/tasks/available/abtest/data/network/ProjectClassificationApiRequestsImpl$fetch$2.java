/*
 * Function that returns the getRequireSourceUrl() string of an experiment state. fetch() passes
 * its shared, stateless INSTANCE into the chain right after the enabled filter and just before
 * ClassificationRequest, whose apply takes a String URL.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ProjectClassificationExperimentState;

import io.reactivex.functions.Function;

final class ProjectClassificationApiRequestsImpl$fetch$2<T, R> implements Function<ProjectClassificationExperimentState, String> {
    public static final ProjectClassificationApiRequestsImpl$fetch$2 INSTANCE = new ProjectClassificationApiRequestsImpl$fetch$2<>();

    ProjectClassificationApiRequestsImpl$fetch$2() {
    }

    @Override
    public final String apply(ProjectClassificationExperimentState projectClassificationExperimentState) {
        return projectClassificationExperimentState.getRequireSourceUrl();
    }
}
