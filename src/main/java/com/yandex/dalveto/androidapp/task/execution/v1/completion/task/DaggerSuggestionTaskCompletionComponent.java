/*
 * Builds SuggestionTaskCompletionComponent with Dagger from a pool id, a RegularTaskSuggestion, a
 * dependencies object and an optional SessionIncome. Three subcomponents are each made once
 * through module factories and then reused: session income, favourites controls and the regular
 * task suggestion, which draws on both the pool id and the suggestion. All other accessors pass
 * through to the dependencies object and throw if it yields null. Builder setters must come before
 * build(), which fails if the pool id, suggestion or dependencies are missing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSuggestionTaskCompletionComponent {
  private DaggerSuggestionTaskCompletionComponent() {
  }

  /**
   * Each call gives a new builder, and nothing is shared between the components it produces.
   */
  public static SuggestionTaskCompletionComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SuggestionTaskCompletionComponent.Builder {
    /**
     * Held as a Long so that an unset pool id is null and build() can detect it.
     */
    private Long poolId;

    private RegularTaskSuggestion taskSuggestion;

    private SuggestionTaskCompletionDependencies suggestionTaskCompletionDependencies;

    /**
     * The only optional input: build() does not check it, so it may reach the component as null.
     */
    private SessionIncome sessionIncome;

    @Override
    public SuggestionTaskCompletionComponent build() {
      // The checks run in this order, so when several inputs are missing, the
      // IllegalStateException names the pool id first.
      Preconditions.checkBuilderRequirement(poolId, Long.class);
      Preconditions.checkBuilderRequirement(taskSuggestion, RegularTaskSuggestion.class);
      Preconditions.checkBuilderRequirement(suggestionTaskCompletionDependencies, SuggestionTaskCompletionDependencies.class);
      return new SuggestionTaskCompletionComponentImpl(suggestionTaskCompletionDependencies, poolId, sessionIncome, taskSuggestion);
    }

    @Override
    public Builder sessionIncome(SessionIncome sessionIncome) {
      this.sessionIncome = sessionIncome;
      return this;
    }

    @Override
    public Builder dependencies(SuggestionTaskCompletionDependencies suggestionTaskCompletionDependencies) {
      this.suggestionTaskCompletionDependencies = Preconditions.checkNotNull(suggestionTaskCompletionDependencies);
      return this;
    }

    @Override
    public Builder poolId(long poolId) {
      // Boxing a primitive long never yields null, so this check cannot fail.
      this.poolId = Preconditions.checkNotNull(poolId);
      return this;
    }

    @Override
    public Builder taskSuggestion(RegularTaskSuggestion taskSuggestion) {
      // A null suggestion fails here with NullPointerException instead of later in build().
      this.taskSuggestion = Preconditions.checkNotNull(taskSuggestion);
      return this;
    }
  }

  private static final class SuggestionTaskCompletionComponentImpl implements SuggestionTaskCompletionComponent {
    /**
     * A self-reference that is wrapped in a provider and passed to the module factories, so they
     * can build subcomponents from this component.
     */
    private final SuggestionTaskCompletionComponentImpl suggestionTaskCompletionComponentImpl = this;

    /**
     * Kept for the pass-through accessors. The other inputs live only inside the providers built
     * in initialize.
     */
    private final SuggestionTaskCompletionDependencies suggestionTaskCompletionDependencies;

    private Provider suggestionTaskCompletionComponentProvider;

    private Provider sessionIncomeProvider;

    private Provider sessionIncomeComponentProvider;

    private Provider poolIdProvider;

    private Provider favoritesControlsComponentProvider;

    private Provider taskSuggestionProvider;

    private Provider regularTaskSuggestionComponentProvider;

    private SuggestionTaskCompletionComponentImpl(SuggestionTaskCompletionDependencies suggestionTaskCompletionDependenciesParam,
        Long poolId, SessionIncome sessionIncomeParam, RegularTaskSuggestion taskSuggestion) {
      this.suggestionTaskCompletionDependencies = suggestionTaskCompletionDependenciesParam;
      initialize(suggestionTaskCompletionDependenciesParam, poolId, sessionIncomeParam, taskSuggestion);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SuggestionTaskCompletionDependencies suggestionTaskCompletionDependenciesParam,
        final Long poolId, final SessionIncome sessionIncomeParam,
        final RegularTaskSuggestion taskSuggestion) {
      this.suggestionTaskCompletionComponentProvider = InstanceFactory.create(suggestionTaskCompletionComponentImpl);
      // createNullable is used because sessionIncome may be null. The other inputs go through
      // create, which rejects null.
      this.sessionIncomeProvider = InstanceFactory.createNullable(sessionIncomeParam);
      // DoubleCheck memoises the result: the first get() builds the subcomponent, and later calls,
      // including concurrent ones, return that same object.
      this.sessionIncomeComponentProvider = DoubleCheck.provider(SuggestionTaskCompletionModule_SessionIncomeComponentFactory.create(suggestionTaskCompletionComponentProvider, sessionIncomeProvider));
      // Order matters here. Factories keep the providers they are given at creation, so
      // poolIdProvider and taskSuggestionProvider must exist before the factories that take them.
      this.poolIdProvider = InstanceFactory.create(poolId);
      this.favoritesControlsComponentProvider = DoubleCheck.provider(SuggestionTaskCompletionModule_FavoritesControlsComponentFactory.create(suggestionTaskCompletionComponentProvider, poolIdProvider));
      this.taskSuggestionProvider = InstanceFactory.create(taskSuggestion);
      // The suggestion subcomponent is the only one built from three providers: this component,
      // the pool id and the suggestion.
      this.regularTaskSuggestionComponentProvider = DoubleCheck.provider(SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory.create(suggestionTaskCompletionComponentProvider, poolIdProvider, taskSuggestionProvider));
    }

    @Override
    public OnAcceptListener acceptListener() {
      // This is fetched from the dependencies object on every call, with no caching.
      // checkNotNullFromComponent throws NullPointerException if the object returns null.
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.acceptListener());
    }

    @Override
    public GroupCommonDataViewModelConverter groupCommonDataViewModelConverter() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.groupCommonDataViewModelConverter());
    }

    @Override
    public OnGoToTaskListListener goToTaskListListener() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.goToTaskListListener());
    }

    @Override
    public RegularTaskSuggestionComponent regularTaskSuggestionComponent() {
      // The cast is needed because the field is a raw Provider. DoubleCheck makes every call
      // return the same instance.
      return (RegularTaskSuggestionComponent) regularTaskSuggestionComponentProvider.get();
    }

    @Override
    public SessionIncomeComponent sessionIncomeComponent() {
      return (SessionIncomeComponent) sessionIncomeComponentProvider.get();
    }

    @Override
    public FavoritesControlsComponent favoritesControlsComponent() {
      return (FavoritesControlsComponent) favoritesControlsComponentProvider.get();
    }

    @Override
    public SyncExperimentsInteractor syncExperimentsInteractor() {
      // Like the other pass-throughs, this returns whatever the dependencies object supplies, or
      // throws if that is null.
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.syncExperimentsInteractor());
    }

    @Override
    public CommonTaskDerivedDataResolver commonTaskDerivedDataResolver() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.commonTaskDerivedDataResolver());
    }

    @Override
    public TaskSuitePoolProvider taskSuitePoolProvider() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.taskSuitePoolProvider());
    }

    @Override
    public WorkRequestsProcessor workRequestsProcessor() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.workRequestsProcessor());
    }

    @Override
    public TaskSuitePoolsManager taskSuitePoolsManager() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.taskSuitePoolsManager());
    }

    @Override
    public SourceTrackingPrefs sourceTrackingPrefs() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.sourceTrackingPrefs());
    }

    @Override
    public BookmarksInteractor bookmarksInteractor() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.bookmarksInteractor());
    }

    @Override
    public BookmarkGroupInfoConverter bookmarksGroupInfoConverter() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.bookmarksGroupInfoConverter());
    }

    @Override
    public MoneyFormatter moneyFormatter() {
      return Preconditions.checkNotNullFromComponent(suggestionTaskCompletionDependencies.moneyFormatter());
    }
  }
}
