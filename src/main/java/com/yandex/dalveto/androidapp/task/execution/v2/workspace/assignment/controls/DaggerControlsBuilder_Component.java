/*
 * Wires the controls screen from a ControlsView and a ControlsBuilder.ParentComponent. The Builder
 * requires both values before build. ComponentImpl then links the providers in a fixed order: the
 * view doubles as the presenter, and the parent supplies the listener, the indicator stream, the
 * assignment variables and the sync stream. From these, cached providers are built for the
 * interactor and then the router. getControlsRouter triggers creation of the whole chain on first
 * use. inject only sets the presenter on an interactor supplied from outside.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerControlsBuilder_Component {
  private DaggerControlsBuilder_Component() {
  }

  /**
   * Each builder is independent. Every build yields a new ComponentImpl with its own cached
   * interactor and router.
   */
  public static ControlsBuilder.Component.Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements ControlsBuilder.Component {
    /**
     * Lets initialize hand the component itself to the router factory through componentProvider.
     */
    private final ComponentImpl componentImpl = this;

    private Provider componentProvider;

    private Provider presenterProvider;

    private Provider getControlsListenerProvider;

    private Provider getActivityIndicatorStateStreamProvider;

    private Provider getAssignmentVariablesProvider;

    private Provider getServicesSyncStreamProvider;

    private Provider interactorProvider;

    private Provider viewProvider;

    private Provider routerProvider;

    /**
     * Construction runs initialize immediately, so every provider field is set before any method
     * of the component can be called.
     */
    private ComponentImpl(ControlsBuilder.ParentComponent parentComponent, ControlsView view) {

      initialize(parentComponent, view);
    }

    /**
     * The order matters because each create call captures the current field values. Moving the
     * interactor line above the listener or presenter lines, or the router line above the
     * interactor line, would pass null providers into the factories.
     */
    private void initialize(final ControlsBuilder.ParentComponent parentComponent,
        final ControlsView view) {
      // InstanceFactory wraps the existing view, so every request returns that exact object and
      // never a new view.
      this.viewProvider = InstanceFactory.create(view);
      // The view also serves as the presenter.
      this.presenterProvider = DoubleCheck.provider(this.viewProvider);
      this.componentProvider = InstanceFactory.create(componentImpl);
      // These adapters read from the parent component lazily, only when the interactor factory
      // first resolves them.
      this.getControlsListenerProvider = new GetControlsListenerProvider(parentComponent);
      this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
      this.getAssignmentVariablesProvider = new GetAssignmentVariablesProvider(parentComponent);
      this.getServicesSyncStreamProvider = new GetServicesSyncStreamProvider(parentComponent);
      // DoubleCheck caches the first result, so the interactor is created at most once per
      // component, even if it is requested from several places.
      this.interactorProvider = DoubleCheck.provider(ControlsBuilder_Module_InteractorFactory.create(getControlsListenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getAssignmentVariablesProvider, getServicesSyncStreamProvider));
      // The router is cached the same way and shares the interactor cached above, so the router
      // and any other consumer see one interactor.
      this.routerProvider = DoubleCheck.provider(ControlsBuilder_Module_RouterFactory.create(componentProvider, viewProvider, interactorProvider));
    }

    @Override
    public void inject(ControlsInteractor interactor) {

      // Injection here covers only the presenter field through the members injector; the listener
      // and other dependencies arrive through the module method instead.
      injectControlsInteractor(interactor);
    }

    @Override
    public ControlsRouter getControlsRouter() {
      // The first call constructs the interactor and the router; later calls return the cached
      // router.
      return (ControlsRouter) routerProvider.get();
    }

    private ControlsInteractor injectControlsInteractor(ControlsInteractor instance) {
      // presenterProvider yields the view, so the injected presenter is the same object as the
      // component's view.
      Interactor_MembersInjector.injectPresenter(instance, (ControlsPresenter) presenterProvider.get());
      return instance;
    }

    private static final class GetControlsListenerProvider implements Provider {
      private final ControlsBuilder.ParentComponent parentComponent;

      GetControlsListenerProvider(ControlsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ControlsInteractor.Listener get() {
        // checkNotNullFromComponent throws a NullPointerException if the parent returns null. The
        // parent getter runs on every get, because this adapter caches nothing.
        return Preconditions.checkNotNullFromComponent(parentComponent.getControlsListener());
      }
    }

    private static final class GetActivityIndicatorStateStreamProvider implements Provider {
      private final ControlsBuilder.ParentComponent parentComponent;

      GetActivityIndicatorStateStreamProvider(ControlsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ActivityIndicatorStateStream get() {
        // Same pattern as the listener adapter: a lazy, uncached read from the parent that rejects
        // null.
        return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
      }
    }

    private static final class GetAssignmentVariablesProvider implements Provider {
      private final ControlsBuilder.ParentComponent parentComponent;

      GetAssignmentVariablesProvider(ControlsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AssignmentVariables get() {
        // A lazy, uncached read of the assignment variables from the parent; a null value throws.
        return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentVariables());
      }
    }

    private static final class GetServicesSyncStreamProvider implements Provider {
      private final ControlsBuilder.ParentComponent parentComponent;

      GetServicesSyncStreamProvider(ControlsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ServicesSyncStream get() {
        // A lazy, uncached read of the services sync stream from the parent; a null value throws.
        return Preconditions.checkNotNullFromComponent(parentComponent.getServicesSyncStream());
      }
    }
  }

  /**
   * Collects the two inputs the component cannot create itself; a setter called twice keeps only
   * the last value.
   */
  private static final class Builder implements ControlsBuilder.Component.Builder {
    private ControlsView view;

    private ControlsBuilder.ParentComponent parentComponent;

    @Override
    public ControlsBuilder.Component.Builder view(ControlsView view) {
      // Rejects null at once, so a missing view can only come from never calling this setter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ControlsBuilder.Component.Builder parentComponent(
        ControlsBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public ControlsBuilder.Component build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type if the
      // view or the parent component was never set.
      Preconditions.checkBuilderRequirement(view, ControlsView.class);
      Preconditions.checkBuilderRequirement(parentComponent, ControlsBuilder.ParentComponent.class);
      // The parent component and the view reach the constructor in that order, matching its
      // parameter list.
      return new ComponentImpl(parentComponent, view);
    }
  }
}
