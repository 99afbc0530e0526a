/*
 * Obtains a StringsProvider by giving a StringsProviderFactory to
 * TaskExecutionBuilder.Module.stringsProvider(). The factory dependency arrives through a Provider
 * that is read on each get(), and the module call is repeated every time.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_StringsProviderFactory implements Factory<StringsProvider> {
    /**
     * Named for the StringsProviderFactory it supplies, not for the StringsProvider this class
     * produces.
     */
    private final Provider<StringsProviderFactory> factoryProvider;

    public TaskExecutionBuilder_Module_StringsProviderFactory(Provider<StringsProviderFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public StringsProvider get() {
        return stringsProvider(factoryProvider.get());
    }

    public static TaskExecutionBuilder_Module_StringsProviderFactory create(Provider<StringsProviderFactory> factoryProvider) {
        return new TaskExecutionBuilder_Module_StringsProviderFactory(factoryProvider);
    }

    public static StringsProvider stringsProvider(StringsProviderFactory stringsProviderFactory) {
        // Rejects a null module result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.stringsProvider(stringsProviderFactory));
    }
}
