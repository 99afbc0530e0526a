/*
 * Builds a TrainingBottomControlPresenter from a FinishTrainingResult and a
 * TrainingBottomControlDependencies. After builder(), both setters and build(), the component
 * holds a chain of providers. Four thin providers read the pools manager, source-tracking prefs,
 * accept listener and go-to-task-list listener from the dependencies. The first two feed a
 * memoized AcceptTrainingSuggestUseCase, and that use case, the result and the two listeners feed
 * a memoized presenter. Nothing is read from the dependencies at build time; the first presenter()
 * call pulls the whole chain once, and later calls return the same presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerTrainingBottomControlComponent {
  private DaggerTrainingBottomControlComponent() {
  }

  /**
   * Each call returns a new Builder; build() throws IllegalStateException naming the missing class
   * if either setter was skipped.
   */
  public static TrainingBottomControlComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TrainingBottomControlComponent.Builder {
    private TrainingBottomControlDependencies trainingBottomControlDependencies;

    private FinishTrainingResult trainingResult;

    @Override
    public TrainingBottomControlComponent build() {
      // The training result is handed to Preconditions.checkBuilderRequirement before the dependencies, each with its expected
      // class. Both then reach the component unchanged.
      Preconditions.checkBuilderRequirement(this.trainingResult, FinishTrainingResult.class);
      Preconditions.checkBuilderRequirement(this.trainingBottomControlDependencies, TrainingBottomControlDependencies.class);
      // Each build() makes a separate component, so two builds from one Builder share their inputs
      // but get two presenters.
      return new TrainingBottomControlComponentImpl(trainingBottomControlDependencies, trainingResult   );
    }

    @Override
    public Builder trainingResult(FinishTrainingResult result) {
      // A null argument throws NullPointerException at once; calling the setter again overwrites
      // the earlier result.
      this.trainingResult = (FinishTrainingResult) Preconditions.checkNotNull(result);
      return this;
    }

    @Override
    public Builder dependencies(TrainingBottomControlDependencies dependencies) {
      this.trainingBottomControlDependencies = (TrainingBottomControlDependencies) Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static final class TrainingBottomControlComponentImpl implements TrainingBottomControlComponent {
    private final TrainingBottomControlComponentImpl trainingBottomControlComponentImpl = this;

    private Provider trainingResultProvider;

    private Provider taskSuitePoolsManagerProvider;

    private Provider sourceTrackingPrefsProvider;

    private Provider acceptTrainingSuggestUseCaseProvider;

    private Provider acceptListenerProvider;

    private Provider goToTaskListListenerProvider;

    private Provider presenterProvider;

    private TrainingBottomControlComponentImpl(TrainingBottomControlDependencies trainingBottomControlDependenciesParam, FinishTrainingResult trainingResultParam  ) {
      initialize(trainingBottomControlDependenciesParam, trainingResultParam  );
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrainingBottomControlDependencies trainingBottomControlDependenciesParam,
        final FinishTrainingResult trainingResultParam) {
      // InstanceFactory rejects null, but build() has already checked the result, so the instance
      // wrapped here is always present.
      this.trainingResultProvider = InstanceFactory.create(trainingResultParam);
      this.taskSuitePoolsManagerProvider = new TaskSuitePoolsManagerProvider(trainingBottomControlDependenciesParam);
      this.sourceTrackingPrefsProvider = new SourceTrackingPrefsProvider(trainingBottomControlDependenciesParam);
      // Caches the use case per component, so every consumer gets one instance. It must come after
      // the two providers above, because create() captures their current field values, and a field
      // still null would fail on the first get().
      this.acceptTrainingSuggestUseCaseProvider = DoubleCheck.provider(
          TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory.create(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider));
      // The listener providers are not cached and each get() asks the dependencies again, but the
      // memoized presenter below calls them only once.
      this.acceptListenerProvider = new AcceptListenerProvider(trainingBottomControlDependenciesParam);
      this.goToTaskListListenerProvider = new GoToTaskListListenerProvider(trainingBottomControlDependenciesParam);
      // Assigned last because it reads all four providers set above; the argument order must match
      // the factory's create() signature, since the raw types would accept a swap.
      this.presenterProvider = DoubleCheck.provider(
          TrainingBottomControlModule_PresenterFactory.create(trainingResultProvider, acceptTrainingSuggestUseCaseProvider, acceptListenerProvider, goToTaskListListenerProvider));
    }

    @Override
    public TrainingBottomControlPresenter presenter() {
      // The cast is needed because presenterProvider has the raw type Provider.
      return (TrainingBottomControlPresenter) presenterProvider.get();
    }

    private static final class TaskSuitePoolsManagerProvider implements Provider {
      private final TrainingBottomControlDependencies trainingBottomControlDependencies;

      TaskSuitePoolsManagerProvider(TrainingBottomControlDependencies trainingBottomControlDependencies) {
        this.trainingBottomControlDependencies = trainingBottomControlDependencies;
      }

      @Override
      public TaskSuitePoolsManager get() {
        // A null from taskSuitePoolsManager() throws NullPointerException when the use case is
        // first built, which happens inside the first presenter() call.
        return (TaskSuitePoolsManager) Preconditions.checkNotNullFromComponent(trainingBottomControlDependencies.taskSuitePoolsManager());
      }
    }

    private static final class SourceTrackingPrefsProvider implements Provider {
      private final TrainingBottomControlDependencies trainingBottomControlDependencies;

      SourceTrackingPrefsProvider(TrainingBottomControlDependencies trainingBottomControlDependencies) {
        this.trainingBottomControlDependencies = trainingBottomControlDependencies;
      }

      @Override
      public SourceTrackingPrefs get() {
        return (SourceTrackingPrefs) Preconditions.checkNotNullFromComponent(trainingBottomControlDependencies.sourceTrackingPrefs());
      }
    }

    private static final class AcceptListenerProvider implements Provider {
      private final TrainingBottomControlDependencies trainingBottomControlDependencies;

      AcceptListenerProvider(TrainingBottomControlDependencies trainingBottomControlDependencies) {
        this.trainingBottomControlDependencies = trainingBottomControlDependencies;
      }

      @Override
      public OnAcceptListener get() {
        // Works the same way for the accept listener: nothing is cached, and a null return fails
        // with NullPointerException during the first presenter() call.
        return (OnAcceptListener) Preconditions.checkNotNullFromComponent(trainingBottomControlDependencies.acceptListener());
      }
    }

    private static final class GoToTaskListListenerProvider implements Provider {
      private final TrainingBottomControlDependencies trainingBottomControlDependencies;

      GoToTaskListListenerProvider(TrainingBottomControlDependencies trainingBottomControlDependencies) {
        this.trainingBottomControlDependencies = trainingBottomControlDependencies;
      }

      @Override
      public OnGoToTaskListListener get() {
        return (OnGoToTaskListListener) Preconditions.checkNotNullFromComponent(trainingBottomControlDependencies.goToTaskListListener());
      }
    }
  }
}
