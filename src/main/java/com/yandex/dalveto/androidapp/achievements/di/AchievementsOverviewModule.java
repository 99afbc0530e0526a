/*
 * Supplies the overview presenter, tied to the id passed at construction and to the Android
 * main-thread scheduler, plus a ViewModel factory built from a map of ViewModel class to provider.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsViewDataProvider;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewPresenter;

import ya.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Provider;

public final class AchievementsOverviewModule {

    /**
     * Stored exactly as given, null included; every presenter from this module receives the same
     * id.
     */
    private final String id;

    public AchievementsOverviewModule(String id) {
        this.id = id;
    }

    public final ViewModel provideAchievementOverviewPresenter(
            AchievementsViewDataProvider provider
    ) {
        // Each call creates a separate presenter instance.
        return new AchievementsOverviewPresenter(provider, AndroidSchedulers.mainThread(), id);
    }

    public final ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new ViewModelFactory(map);
    }
}
