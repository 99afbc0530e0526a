/*
 * Supplies an achievement's creation date as a sort key; AchievementsViewDataProvider uses the
 * shared INSTANCE as the second key when ordering achievements within a category.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.common;

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CreatedDateSelector extends Lambda<Comparable<?>> implements Function1<Achievement, Comparable<?>> {
    public static final CreatedDateSelector INSTANCE = new CreatedDateSelector();

    CreatedDateSelector() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(Achievement achievement) {
        return achievement.getCreatedDate();
    }
}
