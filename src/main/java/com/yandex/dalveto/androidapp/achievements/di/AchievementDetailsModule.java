/*
 * Supplies the details presenter, bound to the position given at construction and to the Android
 * main-thread scheduler, plus a ViewModel factory built from a map of ViewModel class to provider.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsViewDataProvider;
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementDetailsPresenter;

import ya.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Provider;

public final class AchievementDetailsModule {

    /**
     * Fixed for the life of the module instance, so every presenter this module creates receives
     * the same position.
     */
    private final int position;

    public AchievementDetailsModule(int position) {
        this.position = position;
    }

    public final ViewModel provideAchievementDetailsPresenter(
            AchievementsViewDataProvider provider
    ) {
        // A new presenter is created on each call, so callers wanting one instance must cache it
        // themselves.
        return new AchievementDetailsPresenter(provider, AndroidSchedulers.mainThread(), position);
    }

    public final ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new ViewModelFactory(map);
    }
}
