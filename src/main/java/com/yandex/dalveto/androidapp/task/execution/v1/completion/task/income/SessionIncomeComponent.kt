/*
 * Dagger component that builds a SessionIncomePresenter from external dependencies plus one
 * nullable SessionIncome bound straight into the graph. Callers use newInstance, or builder when
 * they set both values themselves, and the bound income reaches the module's presenter provider.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [SessionIncomeDependencies::class],
    modules = [SessionIncomeModule::class]
)
public interface SessionIncomeComponent {
    public fun presenter(): SessionIncomePresenter

    @Component.Builder
    public interface Builder {
        public fun sessionIncome(@BindsInstance sessionIncome: SessionIncome?): Builder
        public fun dependencies(dependencies: SessionIncomeDependencies): Builder

        public fun build(): SessionIncomeComponent
    }

    public companion object {
        /**
         * Dagger generates DaggerSessionIncomeComponent from this interface.
         */
        public fun builder(): Builder = DaggerSessionIncomeComponent.builder()

        public fun newInstance(
            dependencies: SessionIncomeDependencies,
            sessionIncome: SessionIncome?
        ): SessionIncomeComponent =
            builder().dependencies(dependencies).sessionIncome(sessionIncome).build()
    }
}
