/*
 * Wiring contract: a builder takes an EmptyStateModule, builds the component, which then injects
 * the empty-state fragment.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.di

import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateFragment

internal interface EmptyStateComponent {

    interface Builder {
        fun build(): EmptyStateComponent
        fun emptyStateModule(module: EmptyStateModule): Builder
    }

    fun inject(fragment: EmptyStateFragment)
}
