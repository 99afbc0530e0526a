/*
 * Builds the AchievementsViewDataProvider that the overview and details modules take as input.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsViewDataProvider;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

public final class AllAchievementsModule {

    public final AchievementsViewDataProvider provideAchievementsViewDataProvider(
            AchievementsInteractor interactor,
            DeeplinkFormatter deeplinkFormatter,
            ValuesLocalizator valuesLocalizator
    ) {
        // The constructor takes the localizer before the deeplink formatter, the reverse of this
        // method's parameter order.
        return new AchievementsViewDataProvider(interactor, valuesLocalizator, deeplinkFormatter);
    }

}
