package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import j.b.e0;
import j.b.v;

import java.util.List;
import java.util.Map;

public interface ProjectClassificationInteractor {

    v<List<ClassificationCategory>> categoriesUpdates(CachePolicy cachePolicy);

    /**
     * Takes only the first list from categoriesUpdates; yields an empty list if none is emitted.
     */
    e0<List<ClassificationCategory>> categories(CachePolicy cachePolicy);

    /**
     * Categories of one project; an empty list when the result has no entry for that project.
     */
    v<List<ClassificationCategory>> projectCategoriesUpdates(long projectId, CachePolicy cachePolicy);

    v<Map<Long, List<ClassificationCategory>>> projectCategoriesUpdates(
            List<Long> projectId,
            CachePolicy cachePolicy
    );
}
