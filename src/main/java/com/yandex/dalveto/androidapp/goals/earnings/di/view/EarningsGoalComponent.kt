/*
 * Defines the goal-viewing screen's component contract: a ViewModel factory plus a builder for the
 * component.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.view

import androidx.lifecycle.ViewModelProvider

interface EarningsGoalComponent {
    fun viewModelFactory(): ViewModelProvider.Factory

    interface Builder {
        fun build(): EarningsGoalComponent
    }
}
