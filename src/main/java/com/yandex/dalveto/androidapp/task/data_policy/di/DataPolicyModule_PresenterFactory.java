/*
 * Factory that builds a DataPolicyBottomSheetPresenter by calling DataPolicyModule.presenter with
 * a pools manager, a pool provider and the sheet input. DaggerDataPolicyComponent creates it with
 * its dependency-backed providers and wraps it in DoubleCheck, which is what limits it to one
 * presenter per component. This class itself returns a new presenter on every get(). The static
 * presenter method lets a caller that already holds the three values skip the providers.
 */
package com.yandex.dalveto.androidapp.task.data_policy.di;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetInput;
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataPolicyModule_PresenterFactory implements Factory<DataPolicyBottomSheetPresenter> {
    private final Provider dataPolicyBottomSheetInputProvider;
    private final Provider taskSuitePoolProvider;
    private final Provider taskSuitePoolsManagerProvider;

    public DataPolicyModule_PresenterFactory(Provider taskSuitePoolsManagerProvider, Provider taskSuitePoolProvider, Provider dataPolicyBottomSheetInputProvider) {
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.dataPolicyBottomSheetInputProvider = dataPolicyBottomSheetInputProvider;
    }

    public static DataPolicyModule_PresenterFactory create(Provider taskSuitePoolsManagerProvider, Provider taskSuitePoolProvider, Provider dataPolicyBottomSheetInputProvider) {
        return new DataPolicyModule_PresenterFactory(taskSuitePoolsManagerProvider, taskSuitePoolProvider, dataPolicyBottomSheetInputProvider);
    }

    public static DataPolicyBottomSheetPresenter presenter(TaskSuitePoolsManager taskSuitePoolsManager, TaskSuitePoolProvider taskSuitePoolProvider, DataPolicyBottomSheetInput dataPolicyBottomSheetInput) {
        // A null from the module method throws here rather than being handed back to the
        // component.
        return (DataPolicyBottomSheetPresenter) Preconditions.checkNotNullFromProvides(DataPolicyModule.presenter(taskSuitePoolsManager, taskSuitePoolProvider, dataPolicyBottomSheetInput));
    }

    @Override // zg.Provider
    public DataPolicyBottomSheetPresenter get() {
        // Providers are read in the order manager, pool provider, input; with the component's
        // providers, the first two read the dependencies on every call.
        return presenter((TaskSuitePoolsManager) this.taskSuitePoolsManagerProvider.get(), (TaskSuitePoolProvider) this.taskSuitePoolProvider.get(), (DataPolicyBottomSheetInput) this.dataPolicyBottomSheetInputProvider.get());
    }
}
