/*
 * Assembles the skip-task screen's object graph. A Builder collects an Input, a Listener and a
 * ParentComponent, and build() hands them to ComponentImpl, which wires every provider once in
 * initialize. The presenter, interactor and router are each wrapped in DoubleCheck, so one
 * component hands out a single instance of each. TaskActivity, StandardErrorHandlers,
 * ActivityIndicatorStateStream and AssignmentManager are fetched from the parent component on
 * every request. The router needs the interactor, which needs the presenter, so the first
 * getSkipTaskRouter call creates all three lazily in that order.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSkipTaskBuilder_Component {
  private DaggerSkipTaskBuilder_Component() {
  }

  // Returns a fresh builder on each call. Builders share nothing, so each build() yields an
  // independent graph with its own cached presenter, interactor and router.
  public static SkipTaskBuilder.Component.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SkipTaskBuilder.Component.Builder {
    private SkipTaskInteractor.Input input;

    private SkipTaskInteractor.Listener listener;

    private SkipTaskBuilder.ParentComponent parentComponent;

    @Override
    public SkipTaskBuilder.Component build() {
      // All three setters must be called before build(). A missing one makes
      // checkBuilderRequirement throw IllegalStateException naming the absent type, instead of
      // failing later inside a provider.
      Preconditions.checkBuilderRequirement(input, SkipTaskInteractor.Input.class);
      Preconditions.checkBuilderRequirement(listener, SkipTaskInteractor.Listener.class);
      Preconditions.checkBuilderRequirement(parentComponent, SkipTaskBuilder.ParentComponent.class);
      return new ComponentImpl(parentComponent, input, listener);
    }

    @Override
    public Builder input(SkipTaskInteractor.Input input) {
      // Null is rejected here in the setter, so build() only has to catch values that were never
      // set, not nulls.
      this.input = Preconditions.checkNotNull(input);
      return this;
    }

    @Override
    public Builder listener(SkipTaskInteractor.Listener listener) {
      this.listener = Preconditions.checkNotNull(listener);
      return this;
    }

    @Override
    public Builder parentComponent(SkipTaskBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }

  private static final class ComponentImpl implements SkipTaskBuilder.Component {
    /**
     * Self-reference wrapped by InstanceFactory, so the router factory receives this very
     * component as its SkipTaskBuilder.Component dependency.
     */
    private final ComponentImpl componentImpl = this;

    /**
     * Raw Provider fields, each assigned once in initialize and only read afterwards, so a
     * component's wiring is fixed at construction.
     */
    private Provider getTaskActivityProvider;

    private Provider getStandardErrorHandlersProvider;

    private Provider presenterProvider;

    private Provider componentProvider;

    private Provider inputProvider;

    private Provider listenerProvider;

    private Provider getActivityIndicatorStateStreamProvider;

    private Provider getAssignmentManagerProvider;

    private Provider interactorProvider;

    private Provider routerProvider;

    private ComponentImpl(SkipTaskBuilder.ParentComponent parentComponent,
        SkipTaskInteractor.Input input, SkipTaskInteractor.Listener listener) {

      initialize(parentComponent, input, listener);
    }

    /**
     * Order matters because each provider must be assigned before a factory that depends on it
     * captures it. presenterProvider comes before interactorProvider, and interactorProvider
     * before routerProvider. The factories only store providers, so no presenter, interactor or
     * router is created here.
     */
    private void initialize(final SkipTaskBuilder.ParentComponent parentComponent,
        final SkipTaskInteractor.Input input, final SkipTaskInteractor.Listener listener) {
      this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
      this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponent);
      // DoubleCheck memoizes: the first get() runs the factory and later calls return that same
      // presenter. The interactor built through interactorProvider and the one passed to inject
      // therefore share one presenter.
      this.presenterProvider = DoubleCheck.provider(SkipTaskBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider));
      // InstanceFactory returns the wrapped object unchanged on every get(), the same for the
      // input and listener below.
      this.componentProvider = InstanceFactory.create(componentImpl);
      this.inputProvider = InstanceFactory.create(input);
      this.listenerProvider = InstanceFactory.create(listener);
      this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
      this.getAssignmentManagerProvider = new GetAssignmentManagerProvider(parentComponent);
      this.interactorProvider = DoubleCheck.provider(SkipTaskBuilder_Module_InteractorFactory.create(inputProvider, listenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getAssignmentManagerProvider));
      // Building the router calls interactorProvider.get(), so the first router request also
      // builds the interactor and, through it, the presenter.
      this.routerProvider = DoubleCheck.provider(SkipTaskBuilder_Module_RouterFactory.create(componentProvider, interactorProvider));
    }

    @Override
    public void inject(SkipTaskInteractor interactor) {
      injectSkipTaskInteractor(interactor);
    }

    @Override
    public SkipTaskRouter getSkipTaskRouter() {
      // The cast is needed because the field is a raw Provider. Repeated calls return the same
      // router.
      return (SkipTaskRouter) routerProvider.get();
    }

    private SkipTaskInteractor injectSkipTaskInteractor(SkipTaskInteractor instance) {
      // Sets the memoized presenter on an interactor created outside this component, through the
      // Interactor base-class injector.
      Interactor_MembersInjector.injectPresenter(instance, (SkipTaskPresenter) presenterProvider.get());
      return instance;
    }

    /**
     * Unscoped: each get() asks the parent component again. checkNotNullFromComponent throws
     * NullPointerException if the parent returns null.
     */
    @SuppressWarnings("unchecked")
    private static final class GetTaskActivityProvider implements Provider {
      private final SkipTaskBuilder.ParentComponent parentComponent;

      GetTaskActivityProvider(SkipTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TaskActivity get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
      }
    }

    @SuppressWarnings("unchecked")
    private static final class GetStandardErrorHandlersProvider implements Provider {
      private final SkipTaskBuilder.ParentComponent parentComponent;

      GetStandardErrorHandlersProvider(SkipTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StandardErrorHandlers get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
      }
    }

    /**
     * Same pattern as the activity provider: no caching, and a null stream from the parent raises
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static final class GetActivityIndicatorStateStreamProvider implements Provider {
      private final SkipTaskBuilder.ParentComponent parentComponent;

      GetActivityIndicatorStateStreamProvider(SkipTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ActivityIndicatorStateStream get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
      }
    }

    /**
     * Also uncached, so every interactor creation that reaches here asks the parent for the
     * AssignmentManager again.
     */
    @SuppressWarnings("unchecked")
    private static final class GetAssignmentManagerProvider implements Provider {
      private final SkipTaskBuilder.ParentComponent parentComponent;

      GetAssignmentManagerProvider(SkipTaskBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AssignmentManager get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentManager());
      }
    }
  }
}
