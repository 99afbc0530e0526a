/*
 * Declares the data source for classification categories as RxJava streams, both the full category
 * list and the categories grouped by project id. Each call takes a CachePolicy that the
 * implementation applies.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ProjectClassificationRepository {

    Observable<List<ClassificationCategory>> categoriesUpdates(CachePolicy cachePolicy);

    /**
     * Shows categories of defined projects
     */
    Observable<Map<Long, List<ClassificationCategory>>> projectCategoriesUpdates(
            List<Long> projectIds,
            CachePolicy cachePolicy
    );
}
