/*
 * Holds the calls the onboarding presenter makes: list items, decoration icons, page position,
 * button text, skip visibility and leaving onboarding.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.crowd.core.adapterdelegates.AdapterItem

interface OnboardingView {

    fun setCurrentPage(position: Int)

    fun setSkipButtonVisibility(visible: Boolean)

    fun setButtonText(@StringRes resId: Int)

    fun setDecorationIcons(@DrawableRes resIds: List<Int>)

    fun submitList(data: List<AdapterItem>)

    fun goToNextActivity()
}
