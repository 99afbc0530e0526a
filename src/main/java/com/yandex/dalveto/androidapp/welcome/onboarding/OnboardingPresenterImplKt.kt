/*
 * Turns a common page's image, title and description resources into an adapter list item.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import com.yandex.dalveto.androidapp.welcome.onboarding.list.CommonOnboardingViewModel

internal fun OnboardingPage.CommonOnboardingPage.toUiData() =
    CommonOnboardingViewModel(
        iconRes = imageResId,
        titleRes = titleResId,
        contentRes = descriptionResId
    )
