package com.yandex.dalveto.androidapp.skills.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;

import web.WebRouter;

import rf.b_2;

import zg.a_2;

/**
 * Fills SkillsFragment fields after the fragment has been created, rather than through its
 * constructor.
 */
public final class SkillsFragment_MembersInjector implements b_2<SkillsFragment> {
  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<ResumeTaskModel> resumeTaskModelProvider;

  private final a_2<SyncExperimentsInteractor> syncExperimentsInteractorProvider;

  private final a_2<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  private final a_2<WebRouter> webRouterProvider;

  public SkillsFragment_MembersInjector(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<ResumeTaskModel> resumeTaskModelProvider,
      a_2<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
      a_2<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      a_2<WebRouter> webRouterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resumeTaskModelProvider = resumeTaskModelProvider;
    this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
    this.webRouterProvider = webRouterProvider;
  }

  public static b_2<SkillsFragment> create(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<ResumeTaskModel> resumeTaskModelProvider,
      a_2<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
      a_2<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      a_2<WebRouter> webRouterProvider) {
    return new SkillsFragment_MembersInjector(viewModelFactoryProvider, resumeTaskModelProvider, syncExperimentsInteractorProvider, commonTaskDerivedDataResolverProvider, webRouterProvider);
  }

  /**
   * Each call resolves all five providers again and overwrites any values already in the fields.
   * Calling the injector twice therefore replaces earlier instances with whatever the providers
   * return now.
   */
  @Override
  public void injectMembers(SkillsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResumeTaskModel(instance, resumeTaskModelProvider.get());
    injectSyncExperimentsInteractor(instance, syncExperimentsInteractorProvider.get());
    injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
    injectWebRouter(instance, webRouterProvider.get());
  }

  /**
   * These static setters assign the fields directly. The SkillsFragment fields must stay
   * non-private and visible from this package, or this class stops compiling. Each setter can also
   * be called alone to replace one field without touching the others.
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

  public static void injectWebRouter(SkillsFragment instance, WebRouter webRouter) {
    instance.webRouter = webRouter;
  }
}
