/*
 * Fills five fields of an existing SkillsFragment: a ViewModelProvider.Factory, a ResumeTaskModel,
 * a SyncExperimentsInteractor, a CommonTaskDerivedDataResolver and a WebRouter. injectMembers
 * pulls one value from each stored provider and writes it through a static inject method per
 * field, in a fixed order. The static methods can also be called one at a time to set a single
 * field without providers. The fragment must already exist, because this code only assigns its
 * fields and does not construct it.
 */
package com.yandex.dalveto.androidapp.skills.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillsFragment_MembersInjector implements MembersInjector<SkillsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ResumeTaskModel> resumeTaskModelProvider;

  private final Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  private final Provider<WebRouter> webRouterProvider;

  /**
   * Stores the five providers without reading them; create forwards here with the same arguments.
   */
  public SkillsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ResumeTaskModel> resumeTaskModelProvider,
      Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<WebRouter> webRouterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resumeTaskModelProvider = resumeTaskModelProvider;
    this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
    this.webRouterProvider = webRouterProvider;
  }

  public static MembersInjector<SkillsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ResumeTaskModel> resumeTaskModelProvider,
      Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<WebRouter> webRouterProvider) {
    return new SkillsFragment_MembersInjector(viewModelFactoryProvider, resumeTaskModelProvider, syncExperimentsInteractorProvider, commonTaskDerivedDataResolverProvider, webRouterProvider);
  }

  @Override
  public void injectMembers(SkillsFragment instance) {
    // Fields are set one after another in this order. If a provider throws, the fields already set
    // keep their new values and the later ones are left as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResumeTaskModel(instance, resumeTaskModelProvider.get());
    injectSyncExperimentsInteractor(instance, syncExperimentsInteractorProvider.get());
    injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
    injectWebRouter(instance, webRouterProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so viewModelFactory and the other
   * injected fields of SkillsFragment must be visible from this package. Each call overwrites
   * whatever the field held before.
   */
  public static void injectViewModelFactory(SkillsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResumeTaskModel(SkillsFragment instance,
      ResumeTaskModel resumeTaskModel) {
    instance.resumeTaskModel = resumeTaskModel;
  }

  public static void injectSyncExperimentsInteractor(SkillsFragment instance,
      SyncExperimentsInteractor syncExperimentsInteractor) {
    instance.syncExperimentsInteractor = syncExperimentsInteractor;
  }

  public static void injectCommonTaskDerivedDataResolver(SkillsFragment instance,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
  }

  /**
   * Neither this nor the other inject methods checks for null, so a null value is stored as it is.
   */
  public static void injectWebRouter(SkillsFragment instance, WebRouter webRouter) {
    instance.webRouter = webRouter;
  }
}
