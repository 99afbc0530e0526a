/*
 * Factory that creates a DataPolicyBottomSheetPresenter through
 * DataPolicyModule.Companion.presenter from three upstream providers. get() pulls the pools
 * manager, the pool provider and the sheet input, in that order, and passes them to the static
 * presenter method, which rejects a null result. No caching happens here, so every get() builds a
 * new presenter unless the factory is wrapped by a caller.
 */
package com.yandex.dalveto.androidapp.task.data_policy.di;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetInput;
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataPolicyModule_Companion_PresenterFactory implements Factory<DataPolicyBottomSheetPresenter> {
    private final Provider dataPolicyBottomSheetInputProvider;
    private final Provider taskSuitePoolProvider;
    private final Provider taskSuitePoolsManagerProvider;

    public DataPolicyModule_Companion_PresenterFactory(Provider taskSuitePoolsManagerProvider, Provider taskSuitePoolProvider, Provider dataPolicyBottomSheetInputProvider) {
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.dataPolicyBottomSheetInputProvider = dataPolicyBottomSheetInputProvider;
    }

    /**
     * Argument order matches the constructor: manager, pool provider, input. Because the providers
     * are raw, swapping two of them would only surface as a ClassCastException at the casts in
     * get().
     */
    public static DataPolicyModule_Companion_PresenterFactory create(Provider taskSuitePoolsManagerProvider, Provider taskSuitePoolProvider, Provider dataPolicyBottomSheetInputProvider) {
        return new DataPolicyModule_Companion_PresenterFactory(taskSuitePoolsManagerProvider, taskSuitePoolProvider, dataPolicyBottomSheetInputProvider);
    }

    public static DataPolicyBottomSheetPresenter presenter(TaskSuitePoolsManager taskSuitePoolsManager, TaskSuitePoolProvider taskSuitePoolProvider, DataPolicyBottomSheetInput dataPolicyBottomSheetInput) {
        // Throws if the module method returns null, so callers never receive a null presenter.
        return (DataPolicyBottomSheetPresenter) Preconditions.checkNotNullFromProvides(DataPolicyModule.Companion.presenter(taskSuitePoolsManager, taskSuitePoolProvider, dataPolicyBottomSheetInput));
    }

    @Override // zg.Provider
    public DataPolicyBottomSheetPresenter get() {
        // Each provider is queried once per call, and a provider yielding the wrong type fails at
        // its cast.
        return presenter((TaskSuitePoolsManager) this.taskSuitePoolsManagerProvider.get(), (TaskSuitePoolProvider) this.taskSuitePoolProvider.get(), (DataPolicyBottomSheetInput) this.dataPolicyBottomSheetInputProvider.get());
    }
}
