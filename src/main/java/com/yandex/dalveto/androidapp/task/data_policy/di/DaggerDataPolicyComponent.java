/*
 * Builds the dependency graph that yields a DataPolicyBottomSheetPresenter. The builder collects
 * the external DataPolicyDependencies and the sheet's DataPolicyBottomSheetInput, and build()
 * hands both to the component implementation. The implementation wraps each dependency getter in a
 * small Provider and wraps the input in an instance factory. It feeds all three into
 * DataPolicyModule_PresenterFactory, wrapped in DoubleCheck, so the presenter is created on the
 * first getPresenter() call and that same instance is returned afterwards for the component. Both
 * builder setters must be called before build(), or build() throws.
 */
package com.yandex.dalveto.androidapp.task.data_policy.di;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetInput;
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDataPolicyComponent {
    /**
     * Not instantiable; components are obtained only through builder().
     */
    private DaggerDataPolicyComponent() {
    }

    /**
     * Each call returns a fresh builder, so each built component ends up with its own presenter
     * instance.
     */
    public static DataPolicyComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements DataPolicyComponent.Builder {
        private DataPolicyBottomSheetInput dataPolicyBottomSheetInput;
        private DataPolicyDependencies dataPolicyDependencies;

        private Builder() {
        }

        @Override // com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyComponent.Builder
        public Builder dependencies(DataPolicyDependencies dependencies) {
            // Null is rejected here at set time, so build() only has to detect a setter that was
            // never called.
            this.dataPolicyDependencies = (DataPolicyDependencies) Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override // com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyComponent.Builder
        public Builder dataPolicyBottomSheetInput(DataPolicyBottomSheetInput dataPolicyBottomSheetInput) {
            this.dataPolicyBottomSheetInput = (DataPolicyBottomSheetInput) Preconditions.checkNotNull(dataPolicyBottomSheetInput);
            return this;
        }

        @Override // com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyComponent.Builder
        public DataPolicyComponent build() {
            // Each check throws if its setter was not called, because neither the input nor the
            // dependencies has a default.
            Preconditions.checkBuilderRequirement(this.dataPolicyBottomSheetInput, DataPolicyBottomSheetInput.class);
            Preconditions.checkBuilderRequirement(this.dataPolicyDependencies, DataPolicyDependencies.class);
            return new DataPolicyComponentImpl(this.dataPolicyDependencies, this.dataPolicyBottomSheetInput);
        }
    }

    private static final class DataPolicyComponentImpl implements DataPolicyComponent {
        private Provider dataPolicyBottomSheetInputProvider;
        private final DataPolicyComponentImpl dataPolicyComponentImpl;
        private Provider getTaskSuitePoolProvider;
        private Provider getTaskSuitePoolsManagerProvider;
        private Provider presenterProvider;

        /**
         * Called once from the constructor. The providers are lazy, so nothing is read from the
         * dependencies until getPresenter() first runs.
         */
        private void initialize(DataPolicyDependencies dataPolicyDependencies, DataPolicyBottomSheetInput dataPolicyBottomSheetInput) {
            this.getTaskSuitePoolsManagerProvider = new GetTaskSuitePoolsManagerProvider(dataPolicyDependencies);
            this.getTaskSuitePoolProvider = new GetTaskSuitePoolProviderProvider(dataPolicyDependencies);
            Factory<DataPolicyBottomSheetInput> create = InstanceFactory.create(dataPolicyBottomSheetInput);
            this.dataPolicyBottomSheetInputProvider = create;
            // DoubleCheck memoizes the factory: the manager, pool provider and input are fetched
            // and the presenter is built on the first get(), then reused for this component's
            // lifetime.
            this.presenterProvider = DoubleCheck.provider(DataPolicyModule_PresenterFactory.create(this.getTaskSuitePoolsManagerProvider, this.getTaskSuitePoolProvider, create));
        }

        private DataPolicyComponentImpl(DataPolicyDependencies dataPolicyDependencies, DataPolicyBottomSheetInput dataPolicyBottomSheetInput) {
            this.dataPolicyComponentImpl = this;
            initialize(dataPolicyDependencies, dataPolicyBottomSheetInput);
        }

        @Override // com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyComponent
        public DataPolicyBottomSheetPresenter getPresenter() {
            // The cast is needed because the field holds a raw Provider; with DoubleCheck,
            // repeated calls return the same object.
            return (DataPolicyBottomSheetPresenter) this.presenterProvider.get();
        }

        private static final class GetTaskSuitePoolProviderProvider implements Provider<TaskSuitePoolProvider> {
            private final DataPolicyDependencies dataPolicyDependencies;

            GetTaskSuitePoolProviderProvider(DataPolicyDependencies dataPolicyDependencies) {
                this.dataPolicyDependencies = dataPolicyDependencies;
            }

            @Override // zg.Provider
            public TaskSuitePoolProvider get() {
                // Reads from the dependencies on every get(), and a null result throws instead of
                // reaching the presenter factory.
                return (TaskSuitePoolProvider) Preconditions.checkNotNullFromComponent(this.dataPolicyDependencies.getTaskSuitePoolProvider());
            }
        }

        private static final class GetTaskSuitePoolsManagerProvider implements Provider<TaskSuitePoolsManager> {
            private final DataPolicyDependencies dataPolicyDependencies;

            GetTaskSuitePoolsManagerProvider(DataPolicyDependencies dataPolicyDependencies) {
                this.dataPolicyDependencies = dataPolicyDependencies;
            }

            @Override // zg.Provider
            public TaskSuitePoolsManager get() {
                // Same contract as the pool provider getter: fetched on each get(), with null
                // rejected.
                return (TaskSuitePoolsManager) Preconditions.checkNotNullFromComponent(this.dataPolicyDependencies.getTaskSuitePoolsManager());
            }
        }
    }
}
