/*
 * Exposes the details screen's ViewModel factory; its Builder takes an AchievementDetailsModule,
 * which carries the position, before build.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModelProvider;

public interface AchievementDetailsComponent {

    ViewModelProvider.Factory viewModelFactory();

    interface Builder {

        Builder module(AchievementDetailsModule module);

        AchievementDetailsComponent build();

    }
}
