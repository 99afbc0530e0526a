/*
 * Implements IncomesTaskCompletionComponent with Dagger. A builder collects a pool id, the
 * dependencies object and an optional SessionIncome, and build() turns them into a component. Most
 * accessors forward straight to the dependencies object and throw if it returns null. The
 * SessionIncomeComponent and FavoritesControlsComponent are made through module factories on first
 * request and then reused for the life of that component. Setters must be called before build(),
 * which fails if the pool id or dependencies are missing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerIncomesTaskCompletionComponent {
  private DaggerIncomesTaskCompletionComponent() {
  }

  /**
   * Each call returns a new builder, so the components it produces share no builder state.
   */
  public static IncomesTaskCompletionComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements IncomesTaskCompletionComponent.Builder {
    /**
     * Stored as a boxed Long so that null means the setter was never called.
     */
    private Long poolId;

    private IncomesTaskCompletionDependencies incomesTaskCompletionDependencies;

    /**
     * Optional: build() does not check this field, so it may stay null.
     */
    private SessionIncome sessionIncome;

    @Override
    public IncomesTaskCompletionComponent build() {
      // checkBuilderRequirement throws IllegalStateException, naming the type, when a required
      // value was never set.
      Preconditions.checkBuilderRequirement(poolId, Long.class);
      Preconditions.checkBuilderRequirement(incomesTaskCompletionDependencies, IncomesTaskCompletionDependencies.class);
      return new IncomesTaskCompletionComponentImpl(incomesTaskCompletionDependencies, poolId, sessionIncome);
    }

    @Override
    public Builder sessionIncome(SessionIncome sessionIncome) {
      this.sessionIncome = sessionIncome;
      return this;
    }

    @Override
    public Builder dependencies(IncomesTaskCompletionDependencies incomesTaskCompletionDependencies) {
      // checkNotNull rejects null here in the setter with a NullPointerException, before build()
      // is reached.
      this.incomesTaskCompletionDependencies = Preconditions.checkNotNull(incomesTaskCompletionDependencies);
      return this;
    }

    @Override
    public Builder poolId(long poolId) {
      // A primitive long boxes to a non-null Long, so this check always passes.
      this.poolId = Preconditions.checkNotNull(poolId);
      return this;
    }
  }

  private static final class IncomesTaskCompletionComponentImpl implements IncomesTaskCompletionComponent {
    /**
     * The component holds a reference to itself so it can be handed to the module factories as a
     * provider.
     */
    private final IncomesTaskCompletionComponentImpl incomesTaskCompletionComponentImpl = this;

    private final IncomesTaskCompletionDependencies incomesTaskCompletionDependencies;

    private Provider incomesTaskCompletionComponentProvider;

    private Provider sessionIncomeProvider;

    private Provider sessionIncomeComponentProvider;

    private Provider poolIdProvider;

    private Provider favoritesControlsComponentProvider;

    private IncomesTaskCompletionComponentImpl(IncomesTaskCompletionDependencies incomesTaskCompletionDependenciesParam,
        Long poolId, SessionIncome sessionIncomeParam) {
      this.incomesTaskCompletionDependencies = incomesTaskCompletionDependenciesParam;
      initialize(incomesTaskCompletionDependenciesParam, poolId, sessionIncomeParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IncomesTaskCompletionDependencies incomesTaskCompletionDependenciesParam,
        final Long poolId, final SessionIncome sessionIncomeParam) {
      // InstanceFactory.create rejects null, while createNullable passes a missing SessionIncome
      // through as null.
      this.incomesTaskCompletionComponentProvider = InstanceFactory.create(incomesTaskCompletionComponentImpl);
      this.sessionIncomeProvider = InstanceFactory.createNullable(sessionIncomeParam);
      // DoubleCheck wraps the factory. The first get() builds the subcomponent, later calls return
      // that same instance, and it locks so concurrent callers get the same result.
      this.sessionIncomeComponentProvider = DoubleCheck.provider(IncomesTaskCompletionModule_SessionIncomeComponentFactory.create(incomesTaskCompletionComponentProvider, sessionIncomeProvider));
      // Each provider is assigned before the factory that takes it, because the factory keeps the
      // provider it was given at creation. Reordering these lines would hand it null.
      this.poolIdProvider = InstanceFactory.create(poolId);
      this.favoritesControlsComponentProvider = DoubleCheck.provider(IncomesTaskCompletionModule_FavoritesControlsComponentFactory.create(incomesTaskCompletionComponentProvider, poolIdProvider));
    }

    @Override
    public OnGoToTaskListListener goToTaskListListener() {
      // Nothing here is cached, so every call asks the dependencies object again.
      // checkNotNullFromComponent throws NullPointerException if that returns null.
      return Preconditions.checkNotNullFromComponent(incomesTaskCompletionDependencies.goToTaskListListener());
    }

    @Override
    public SessionIncomeComponent sessionIncomeComponent() {
      // The cast is needed because the field is a raw Provider. Repeat calls return the memoised
      // instance.
      return (SessionIncomeComponent) sessionIncomeComponentProvider.get();
    }

    @Override
    public FavoritesControlsComponent favoritesControlsComponent() {
      return (FavoritesControlsComponent) favoritesControlsComponentProvider.get();
    }

    @Override
    public CommonTaskDerivedDataResolver commonTaskDerivedDataResolver() {
      return Preconditions.checkNotNullFromComponent(incomesTaskCompletionDependencies.commonTaskDerivedDataResolver());
    }

    @Override
    public TaskSuitePoolProvider taskSuitePoolProvider() {
      return Preconditions.checkNotNullFromComponent(incomesTaskCompletionDependencies.taskSuitePoolProvider());
    }

    @Override
    public BookmarksInteractor bookmarksInteractor() {
      return Preconditions.checkNotNullFromComponent(incomesTaskCompletionDependencies.bookmarksInteractor());
    }

    @Override
    public BookmarkGroupInfoConverter bookmarksGroupInfoConverter() {
      return Preconditions.checkNotNullFromComponent(incomesTaskCompletionDependencies.bookmarksGroupInfoConverter());
    }

    @Override
    public MoneyFormatter moneyFormatter() {
      return Preconditions.checkNotNullFromComponent(incomesTaskCompletionDependencies.moneyFormatter());
    }
  }
}
