/*
 * Tells whether a map from project id to categories has at least one key; the repository uses the
 * singleton as the emptiness test for its per-project stream.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProjectCategoriesNotEmptyCheck extends Lambda<Boolean> implements Function1<Map<Long, ? extends List<? extends ClassificationCategory>>, Boolean> {
    public static final ProjectCategoriesNotEmptyCheck INSTANCE = new ProjectCategoriesNotEmptyCheck();

    ProjectCategoriesNotEmptyCheck() {
        super(1);
    }

    @Override
    public Boolean invoke(Map<Long, ? extends List<? extends ClassificationCategory>> map) {
        // Only the key count matters: a map whose lists are all empty still yields true.
        return map.isEmpty() ^ true;
    }
}
