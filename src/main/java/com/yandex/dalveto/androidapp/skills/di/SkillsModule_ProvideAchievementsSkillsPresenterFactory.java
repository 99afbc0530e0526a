/*
 * Builds a ViewModel by asking SkillsModule.provideAchievementsSkillsPresenter for it and handing
 * over fifteen dependencies, each fetched from its own Provider. The constructor or create stores
 * the module and the providers. Each get() then pulls one value from every provider and passes
 * them to the static provideAchievementsSkillsPresenter, which calls the module and rejects a null
 * result. Callers that already hold the dependencies can call that static method directly and skip
 * the providers. Nothing changes after construction, so one factory can serve any number of get()
 * calls.
 */
package com.yandex.dalveto.androidapp.skills.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.skills.domain.interactors.AttestableSkillsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as a Factory of the plain ViewModel type, so callers receive the base type and must
 * cast if they need the concrete class the module returns.
 */
public final class SkillsModule_ProvideAchievementsSkillsPresenterFactory implements Factory<ViewModel> {
  /**
   * Module whose provideAchievementsSkillsPresenter does the actual construction; it is held for
   * the factory's lifetime and used on every get().
   */
  private final SkillsModule module;

  /**
   * Each provider field is read only in get(), once per call. Whether a ViewModel gets a fresh or
   * a shared object depends on the matching binding.
   */
  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<UpdateWorkerInteractor> updateWorkerInteractorProvider;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  private final Provider<AttestableSkillsInteractor> attestableSkillsInteractorProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  private final Provider<AssignmentExecutionRepository> assignmentsRepositoryProvider;

  private final Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider;

  private final Provider<TaskSuitePoolProvider> poolsProvider;

  private final Provider<SkillsInteractor> skillsInteractorProvider;

  private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

  private final Provider<MainSmartRouter> routerProvider;

  /**
   * Named localeProvider, but it is a Provider that yields a LocaleProvider; stringsProvider and
   * StringsProvider work the same way.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<DeeplinkFormatter> deeplinkFormatterProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  /**
   * Stores the module and all fifteen providers without calling any of them, so building the
   * factory resolves no dependency. Nothing is checked for null here, and a null provider only
   * fails later when get() calls it.
   */
  public SkillsModule_ProvideAchievementsSkillsPresenterFactory(SkillsModule module,
      Provider<WorkerManager> workerManagerProvider,
      Provider<UpdateWorkerInteractor> updateWorkerInteractorProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider,
      Provider<AttestableSkillsInteractor> attestableSkillsInteractorProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<AssignmentExecutionRepository> assignmentsRepositoryProvider,
      Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
      Provider<TaskSuitePoolProvider> poolsProvider,
      Provider<SkillsInteractor> skillsInteractorProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<MainSmartRouter> routerProvider, Provider<LocaleProvider> localeProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    this.module = module;
    this.workerManagerProvider = workerManagerProvider;
    this.updateWorkerInteractorProvider = updateWorkerInteractorProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
    this.attestableSkillsInteractorProvider = attestableSkillsInteractorProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.assignmentsRepositoryProvider = assignmentsRepositoryProvider;
    this.assignmentUpdatesRepositoryProvider = assignmentUpdatesRepositoryProvider;
    this.poolsProvider = poolsProvider;
    this.skillsInteractorProvider = skillsInteractorProvider;
    this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    this.routerProvider = routerProvider;
    this.localeProvider = localeProvider;
    this.stringsProvider = stringsProvider;
    this.deeplinkFormatterProvider = deeplinkFormatterProvider;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  /**
   * Only forwards to the constructor, passing the sixteen arguments in the same order, so it does
   * no checks of its own.
   */
  public static SkillsModule_ProvideAchievementsSkillsPresenterFactory create(
      SkillsModule module, Provider<WorkerManager> workerManagerProvider,
      Provider<UpdateWorkerInteractor> updateWorkerInteractorProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider,
      Provider<AttestableSkillsInteractor> attestableSkillsInteractorProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<AssignmentExecutionRepository> assignmentsRepositoryProvider,
      Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
      Provider<TaskSuitePoolProvider> poolsProvider,
      Provider<SkillsInteractor> skillsInteractorProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<MainSmartRouter> routerProvider, Provider<LocaleProvider> localeProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    return new SkillsModule_ProvideAchievementsSkillsPresenterFactory(module, workerManagerProvider, updateWorkerInteractorProvider, languagesInteractorProvider, attestableSkillsInteractorProvider, assignmentManagerProvider, assignmentsRepositoryProvider, assignmentUpdatesRepositoryProvider, poolsProvider, skillsInteractorProvider, tooltipsInteractorProvider, routerProvider, localeProvider, stringsProvider, deeplinkFormatterProvider, localizationServiceProvider);
  }

  /**
   * Lets a caller build the ViewModel from dependencies it already holds, without providers. If
   * the module method returns null, checkNotNullFromProvides throws a NullPointerException rather
   * than letting null reach the caller.
   */
  public static ViewModel provideAchievementsSkillsPresenter(SkillsModule instance,
      WorkerManager workerManager, UpdateWorkerInteractor updateWorkerInteractor,
      LanguagesInteractor languagesInteractor,
      AttestableSkillsInteractor attestableSkillsInteractor,
      AssignmentManager assignmentManager, AssignmentExecutionRepository assignmentsRepository,
      AssignmentUpdatesRepository assignmentUpdatesRepository, TaskSuitePoolProvider pools,
      SkillsInteractor skillsInteractor, TooltipsInteractor tooltipsInteractor,
      MainSmartRouter router, LocaleProvider localeProvider, StringsProvider stringsProvider,
      DeeplinkFormatter deeplinkFormatter, LocalizationService localizationService) {
    // The module's return value is passed through Preconditions.checkNotNullFromProvides, and what that call returns is what
    // callers receive.
    return Preconditions.checkNotNullFromProvides(instance.provideAchievementsSkillsPresenter(workerManager, updateWorkerInteractor, languagesInteractor, attestableSkillsInteractor, assignmentManager, assignmentsRepository, assignmentUpdatesRepository, pools, skillsInteractor, tooltipsInteractor, router, localeProvider, stringsProvider, deeplinkFormatter, localizationService));
  }

  @Override
  public ViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // workerManagerProvider to localizationServiceProvider. If one of them throws, the earlier
    // ones have already been called and no ViewModel is built.
    return provideAchievementsSkillsPresenter(module, workerManagerProvider.get(), updateWorkerInteractorProvider.get(), languagesInteractorProvider.get(), attestableSkillsInteractorProvider.get(), assignmentManagerProvider.get(), assignmentsRepositoryProvider.get(), assignmentUpdatesRepositoryProvider.get(), poolsProvider.get(), skillsInteractorProvider.get(), tooltipsInteractorProvider.get(), routerProvider.get(), localeProvider.get(), stringsProvider.get(), deeplinkFormatterProvider.get(), localizationServiceProvider.get());
  }
}
