/*
 * Supplies the MenuPluginPoint for an assignment. get() wraps the plugins provider in a Lazy,
 * fetches the activity, the activity indicator stream and the services sync stream, and passes all
 * four to AssignmentBuilder.Module.assignmentMenuPluginPoint. The static assignmentMenuPluginPoint
 * applies the non-null check and can be called directly with values already in hand.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.Lazy;

/**
 * Assignment counterpart of the workspace menu factory. It has the same four inputs and return
 * type; only the module method it calls differs.
 */
public final class AssignmentBuilder_Module_AssignmentMenuPluginPointFactory implements Factory {
  /**
   * Never called by this class itself. DoubleCheck.lazy wraps it, so the plugins are fetched only
   * when the Lazy is first read, and at most once for that Lazy.
   */
  private final Provider pluginsProvider;

  private final Provider activityProvider;

  private final Provider activityIndicatorStateStreamProvider;

  private final Provider servicesSyncStreamProvider;

  /**
   * Stores the providers without calling any of them, so none is needed until get() runs.
   */
  public AssignmentBuilder_Module_AssignmentMenuPluginPointFactory(
      Provider pluginsProvider, Provider activityProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider servicesSyncStreamProvider) {
    this.pluginsProvider = pluginsProvider;
    this.activityProvider = activityProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.servicesSyncStreamProvider = servicesSyncStreamProvider;
  }

  /**
   * A new Lazy is built on every call. Two menu plugin points from this factory therefore do not
   * share a cached plugins value.
   */
  @Override
  public MenuPluginPoint get() {
    // The plugins provider goes to DoubleCheck.lazy whole. The other three are fetched on each call, left to
    // right, and cast, so a wrong type throws ClassCastException here.
    return assignmentMenuPluginPoint(DoubleCheck.lazy(pluginsProvider), (TaskActivity) activityProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (ServicesSyncStream) servicesSyncStreamProvider.get());
  }

  /**
   * Shorthand for the constructor. Each call yields a separate factory.
   */
  public static AssignmentBuilder_Module_AssignmentMenuPluginPointFactory create(
      Provider pluginsProvider, Provider activityProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider servicesSyncStreamProvider) {
    return new AssignmentBuilder_Module_AssignmentMenuPluginPointFactory(pluginsProvider, activityProvider, activityIndicatorStateStreamProvider, servicesSyncStreamProvider);
  }

  public static MenuPluginPoint assignmentMenuPluginPoint(Lazy plugins,
      TaskActivity activity, ActivityIndicatorStateStream activityIndicatorStateStream,
      ServicesSyncStream servicesSyncStream) {
    // Throws NullPointerException if the module returns null. Nothing is cached, so each call asks
    // the module again.
    return (MenuPluginPoint) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.assignmentMenuPluginPoint(plugins, activity, activityIndicatorStateStream, servicesSyncStream));
  }
}
