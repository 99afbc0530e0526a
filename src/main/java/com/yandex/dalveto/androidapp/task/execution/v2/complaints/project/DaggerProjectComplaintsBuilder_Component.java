/*
 * Builds and holds the object graph for the project complaints screen using Dagger runtime
 * helpers. A caller gets a builder, supplies the input, the listener and the parent component, and
 * build() returns a component that wires a presenter, an interactor and a router from the
 * ProjectComplaintsBuilder_Module factories. The task activity, activity indicator stream,
 * assignment provider and requester complaints interactor are fetched from the parent component
 * only when needed. The presenter, interactor and router are each created at most once per
 * component and then shared. The router is built from this same component and the cached
 * interactor, and inject() gives the cached presenter to an interactor the caller holds.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProjectComplaintsBuilder_Component {
  private DaggerProjectComplaintsBuilder_Component() {}

  /**
   * Each call returns a new builder with no fields set, so all three setters must be called before
   * build().
   */
  public static ProjectComplaintsBuilder.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three required bindings. Setters return this, so calls can be chained in any
   * order, and calling a setter twice keeps the last value.
   */
  private static final class Builder implements ProjectComplaintsBuilder.Component.Builder {
    private ProjectComplaintsInteractor.Input input;

    private ProjectComplaintsInteractor.Listener listener;

    private ProjectComplaintsBuilder.ParentComponent parentComponent;

    @Override
    public Builder input(ProjectComplaintsInteractor.Input input) {
      // Rejects null at the setter, so a null input fails here with a NullPointerException rather
      // than later inside a factory.
      this.input = Preconditions.checkNotNull(input);
      return this;
    }

    @Override
    public Builder listener(ProjectComplaintsInteractor.Listener listener) {
      this.listener = Preconditions.checkNotNull(listener);
      return this;
    }

    @Override
    public Builder parentComponent(ProjectComplaintsBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public ProjectComplaintsBuilder.Component build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called, so build() fails before anything is wired.
      Preconditions.checkBuilderRequirement(input, ProjectComplaintsInteractor.Input.class);
      Preconditions.checkBuilderRequirement(listener, ProjectComplaintsInteractor.Listener.class);
      Preconditions.checkBuilderRequirement(parentComponent, ProjectComplaintsBuilder.ParentComponent.class);
      return new ComponentImpl(parentComponent, input, listener);
    }
  }

  /**
   * One instance holds one graph. The memoized providers make the presenter, interactor and router
   * single instances within this component, not across components.
   */
  private static final class ComponentImpl implements ProjectComplaintsBuilder.Component {
    private Provider<ProjectComplaintsInteractor.Input> inputProvider;

    private Provider<ProjectComplaintsInteractor.Listener> listenerProvider;

    private Provider<TaskActivity> getTaskActivityProvider;

    private Provider<ProjectComplaintsPresenter> presenterProvider;

    private Provider<ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;

    private Provider<AssignmentProvider> getAssignmentProvider;

    private Provider<RequesterComplaintsInteractor> getRequesterComplaintsInteractorProvider;

    private Provider<ProjectComplaintsInteractor> interactorProvider;

    /**
     * Exposes this component itself as a binding so the router factory can receive it.
     */
    private Provider<ProjectComplaintsBuilder.Component> componentProvider;

    private Provider<ProjectComplaintsRouter> routerProvider;

    private ComponentImpl(ProjectComplaintsBuilder.ParentComponent parentComponent, ProjectComplaintsInteractor.Input input, ProjectComplaintsInteractor.Listener listenerParam) {

      initialize(parentComponent, input, listenerParam);

    }

    /**
     * Holds no value of its own. Each get() asks the parent again, so nothing is cached at this
     * level.
     */
    private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
      private final ProjectComplaintsBuilder.ParentComponent parentComponent;

      GetTaskActivityProvider(ProjectComplaintsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TaskActivity get() {
        // Throws NullPointerException if the parent component returns null for the activity.
        return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
      }
    }

    private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
      private final ProjectComplaintsBuilder.ParentComponent parentComponent;

      GetActivityIndicatorStateStreamProvider(ProjectComplaintsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ActivityIndicatorStateStream get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
      }
    }

    private static final class GetAssignmentProviderProvider implements Provider<AssignmentProvider> {
      private final ProjectComplaintsBuilder.ParentComponent parentComponent;

      GetAssignmentProviderProvider(ProjectComplaintsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AssignmentProvider get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentProvider());
      }
    }

    private static final class GetRequesterComplaintsInteractorProvider implements Provider<RequesterComplaintsInteractor> {
      private final ProjectComplaintsBuilder.ParentComponent parentComponent;

      GetRequesterComplaintsInteractorProvider(ProjectComplaintsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public RequesterComplaintsInteractor get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getRequesterComplaintsInteractor());
      }
    }

    /**
     * Order matters because each factory is given providers that must already be assigned. The
     * activity provider comes before the presenter. The presenter, input, listener and
     * parent-backed providers come before the interactor. The interactor and the component
     * provider come before the router.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProjectComplaintsBuilder.ParentComponent parentComponent, final ProjectComplaintsInteractor.Input input, final ProjectComplaintsInteractor.Listener listenerParam) {
      this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
      // DoubleCheck memoizes the first result, so the presenter passed to the interactor factory
      // and the one applied by inject() are the same object.
      this.presenterProvider = DoubleCheck.provider(ProjectComplaintsBuilder_Module_PresenterFactory.create(getTaskActivityProvider));
      // Wraps this, so the router receives the component that is serving it.
      this.componentProvider = InstanceFactory.<ProjectComplaintsBuilder.Component>create(this);
      this.inputProvider = InstanceFactory.<ProjectComplaintsInteractor.Input>create(input);
      this.listenerProvider = InstanceFactory.<ProjectComplaintsInteractor.Listener>create(listenerParam);
      this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
      this.getAssignmentProvider = new GetAssignmentProviderProvider(parentComponent);
      this.getRequesterComplaintsInteractorProvider = new GetRequesterComplaintsInteractorProvider(parentComponent);
      // Nothing is fetched from the parent until the interactor is first requested, for example
      // when the router provider builds the router.
      this.interactorProvider = DoubleCheck.provider(ProjectComplaintsBuilder_Module_InteractorFactory.create(inputProvider, listenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getAssignmentProvider, getRequesterComplaintsInteractorProvider));
      // The first router request triggers the interactor and presenter chain, and later calls
      // return the same router.
      this.routerProvider = DoubleCheck.provider(ProjectComplaintsBuilder_Module_RouterFactory.create(componentProvider, interactorProvider));
    }

    /**
     * Sets the presenter on an interactor the caller already holds. The presenter comes from the
     * same memoized provider used when the component builds its own interactor.
     */
    private ProjectComplaintsInteractor injectProjectComplaintsInteractor(ProjectComplaintsInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ProjectComplaintsInteractor interactor) {
      injectProjectComplaintsInteractor(interactor);
    }

    @Override
    public ProjectComplaintsRouter getProjectComplaintsRouter() {
      return routerProvider.get();
    }
  }
}
