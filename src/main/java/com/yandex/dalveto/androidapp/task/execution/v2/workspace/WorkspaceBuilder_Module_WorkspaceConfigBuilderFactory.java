/*
 * Builds a workspace config builder from three inputs. get() pulls the app environment, the
 * languages interactor and the strings provider from their providers, casts each one, and passes
 * them to the module's static method, whose result must not be null. Each create() call makes a
 * new factory that holds the three providers.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkspaceBuilder_Module_WorkspaceConfigBuilderFactory implements Factory {
  /**
   * The three providers are untyped, so a binding of the wrong type fails at the cast in get()
   * with ClassCastException.
   */
  private final Provider appEnvProvider;

  private final Provider languagesInteractorProvider;

  private final Provider stringsProvider;

  public WorkspaceBuilder_Module_WorkspaceConfigBuilderFactory(Provider appEnvProvider,
      Provider languagesInteractorProvider,
      Provider stringsProvider) {
    this.appEnvProvider = appEnvProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public WorkspaceConfigBuilder get() {
    // Each call fetches values in argument order and caches nothing, so every get() repeats all
    // three lookups.
    return workspaceConfigBuilder((AppEnv) appEnvProvider.get(), (LanguagesInteractor) languagesInteractorProvider.get(), (StringsProvider) stringsProvider.get());
  }

  public static WorkspaceBuilder_Module_WorkspaceConfigBuilderFactory create(
      Provider appEnvProvider, Provider languagesInteractorProvider,
      Provider stringsProvider) {
    return new WorkspaceBuilder_Module_WorkspaceConfigBuilderFactory(appEnvProvider, languagesInteractorProvider, stringsProvider);
  }

  public static WorkspaceConfigBuilder workspaceConfigBuilder(AppEnv appEnv,
      LanguagesInteractor languagesInteractor, StringsProvider stringsProvider) {
    // The static form lets a caller that already holds the three inputs skip the providers; a null
    // return still raises NullPointerException.
    return (WorkspaceConfigBuilder) Preconditions.checkNotNullFromProvides(WorkspaceBuilder.Module.workspaceConfigBuilder(appEnv, languagesInteractor, stringsProvider));
  }
}
