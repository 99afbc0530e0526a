/*
 * Builds the skills presenter from eight injected collaborators plus the Android main-thread
 * scheduler, and a ViewModel factory from a map of ViewModel class to provider. The module holds
 * no state, so each call depends only on its arguments and returns a new object.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.RatingInteractor;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsPresenter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractor;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

import ya.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Provider;

public final class AchievementsSkillsModule {

    /**
     * Declared to return ViewModel, matching the Provider<ViewModel> values of the map that
     * provideViewModelFactory takes.
     */
    public final ViewModel provideAchievementsSkillsPresenter(
            AchievementsInteractor achievementsInteractor,
            SkillsInteractor skillsInteractor,
            RatingInteractor ratingInteractor,
            LocaleProvider localeProvider,
            MainSmartRouter router,
            StringsProvider stringsProvider,
            DeeplinkFormatter deeplinkFormatter,
            ValuesLocalizator valuesLocalizator
    ) {
        // Arguments are passed on in the order received; the scheduler is appended last and is the
        // only one not injected.
        return new AchievementsSkillsPresenter(
                achievementsInteractor,
                skillsInteractor,
                ratingInteractor,
                localeProvider,
                router,
                stringsProvider,
                deeplinkFormatter,
                valuesLocalizator,
                AndroidSchedulers.mainThread()
        );
    }

    public final ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // Each call wraps the given map in a new ViewModelFactory.
        return new ViewModelFactory(map);
    }
}
