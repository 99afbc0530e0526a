/*
 * A single stateless list item that stands for the income info page.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem

internal object IncomeInfoOnboardingViewModel : AdapterItem
