/*
 * Assembles the object graph for finishing a task. The Builder collects a parent component, an
 * Input and a Listener, and build() turns them into a ComponentImpl. That component wires
 * providers for the presenter, interactor and router, and pulls TaskActivity,
 * StandardErrorHandlers, ActivityIndicatorStateStream and AssignmentManager from the parent on
 * demand. The presenter, interactor and router are each memoized, so one component yields one of
 * each. getFinishTaskRouter() triggers their creation, and inject() gives an interactor the same
 * shared presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFinishTaskBuilder_Component {
  private DaggerFinishTaskBuilder_Component() {
  }

  public static FinishTaskBuilder.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null at once and return the same builder so calls chain; setting a value twice
   * keeps the last one.
   */
  private static final class Builder implements FinishTaskBuilder.Component.Builder {
    private FinishTaskBuilder.ParentComponent parentComponent;

    private FinishTaskInteractor.Input input;

    private FinishTaskInteractor.Listener listener;

    private Builder() {
    }

    @Override
    public Builder parentComponent(FinishTaskBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder input(FinishTaskInteractor.Input input) {
      this.input = Preconditions.checkNotNull(input);
      return this;
    }

    @Override
    public Builder listener(FinishTaskInteractor.Listener listener) {
      this.listener = Preconditions.checkNotNull(listener);
      return this;
    }

    @Override
    public FinishTaskBuilder.Component build() {
      // Each required value that was never set fails here with an IllegalStateException, checked
      // in the order input, listener, parent component; the setters already refuse null, so only
      // omission reaches this point.
      Preconditions.checkBuilderRequirement(input, FinishTaskInteractor.Input.class);
      Preconditions.checkBuilderRequirement(listener, FinishTaskInteractor.Listener.class);
      Preconditions.checkBuilderRequirement(parentComponent, FinishTaskBuilder.ParentComponent.class);
      return new ComponentImpl(parentComponent, input, listener);
    }
  }

  private static final class ComponentImpl implements FinishTaskBuilder.Component {
    /**
     * Points back at this instance so that the router can receive the component itself as a
     * dependency.
     */
    private final ComponentImpl componentImpl;

    private Provider<TaskActivity> getTaskActivityProvider;

    private Provider<StandardErrorHandlers> getStandardErrorHandlersProvider;

    private Provider<FinishTaskPresenter> presenterProvider;

    private Provider<FinishTaskBuilder.Component> componentProvider;

    private Provider<FinishTaskInteractor.Input> inputProvider;

    private Provider<FinishTaskInteractor.Listener> listenerProvider;

    private Provider<ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;

    private Provider<AssignmentManager> getAssignmentManagerProvider;

    private Provider<FinishTaskInteractor> interactorProvider;

    private Provider<FinishTaskRouter> routerProvider;

    private ComponentImpl(FinishTaskBuilder.ParentComponent parentComponent,
        FinishTaskInteractor.Input inputParam, FinishTaskInteractor.Listener listenerParam) {
      // Must be assigned before initialize runs, because InstanceFactory.create refuses null and
      // componentImpl is wrapped there.
      this.componentImpl = this;
      initialize(parentComponent, inputParam, listenerParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FinishTaskBuilder.ParentComponent parentComponent,
        final FinishTaskInteractor.Input inputParam,
        final FinishTaskInteractor.Listener listenerParam) {
      // Order matters because each factory keeps the provider references it is given at creation,
      // and a field still null when passed in would stay null inside that factory. So the
      // presenter comes before the interactor, and both come before the router.
      this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
      this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponent);
      // DoubleCheck memoizes, so the presenter is built once from the activity and error handlers
      // and then shared by the interactor and by inject().
      this.presenterProvider = DoubleCheck.provider(FinishTaskBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider));
      this.componentProvider = InstanceFactory.create(componentImpl);
      this.inputProvider = InstanceFactory.create(inputParam);
      this.listenerProvider = InstanceFactory.create(listenerParam);
      this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
      this.getAssignmentManagerProvider = new GetAssignmentManagerProvider(parentComponent);
      // Also memoized: the interactor is built once from the fixed input and listener, the shared
      // presenter and two services read from the parent.
      this.interactorProvider = DoubleCheck.provider(FinishTaskBuilder_Module_InteractorFactory.create(inputProvider, listenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getAssignmentManagerProvider));
      // Also memoized: the router receives this component through componentProvider together with
      // the single interactor.
      this.routerProvider = DoubleCheck.provider(FinishTaskBuilder_Module_RouterFactory.create(componentProvider, interactorProvider));
    }

    @Override
    public void inject(FinishTaskInteractor interactor) {
      injectFinishTaskInteractor(interactor);
    }

    @Override
    public FinishTaskRouter getFinishTaskRouter() {
      // The first call builds the chain (the presenter while the interactor is made, then the
      // router); later calls return the same router.
      return routerProvider.get();
    }

    /**
     * Sets the presenter through the base interactor's member injector, using the same memoized
     * presenter that the interactor factory receives.
     */
    private FinishTaskInteractor injectFinishTaskInteractor(FinishTaskInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Reads the activity from the parent on every get(), and a null from the parent throws a
     * NullPointerException; the three sibling classes below follow the same pattern for their own
     * services.
     */
    private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
      private final FinishTaskBuilder.ParentComponent parentComponent;

      GetTaskActivityProvider(FinishTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TaskActivity get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
      }
    }

    private static final class GetStandardErrorHandlersProvider implements Provider<StandardErrorHandlers> {
      private final FinishTaskBuilder.ParentComponent parentComponent;

      GetStandardErrorHandlersProvider(FinishTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StandardErrorHandlers get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
      }
    }

    private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
      private final FinishTaskBuilder.ParentComponent parentComponent;

      GetActivityIndicatorStateStreamProvider(FinishTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ActivityIndicatorStateStream get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
      }
    }

    private static final class GetAssignmentManagerProvider implements Provider<AssignmentManager> {
      private final FinishTaskBuilder.ParentComponent parentComponent;

      GetAssignmentManagerProvider(FinishTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AssignmentManager get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentManager());
      }
    }
  }
}
