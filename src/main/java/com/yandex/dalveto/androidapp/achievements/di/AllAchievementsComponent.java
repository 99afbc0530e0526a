/*
 * Parent component that hands out builders for the overview and details subcomponents;
 * achievementsOverviewExtendedBuilder returns the details builder.
 */
package com.yandex.dalveto.androidapp.achievements.di;

public interface AllAchievementsComponent {

    AchievementsOverviewComponent.Builder achievementsOverviewComponentBuilder();

    AchievementDetailsComponent.Builder achievementsOverviewExtendedBuilder();

    interface Builder {

        AllAchievementsComponent build();

    }
}
