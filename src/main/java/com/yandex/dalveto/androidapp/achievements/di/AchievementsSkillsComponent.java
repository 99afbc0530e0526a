/*
 * Exposes the skills screen's ViewModel factory; unlike the details and overview builders, its
 * Builder takes no module before build.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModelProvider;

public interface AchievementsSkillsComponent {

    ViewModelProvider.Factory viewModelFactory();

    interface Builder {

        AchievementsSkillsComponent build();

    }
}
