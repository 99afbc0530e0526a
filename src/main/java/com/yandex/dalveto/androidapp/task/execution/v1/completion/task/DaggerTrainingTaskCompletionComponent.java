/*
 * Builds TrainingTaskCompletionComponent with Dagger from a FinishTrainingResult and a
 * dependencies object, both of which are required. The training result feeds two subcomponents,
 * one for the result and one for the bottom controls. Each is made through a module factory on
 * first request and then reused. The remaining accessors forward to the dependencies object and
 * throw if it returns null. Setters must run before build().
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerTrainingTaskCompletionComponent {
  private DaggerTrainingTaskCompletionComponent() {
  }

  /**
   * Returns a new builder on each call.
   */
  public static TrainingTaskCompletionComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TrainingTaskCompletionComponent.Builder {
    /**
     * Null until the setter runs. build() fails if it is still null.
     */
    private FinishTrainingResult trainingResult;

    private TrainingTaskCompletionDependencies trainingTaskCompletionDependencies;

    @Override
    public TrainingTaskCompletionComponent build() {
      // There is no optional input here. A missing value makes checkBuilderRequirement throw
      // IllegalStateException, and the training result is checked first.
      Preconditions.checkBuilderRequirement(trainingResult, FinishTrainingResult.class);
      Preconditions.checkBuilderRequirement(trainingTaskCompletionDependencies, TrainingTaskCompletionDependencies.class);
      return new TrainingTaskCompletionComponentImpl(trainingTaskCompletionDependencies, trainingResult);
    }

    @Override
    public Builder dependencies(TrainingTaskCompletionDependencies trainingTaskCompletionDependencies) {
      this.trainingTaskCompletionDependencies = Preconditions.checkNotNull(trainingTaskCompletionDependencies);
      return this;
    }

    @Override
    public Builder trainingResult(FinishTrainingResult trainingResult) {
      // Null is rejected at once with NullPointerException.
      this.trainingResult = Preconditions.checkNotNull(trainingResult);
      return this;
    }
  }

  private static final class TrainingTaskCompletionComponentImpl implements TrainingTaskCompletionComponent {
    /**
     * Lets the component offer itself to the module factories through a provider.
     */
    private final TrainingTaskCompletionComponentImpl trainingTaskCompletionComponentImpl = this;

    private final TrainingTaskCompletionDependencies trainingTaskCompletionDependencies;

    private Provider trainingTaskCompletionComponentProvider;

    private Provider trainingResultProvider;

    private Provider trainingResultComponentProvider;

    private Provider trainingBottomControlComponentProvider;

    private TrainingTaskCompletionComponentImpl(TrainingTaskCompletionDependencies trainingTaskCompletionDependenciesParam,
        FinishTrainingResult trainingResult) {
      this.trainingTaskCompletionDependencies = trainingTaskCompletionDependenciesParam;
      initialize(trainingTaskCompletionDependenciesParam, trainingResult);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrainingTaskCompletionDependencies trainingTaskCompletionDependenciesParam,
        final FinishTrainingResult trainingResult) {
      this.trainingTaskCompletionComponentProvider = InstanceFactory.create(trainingTaskCompletionComponentImpl);
      // create rejects null, but the builder has already refused a null training result, so that
      // cannot happen here.
      this.trainingResultProvider = InstanceFactory.create(trainingResult);
      // Both subcomponents share one trainingResultProvider, so they see the same
      // FinishTrainingResult. DoubleCheck builds each one once and returns it on later get()
      // calls.
      this.trainingResultComponentProvider = DoubleCheck.provider(TrainingTaskCompletionModule_TrainingResultComponentFactory.create(trainingTaskCompletionComponentProvider, trainingResultProvider));
      this.trainingBottomControlComponentProvider = DoubleCheck.provider(TrainingTaskCompletionModule_TrainingBottomControlComponentFactory.create(trainingTaskCompletionComponentProvider, trainingResultProvider));
    }

    @Override
    public TrainingResultComponent trainingResultComponent() {
      // The cast is needed because the field is a raw Provider. The same instance comes back on
      // every call.
      return (TrainingResultComponent) trainingResultComponentProvider.get();
    }

    @Override
    public OnGoToTaskListListener goToTaskListListener() {
      // Asks the dependencies object again on each call. A null result throws NullPointerException
      // through checkNotNullFromComponent.
      return Preconditions.checkNotNullFromComponent(trainingTaskCompletionDependencies.goToTaskListListener());
    }

    @Override
    public SourceTrackingPrefs sourceTrackingPrefs() {
      return Preconditions.checkNotNullFromComponent(trainingTaskCompletionDependencies.sourceTrackingPrefs());
    }

    @Override
    public TrainingBottomControlComponent trainingBottomControlComponent() {
      return (TrainingBottomControlComponent) trainingBottomControlComponentProvider.get();
    }

    @Override
    public OnAcceptListener acceptListener() {
      return Preconditions.checkNotNullFromComponent(trainingTaskCompletionDependencies.acceptListener());
    }

    @Override
    public TaskSuitePoolsManager taskSuitePoolsManager() {
      return Preconditions.checkNotNullFromComponent(trainingTaskCompletionDependencies.taskSuitePoolsManager());
    }

    @Override
    public MoneyFormatter getMoneyFormatter() {
      // Forwarded like the other pass-through accessors; the name must match the interface method
      // it overrides.
      return Preconditions.checkNotNullFromComponent(trainingTaskCompletionDependencies.getMoneyFormatter());
    }
  }
}
