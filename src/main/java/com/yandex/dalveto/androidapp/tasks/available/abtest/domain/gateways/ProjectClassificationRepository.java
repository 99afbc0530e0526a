package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import j.b.v;

import java.util.List;
import java.util.Map;

public interface ProjectClassificationRepository {

    /**
     * Emits the full category list, possibly more than once; the interactor's categories() keeps
     * only the first list.
     */
    v<List<ClassificationCategory>> categoriesUpdates(CachePolicy cachePolicy);

    /**
     * Shows categories of defined projects
     */
    v<Map<Long, List<ClassificationCategory>>> projectCategoriesUpdates(
            List<Long> projectIds,
            CachePolicy cachePolicy
    );
}
