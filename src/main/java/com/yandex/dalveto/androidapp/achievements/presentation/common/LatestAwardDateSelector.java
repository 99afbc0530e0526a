/*
 * Supplies the creation date of an achievement's most recent award as a sort key;
 * AchievementsViewDataProvider uses the shared INSTANCE as the first key when ordering
 * achievements within a category.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.common;

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement;
import com.yandex.dalveto.androidapp.achievements.domain.entities.Award;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LatestAwardDateSelector extends Lambda<Comparable<?>> implements Function1<Achievement, Comparable<?>> {
    public static final LatestAwardDateSelector INSTANCE = new LatestAwardDateSelector();

    LatestAwardDateSelector() {
        super(1);
    }

    // Creation date of the latest award, or null when the achievement has no awards
    @Override
    public final Comparable<?> invoke(Achievement achievement) {
        Iterator<Award> iterator = achievement.getAwards().iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Award latest = iterator.next();
        Comparable latestDate = latest.getCreatedDate();
        // A linear scan keeps the maximum date, and the strict less-than keeps the first of equal
        // dates; award dates 3, 7, 5 end with latestDate 7.
        while (iterator.hasNext()) {
            Award award = iterator.next();
            Comparable date = award.getCreatedDate();
            if (latestDate.compareTo(date) < 0) {
                latest = award;
                latestDate = date;
            }
        }
        return latest.getCreatedDate();
    }
}
