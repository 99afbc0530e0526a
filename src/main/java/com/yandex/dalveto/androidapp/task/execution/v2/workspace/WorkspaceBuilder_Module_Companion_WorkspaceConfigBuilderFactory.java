/*
 * Builds a WorkspaceConfigBuilder for Dagger from the app environment, the languages interactor
 * and a strings provider. One factory is built through create with the three providers. Each get
 * pulls a current value from every provider and hands them to the companion-module method. The
 * static workspaceConfigBuilder lets a caller skip the providers and pass ready instances.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_WorkspaceConfigBuilderFactory implements Factory<WorkspaceConfigBuilder> {
    private final Provider<AppEnv> appEnvProvider;

    private final Provider<LanguagesInteractor> languagesInteractorProvider;

    private final Provider<StringsProvider> stringsProvider;

    public WorkspaceBuilder_Module_Companion_WorkspaceConfigBuilderFactory(
            Provider<AppEnv> appEnvProvider,
            Provider<LanguagesInteractor> languagesInteractorProvider,
            Provider<StringsProvider> stringsProvider) {
        this.appEnvProvider = appEnvProvider;
        this.languagesInteractorProvider = languagesInteractorProvider;
        this.stringsProvider = stringsProvider;
    }

    public static WorkspaceBuilder_Module_Companion_WorkspaceConfigBuilderFactory create(
            Provider<AppEnv> appEnvProvider,
            Provider<LanguagesInteractor> languagesInteractorProvider,
            Provider<StringsProvider> stringsProvider) {
        return new WorkspaceBuilder_Module_Companion_WorkspaceConfigBuilderFactory(appEnvProvider,
                languagesInteractorProvider, stringsProvider);
    }

    public static WorkspaceConfigBuilder workspaceConfigBuilder(AppEnv appEnv,
            LanguagesInteractor languagesInteractor, StringsProvider stringsProvider) {
        // A null from the module method becomes an exception here rather than a null dependency
        // further down the graph.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.Companion.workspaceConfigBuilder(appEnv, languagesInteractor, stringsProvider));
    }

    @Override
    public WorkspaceConfigBuilder get() {
        // Java evaluates arguments left to right, so appEnv is resolved before languagesInteractor
        // and stringsProvider. No result is kept, so each get reaches the module method again.
        return workspaceConfigBuilder(appEnvProvider.get(), languagesInteractorProvider.get(), stringsProvider.get());
    }
}
