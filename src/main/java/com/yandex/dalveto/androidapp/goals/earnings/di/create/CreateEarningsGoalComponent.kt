/*
 * Defines the create-goal screen's component contract: a ViewModel factory plus a builder that
 * produces the component.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.create

import androidx.lifecycle.ViewModelProvider

interface CreateEarningsGoalComponent {
    fun viewModelFactory(): ViewModelProvider.Factory

    interface Builder {
        fun build(): CreateEarningsGoalComponent
    }
}
