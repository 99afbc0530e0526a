/*
 * Tells whether a list of classification categories holds at least one entry; the repository uses
 * the singleton as the emptiness test for its stream of all stored categories.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CategoriesNotEmptyCheck extends Lambda<Boolean> implements Function1<List<? extends ClassificationCategory>, Boolean> {
    public static final CategoriesNotEmptyCheck INSTANCE = new CategoriesNotEmptyCheck();

    CategoriesNotEmptyCheck() {
        super(1);
    }

    @Override
    public Boolean invoke(List<? extends ClassificationCategory> list) {
        // XOR with true negates isEmpty, so an empty list yields false.
        return list.isEmpty() ^ true;
    }
}
