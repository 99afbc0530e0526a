/*
 * Function that returns a category's key. parse() maps the parsed categories through the shared
 * INSTANCE into a set of keys. Only keys in that set survive in each project's category list, so a
 * dropped category disappears from projects too.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProjectClassificationApiRequestsImpl$parse$categoriesSet$1 extends Lambda<String> implements Function1<ClassificationCategory, String> {
    public static final ProjectClassificationApiRequestsImpl$parse$categoriesSet$1 INSTANCE = new ProjectClassificationApiRequestsImpl$parse$categoriesSet$1();

    ProjectClassificationApiRequestsImpl$parse$categoriesSet$1() {
        super(1);
    }

    @Override
    public final String invoke(ClassificationCategory classificationCategory) {
        return classificationCategory.getKey();
    }
}
