/*
 * Builds the object graph for the regular task suggestion screen and hands out its presenter. A
 * caller sets a pool id, the current suggestion and a RegularTaskSuggestionDependencies object on
 * the builder, then calls build. Build only wires providers and creates none of the objects they
 * supply. The first presenter() call pulls the presenter and its inputs through those providers: a
 * pool-identity stream, a view-model stream, a mutable suggestion stream, accept, reject and
 * request-next use cases, and two listeners. Scoped objects are created once and reused for the
 * component's lifetime, while outside services are read from the dependencies object.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.AcceptTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRegularTaskSuggestionComponent {
  private DaggerRegularTaskSuggestionComponent() {
  }

  /**
   * Each call returns a fresh, empty builder, so inputs set on one builder never leak into another
   * component.
   */
  public static RegularTaskSuggestionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three required inputs. Each setter rejects null at once and returns this for
   * chaining, and build checks that all three were set.
   */
  private static final class Builder implements RegularTaskSuggestionComponent.Builder {
    private RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

    /**
     * Boxed Long rather than long, so null can mean the pool id was never set, which build
     * detects.
     */
    private Long poolId;

    private RegularTaskSuggestion taskSuggestion;

    @Override
    public RegularTaskSuggestionComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so build
      // fails fast instead of producing a component with a null input. The checks run in the order
      // poolId, suggestion, dependencies, and the first missing one in that order is reported.
      Preconditions.checkBuilderRequirement(poolId, Long.class);
      Preconditions.checkBuilderRequirement(taskSuggestion, RegularTaskSuggestion.class);
      Preconditions.checkBuilderRequirement(regularTaskSuggestionDependencies, RegularTaskSuggestionDependencies.class);
      // The component takes the inputs as they are at this moment; setting a builder field
      // afterwards does not affect an already built component.
      return new RegularTaskSuggestionComponentImpl(regularTaskSuggestionDependencies, poolId, taskSuggestion);
    }

    @Override
    public Builder dependencies(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
      this.regularTaskSuggestionDependencies = Preconditions.checkNotNull(regularTaskSuggestionDependencies);
      return this;
    }

    @Override
    public Builder poolId(long poolId) {
      // The primitive argument is boxed here, so this null check cannot fail; the requirement
      // check in build is what catches a missing pool id.
      this.poolId = Preconditions.checkNotNull(poolId);
      return this;
    }

    @Override
    public Builder taskSuggestion(RegularTaskSuggestion taskSuggestion) {
      this.taskSuggestion = Preconditions.checkNotNull(taskSuggestion);
      return this;
    }
  }

  /**
   * Wires all provider fields once from the constructor; no dependency object is created until
   * presenter() is called.
   */
  private static final class RegularTaskSuggestionComponentImpl implements RegularTaskSuggestionComponent {
    private final RegularTaskSuggestionComponentImpl regularTaskSuggestionComponentImpl = this;

    private Provider<Long> poolIdProvider;

    private Provider<RegularTaskSuggestion> taskSuggestionProvider;

    private Provider<RegularTaskSuggestionPresenter> presenterProvider;

    private Provider<RegularTaskSuggestionApi> apiProvider;

    private Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider;

    private Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

    private Provider<GroupCommonDataViewModelConverter> groupCommonDataViewModelConverterProvider;

    private Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    private Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

    private Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

    private Provider<OnAcceptListener> acceptListenerProvider;

    private Provider<OnGoToTaskListListener> goToTaskListListenerProvider;

    private Provider<SinglePoolIdentityStream> poolIdentityStreamProvider;

    /**
     * This field and the two use-case providers below are raw Provider types, which is why
     * initialize suppresses unchecked warnings.
     */
    private Provider regularTaskViewModelStreamProvider;

    private Provider<MutableRegularTaskSuggestionStream> mutableRegularTaskSuggestionStreamProvider;

    private Provider<AcceptTaskSuggestionUseCase> acceptTaskSuggestionUseCaseProvider;

    private Provider rejectTaskSuggestionUseCaseProvider;

    private Provider requestNextTaskSuggestionUseCaseProvider;

    private RegularTaskSuggestionComponentImpl(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies,
        Long poolId, RegularTaskSuggestion taskSuggestion) {

      initialize(regularTaskSuggestionDependencies, poolId, taskSuggestion);
    }

    /**
     * The assignment order matters. Each factory captures the provider objects it is passed, so
     * every provider field must be set before any line that passes it. Moving the
     * presenterProvider line above acceptListenerProvider, for example, would capture null and
     * fail with NullPointerException on the first presenter() call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies,
        final Long poolId, final RegularTaskSuggestion taskSuggestion) {
      // Builder-supplied values are wrapped as constant providers that return the same instance on
      // every get.
      this.poolIdProvider = InstanceFactory.create(poolId);
      // DoubleCheck memoises the factory: the first get builds the stream and later gets return
      // that same object, giving one instance per component.
      this.poolIdentityStreamProvider = DoubleCheck.provider(RegularTaskSuggestionModule_PoolIdentityStreamFactory.create(poolIdProvider));
      // Providers over the dependencies object are not memoised and call the matching dependencies
      // method on each get. Only the scoped consumers built from them limit how often that
      // happens.
      this.syncExperimentsInteractorProvider = new SyncExperimentsInteractorProvider(regularTaskSuggestionDependencies);
      this.taskSuitePoolProvider = new TaskSuitePoolProviderProvider(regularTaskSuggestionDependencies);
      this.groupCommonDataViewModelConverterProvider = new GroupCommonDataViewModelConverterProvider(regularTaskSuggestionDependencies);
      this.regularTaskViewModelStreamProvider = DoubleCheck.provider(RegularTaskSuggestionModule_RegularTaskViewModelStreamFactory.create(syncExperimentsInteractorProvider, taskSuitePoolProvider, groupCommonDataViewModelConverterProvider));
      this.taskSuggestionProvider = InstanceFactory.create(taskSuggestion);
      this.mutableRegularTaskSuggestionStreamProvider = DoubleCheck.provider(RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory.create(taskSuggestionProvider));
      this.taskSuitePoolsManagerProvider = new TaskSuitePoolsManagerProvider(regularTaskSuggestionDependencies);
      this.sourceTrackingPrefsProvider = new SourceTrackingPrefsProvider(regularTaskSuggestionDependencies);
      this.acceptTaskSuggestionUseCaseProvider = DoubleCheck.provider(RegularTaskSuggestionModule_AcceptTaskSuggestionUseCaseFactory.create(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider));
      this.workRequestsProcessorProvider = new WorkRequestsProcessorProvider(regularTaskSuggestionDependencies);
      this.rejectTaskSuggestionUseCaseProvider = DoubleCheck.provider(RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory.create(workRequestsProcessorProvider));
      // The API factory takes no inputs, but DoubleCheck still limits this component to a single
      // API object.
      this.apiProvider = DoubleCheck.provider(RegularTaskSuggestionModule_ApiFactory.create());
      this.requestNextTaskSuggestionUseCaseProvider = DoubleCheck.provider(RegularTaskSuggestionModule_RequestNextTaskSuggestionUseCaseFactory.create(apiProvider));
      this.acceptListenerProvider = new AcceptListenerProvider(regularTaskSuggestionDependencies);
      this.goToTaskListListenerProvider = new GoToTaskListListenerProvider(regularTaskSuggestionDependencies);
      // The presenter is scoped as well, so it and its eight inputs are created together on the
      // first presenter() call and then reused.
      this.presenterProvider = DoubleCheck.provider(RegularTaskSuggestionModule_PresenterFactory.create(poolIdentityStreamProvider, regularTaskViewModelStreamProvider, mutableRegularTaskSuggestionStreamProvider, acceptTaskSuggestionUseCaseProvider, rejectTaskSuggestionUseCaseProvider, requestNextTaskSuggestionUseCaseProvider, acceptListenerProvider, goToTaskListListenerProvider));
    }

    @Override
    public RegularTaskSuggestionPresenter presenter() {
      // Repeated calls return the same presenter. Only the first call can throw
      // NullPointerException, when a dependencies method or a module method returns null.
      return presenterProvider.get();
    }

    /**
     * Each nested provider keeps a reference to the dependencies object and forwards get to
     * exactly one of its methods.
     */
    private static final class SyncExperimentsInteractorProvider implements Provider<SyncExperimentsInteractor> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      SyncExperimentsInteractorProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public SyncExperimentsInteractor get() {
        // checkNotNullFromComponent throws NullPointerException when the dependencies method
        // returns null, so a missing outside service surfaces at the first get rather than later
        // inside a use case.
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.syncExperimentsInteractor());
      }
    }

    private static final class TaskSuitePoolProviderProvider implements Provider<TaskSuitePoolProvider> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      TaskSuitePoolProviderProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public TaskSuitePoolProvider get() {
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.taskSuitePoolProvider());
      }
    }

    private static final class GroupCommonDataViewModelConverterProvider implements Provider<GroupCommonDataViewModelConverter> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      GroupCommonDataViewModelConverterProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public GroupCommonDataViewModelConverter get() {
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.groupCommonDataViewModelConverter());
      }
    }

    private static final class TaskSuitePoolsManagerProvider implements Provider<TaskSuitePoolsManager> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      TaskSuitePoolsManagerProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public TaskSuitePoolsManager get() {
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.taskSuitePoolsManager());
      }
    }

    private static final class SourceTrackingPrefsProvider implements Provider<SourceTrackingPrefs> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      SourceTrackingPrefsProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public SourceTrackingPrefs get() {
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.sourceTrackingPrefs());
      }
    }

    private static final class WorkRequestsProcessorProvider implements Provider<WorkRequestsProcessor> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      WorkRequestsProcessorProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public WorkRequestsProcessor get() {
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.workRequestsProcessor());
      }
    }

    /**
     * Listeners are read from the dependencies object like the services above, so the presenter
     * receives whatever listener instances the dependencies return at the first presenter() call.
     */
    private static final class AcceptListenerProvider implements Provider<OnAcceptListener> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      AcceptListenerProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public OnAcceptListener get() {
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.acceptListener());
      }
    }

    private static final class GoToTaskListListenerProvider implements Provider<OnGoToTaskListListener> {
      private final RegularTaskSuggestionDependencies regularTaskSuggestionDependencies;

      GoToTaskListListenerProvider(RegularTaskSuggestionDependencies regularTaskSuggestionDependencies) {
        this.regularTaskSuggestionDependencies = regularTaskSuggestionDependencies;
      }

      @Override
      public OnGoToTaskListListener get() {
        return Preconditions.checkNotNullFromComponent(regularTaskSuggestionDependencies.goToTaskListListener());
      }
    }
  }
}
