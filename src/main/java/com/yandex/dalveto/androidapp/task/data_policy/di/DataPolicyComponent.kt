/*
 * Dagger component that builds the data-policy presenter. Its builder takes outside dependencies
 * and the caller's input, and DataPolicyModule turns these into one scoped presenter.
 */
package com.yandex.dalveto.androidapp.task.data_policy.di

import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetInput
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetPresenter
import dagger.BindsInstance
import dagger.Component

@DataPolicyScope
@Component(
    modules = [
        DataPolicyModule::class
    ],
    dependencies = [
        DataPolicyDependencies::class
    ]
)
internal interface DataPolicyComponent {
    fun getPresenter(): DataPolicyBottomSheetPresenter

    @Component.Builder
    interface Builder {

        fun build(): DataPolicyComponent

        /**
         * Must be set before build(); it supplies the pool manager and pool provider that the
         * module's presenter method needs.
         */
        fun dependencies(dependencies: DataPolicyDependencies): Builder

        /**
         * Puts this exact input instance into the graph, so the module can pass it to the
         * presenter.
         */
        @BindsInstance
        fun dataPolicyBottomSheetInput(dataPolicyBottomSheetInput: DataPolicyBottomSheetInput): Builder
    }

    companion object {
        /**
         * Hands off to the builder that Dagger generates.
         */
        fun builder(): Builder {
            return DaggerDataPolicyComponent.builder()
        }
    }
}
