/*
 * Exposes the overview screen's ViewModel factory; its Builder must be given an
 * AchievementsOverviewModule, which carries the id, before build.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModelProvider;

public interface AchievementsOverviewComponent {

    ViewModelProvider.Factory viewModelFactory();

    interface Builder {

        Builder module(AchievementsOverviewModule module);

        AchievementsOverviewComponent build();

    }
}
