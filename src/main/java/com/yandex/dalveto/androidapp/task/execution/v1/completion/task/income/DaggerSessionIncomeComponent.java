/*
 * Wires up the session income presenter. The builder requires a SessionIncomeDependencies object
 * but treats the SessionIncome as optional. The component wraps the income in a constant provider
 * that accepts null, and reads the money formatter through a provider that forwards to the
 * dependencies object. Both feed SessionIncomeModule_PresenterFactory behind DoubleCheck, so
 * presenter() returns one shared instance per component.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income;

import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSessionIncomeComponent {
    private DaggerSessionIncomeComponent() {
    }

    public static SessionIncomeComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements SessionIncomeComponent.Builder {
        private SessionIncome sessionIncome;

        private SessionIncomeDependencies sessionIncomeDependencies;

        @Override
        public SessionIncomeComponent build() {
            // Only the dependencies object is required; build() succeeds even if
            // sessionIncome(...) was never called, leaving the income null.
            Preconditions.checkBuilderRequirement(this.sessionIncomeDependencies, SessionIncomeDependencies.class);
            return new SessionIncomeComponentImpl(this.sessionIncomeDependencies, this.sessionIncome);
        }

        @Override
        public Builder dependencies(SessionIncomeDependencies dependencies) {
            this.sessionIncomeDependencies = (SessionIncomeDependencies) Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public Builder sessionIncome(SessionIncome income) {
            // Unlike dependencies(), this setter does no null check, so a null income is stored
            // and passed on.
            this.sessionIncome = income;
            return this;
        }
    }

    private static final class SessionIncomeComponentImpl implements SessionIncomeComponent {
        private final SessionIncomeComponentImpl sessionIncomeComponentImpl = this;
        private Provider moneyFormatterProvider;
        private Provider presenterProvider;
        private Provider sessionIncomeProvider;

        private SessionIncomeComponentImpl(SessionIncomeDependencies sessionIncomeDependencies, SessionIncome sessionIncome) {
            initialize(sessionIncomeDependencies, sessionIncome);
        }

        private void initialize(SessionIncomeDependencies sessionIncomeDependencies, SessionIncome sessionIncome) {
            // createNullable accepts null, whereas InstanceFactory.create would throw; this lets a
            // missing income reach the module's presenter method as null.
            this.sessionIncomeProvider = InstanceFactory.createNullable(sessionIncome);
            this.moneyFormatterProvider = new MoneyFormatterProvider(sessionIncomeDependencies);
            // DoubleCheck caches the first presenter, so the money formatter is fetched from the
            // dependencies object only once per component.
            this.presenterProvider = DoubleCheck.provider(SessionIncomeModule_PresenterFactory.create(this.sessionIncomeProvider, this.moneyFormatterProvider));
        }

        @Override
        public SessionIncomePresenter presenter() {
            return (SessionIncomePresenter) this.presenterProvider.get();
        }

        private static final class MoneyFormatterProvider implements Provider<MoneyFormatter> {
            private final SessionIncomeDependencies sessionIncomeDependencies;

            MoneyFormatterProvider(SessionIncomeDependencies dependencies) {
                this.sessionIncomeDependencies = dependencies;
            }

            @Override
            public MoneyFormatter get() {
                // Throws a NullPointerException if the dependencies object returns no formatter.
                return (MoneyFormatter) Preconditions.checkNotNullFromComponent(this.sessionIncomeDependencies.moneyFormatter());
            }
        }
    }
}
