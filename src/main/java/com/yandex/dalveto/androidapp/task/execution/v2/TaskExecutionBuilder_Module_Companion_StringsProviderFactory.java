/*
 * Produces a StringsProvider by passing an injected StringsProviderFactory to the module
 * companion's stringsProvider method. get() fetches the factory on each call, and the result must
 * not be null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_StringsProviderFactory implements Factory<StringsProvider> {
    /**
     * This provides the StringsProviderFactory, not the StringsProvider itself; the module method
     * turns one into the other.
     */
    private final Provider<StringsProviderFactory> factoryProvider;

    public TaskExecutionBuilder_Module_Companion_StringsProviderFactory(Provider<StringsProviderFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_StringsProviderFactory create(Provider<StringsProviderFactory> factoryProvider) {
        return new TaskExecutionBuilder_Module_Companion_StringsProviderFactory(factoryProvider);
    }

    public static StringsProvider stringsProvider(StringsProviderFactory factory) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.stringsProvider(factory));
    }

    @Override // provider.Provider2
    public StringsProvider get() {
        // A null result from the module method raises NullPointerException.
        return stringsProvider(this.factoryProvider.get());
    }
}
