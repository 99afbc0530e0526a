/*
 * Holds the resource ids of one common onboarding page as an adapter item. areItemsTheSame matches
 * two items only when all three ids are equal.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.crowd.core.adapterdelegates.AdapterItem

internal data class CommonOnboardingViewModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int
) : AdapterItem {
    override fun areItemsTheSame(other: AdapterItem) = other is CommonOnboardingViewModel &&
            iconRes == other.iconRes &&
            titleRes == other.titleRes &&
            contentRes == other.contentRes

}
