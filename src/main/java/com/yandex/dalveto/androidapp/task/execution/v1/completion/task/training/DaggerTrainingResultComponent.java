/*
 * Turns a FinishTrainingResult and a TrainingResultDependencies into one TrainingResultPresenter.
 * A caller gets a Builder from builder(), sets both inputs, calls build() and then presenter().
 * build() throws IllegalStateException if either input was never set. The result is wrapped in an
 * InstanceFactory, and the MoneyFormatter is read from the dependencies through
 * GetMoneyFormatterProvider. Both feed TrainingResultModule_PresenterFactory behind a DoubleCheck,
 * so each built component creates its presenter only once.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerTrainingResultComponent {
  private DaggerTrainingResultComponent() {
  }

  /**
   * Each call returns a new Builder, so separate callers never share half-set state.
   */
  public static TrainingResultComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TrainingResultComponent.Builder {
    private TrainingResultDependencies trainingResultDependencies;

    private FinishTrainingResult trainingResult;

    @Override
    public TrainingResultComponent build() {
      // The result is handed to Preconditions.checkBuilderRequirement before the dependencies, each with its expected class. Both
      // then go to the component unchanged.
      Preconditions.checkBuilderRequirement(this.trainingResult, FinishTrainingResult.class);
      Preconditions.checkBuilderRequirement(this.trainingResultDependencies, TrainingResultDependencies.class);
      // Calling build() again on the same Builder makes another component with its own presenter,
      // built from the same result and dependencies.
      return new TrainingResultComponentImpl(trainingResultDependencies, trainingResult   );
    }

    @Override
    public Builder trainingResult(FinishTrainingResult result) {
      // checkNotNull throws NullPointerException at once on null, so a null result fails here
      // rather than in build(); a second call replaces the earlier value.
      this.trainingResult = (FinishTrainingResult) Preconditions.checkNotNull(result);
      return this;
    }

    @Override
    public Builder dependencies(TrainingResultDependencies dependencies) {
      this.trainingResultDependencies = (TrainingResultDependencies) Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static final class TrainingResultComponentImpl implements TrainingResultComponent {
    private final TrainingResultComponentImpl trainingResultComponentImpl = this;

    private Provider getMoneyFormatterProvider;

    private Provider trainingResultProvider;

    private Provider presenterProvider;

    private TrainingResultComponentImpl(TrainingResultDependencies trainingResultDependenciesParam, FinishTrainingResult trainingResultParam  ) {
      initialize(trainingResultDependenciesParam, trainingResultParam  );
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrainingResultDependencies trainingResultDependenciesParam,
        final FinishTrainingResult trainingResultParam) {
      this.getMoneyFormatterProvider = new GetMoneyFormatterProvider(trainingResultDependenciesParam);
      this.trainingResultProvider = InstanceFactory.create(trainingResultParam);
      // DoubleCheck memoizes the factory, so the formatter is fetched and the presenter built only
      // on the first presenter() call, and the same instance is returned after that; a null
      // formatter from the dependencies therefore fails there, not in build().
      this.presenterProvider = DoubleCheck.provider(
          TrainingResultModule_PresenterFactory.create(getMoneyFormatterProvider, trainingResultProvider));
    }

    @Override
    public TrainingResultPresenter presenter() {
      // The cast is needed because the field has the raw type Provider, with no type argument.
      return (TrainingResultPresenter) presenterProvider.get();
    }

    private static final class GetMoneyFormatterProvider implements Provider {
      private final TrainingResultDependencies trainingResultDependencies;

      GetMoneyFormatterProvider(TrainingResultDependencies trainingResultDependencies) {
        this.trainingResultDependencies = trainingResultDependencies;
      }

      @Override
      public MoneyFormatter get() {
        // Asks the dependencies again on every get() with no caching; in this component that
        // happens once, because the only caller sits behind the DoubleCheck. A null return throws
        // NullPointerException.
        return (MoneyFormatter) Preconditions.checkNotNullFromComponent(trainingResultDependencies.getMoneyFormatter());
      }
    }
  }
}
