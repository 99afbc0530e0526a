/*
 * Pairs an award with its achievement and reports whether the award's metadata is the leaderboard
 * kind.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills;

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement;
import com.yandex.dalveto.androidapp.achievements.domain.entities.Award;
import com.yandex.dalveto.androidapp.achievements.domain.entities.AwardMetadata;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AwardItem {
    private final Achievement achievement;
    private final Award award;
    private final Lazy isLeaderboardAwardDelegate;

    public AwardItem(Award award, Achievement achievement) {
        this.award = award;
        this.achievement = achievement;
        // The instanceof check runs only on the first isLeaderboardAward call and its result is
        // cached; Kotlin's default lazy is synchronized, so concurrent first calls still compute
        // it once.
        this.isLeaderboardAwardDelegate = LazyKt.lazy(() -> getAward().getMetadata() instanceof AwardMetadata.Leaderboard);
    }

    public final Achievement getAchievement() {
        return this.achievement;
    }

    public final Award getAward() {
        return this.award;
    }

    public final boolean isLeaderboardAward() {
        return ((Boolean) this.isLeaderboardAwardDelegate.getValue()).booleanValue();
    }
}
