/*
 * Maps a classification category to its key; the repository runs it over freshly fetched
 * categories to build the set of known keys used to prune the saved filter selection.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data;

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class KnownKeySelector extends Lambda<String> implements Function1<ClassificationCategory, String> {
    public static final KnownKeySelector INSTANCE = new KnownKeySelector();

    KnownKeySelector() {
        super(1);
    }

    @Override
    public final String invoke(ClassificationCategory it) {
        return it.getKey();
    }
}
