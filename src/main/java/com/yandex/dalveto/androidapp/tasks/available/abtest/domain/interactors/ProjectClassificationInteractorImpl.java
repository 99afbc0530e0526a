/*
 * Implements the interactor by forwarding the full-list and multi-project requests to the
 * repository, and builds the single-value and single-project forms from those streams. The
 * single-project stream is built on the multi-project one, so both share the repository's caching
 * and emission behaviour.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.ProjectClassificationRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ProjectClassificationInteractorImpl implements ProjectClassificationInteractor {
    private final ProjectClassificationRepository projectClassificationRepository;

    public ProjectClassificationInteractorImpl(ProjectClassificationRepository projectClassificationRepository) {
        this.projectClassificationRepository = projectClassificationRepository;
    }

    @Override
    public Single<List<ClassificationCategory>> categories(CachePolicy cachePolicy) {
        // first() takes only the first emitted list and disposes the rest. If the repository
        // stream completes without emitting, the Single yields an empty list instead of failing.
        return categoriesUpdates(cachePolicy).first(Collections.<ClassificationCategory>emptyList());
    }

    @Override
    public Observable<List<ClassificationCategory>> categoriesUpdates(CachePolicy cachePolicy) {
        return projectClassificationRepository.categoriesUpdates(cachePolicy);
    }

    @Override
    public Observable<List<ClassificationCategory>> projectCategoriesUpdates(long projectId, CachePolicy cachePolicy) {
        // Wraps the one id in a singleton list and maps every emitted map down to that id's entry.
        // For example, id 7 with the map {7=[a,b]} gives [a,b].
        Observable<List<ClassificationCategory>> updates =
                projectCategoriesUpdates(Collections.singletonList(Long.valueOf(projectId)), cachePolicy)
                        .map(new Function<Map<Long, ? extends List<ClassificationCategory>>, List<ClassificationCategory>>() {
                            @Override
                            public List<ClassificationCategory> apply(Map<Long, ? extends List<ClassificationCategory>> projectCategories) {
                                // projectId is autoboxed to Long for the lookup, which matches the
                                // map's Long keys.
                                List<ClassificationCategory> list = projectCategories.get(projectId);
                                // A map without the id yields an empty list, so subscribers never
                                // receive null.
                                return list == null ? Collections.<ClassificationCategory>emptyList() : list;
                            }
                        });
        return updates;
    }

    @Override
    public Observable<Map<Long, List<ClassificationCategory>>> projectCategoriesUpdates(List<Long> projectIds, CachePolicy cachePolicy) {
        return projectClassificationRepository.projectCategoriesUpdates(projectIds, cachePolicy);
    }
}
