/*
 * Declares the domain-level API for classification categories: streams of updates for all
 * categories or for projects, plus a one-shot Single of the category list.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ProjectClassificationInteractor {

    Observable<List<ClassificationCategory>> categoriesUpdates(CachePolicy cachePolicy);

    /**
     * Unlike categoriesUpdates, this gives one list and then finishes. The implementation decides
     * what happens when the underlying stream emits nothing.
     */
    Single<List<ClassificationCategory>> categories(CachePolicy cachePolicy);

    Observable<List<ClassificationCategory>> projectCategoriesUpdates(long projectId, CachePolicy cachePolicy);

    Observable<Map<Long, List<ClassificationCategory>>> projectCategoriesUpdates(
            List<Long> projectId,
            CachePolicy cachePolicy
    );
}
