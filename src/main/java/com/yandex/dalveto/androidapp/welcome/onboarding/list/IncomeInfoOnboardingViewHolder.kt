/*
 * Plain holder for the income info onboarding layout, keeping no view references.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class IncomeInfoOnboardingViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view)
