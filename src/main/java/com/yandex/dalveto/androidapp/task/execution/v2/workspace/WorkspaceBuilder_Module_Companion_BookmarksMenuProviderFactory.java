/*
 * Wires the bookmarks MenuPlugin through WorkspaceBuilder.Module.Companion.bookmarksMenuProvider
 * rather than the Module method. It takes the same eight inputs in the same order. Its instances
 * keep only the eight Providers passed at construction. get() resolves each one, casts the value
 * and hands all of them to the static bookmarksMenuProvider. That method forwards them to the
 * Companion and turns a null result into a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuInvalidator;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_BookmarksMenuProviderFactory implements Factory {
   /**
    * The providers are only stored here; the first call to any of them happens inside get().
    */
   private final Provider presenterProvider;
   private final Provider activityIndicatorStateStreamProvider;
   private final Provider bookmarkGroupInfoConverterProvider;
   private final Provider bookmarksInteractorProvider;
   private final Provider menuInvalidatorProvider;
   private final Provider taskDerivedDataResolverProvider;
   private final Provider taskSuitePoolProvider;
   private final Provider workspaceVariablesProvider;

   /**
    * Arguments are positional and all of raw type Provider. A swapped pair compiles and only
    * shows up as a ClassCastException when get() casts the result.
    */
   public WorkspaceBuilder_Module_Companion_BookmarksMenuProviderFactory(Provider presenterProvider, Provider activityIndicatorStateStreamProvider, Provider bookmarkGroupInfoConverterProvider, Provider bookmarksInteractorProvider, Provider menuInvalidatorProvider, Provider taskDerivedDataResolverProvider, Provider taskSuitePoolProvider, Provider workspaceVariablesProvider) {
      this.presenterProvider = presenterProvider;
      this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
      this.bookmarkGroupInfoConverterProvider = bookmarkGroupInfoConverterProvider;
      this.bookmarksInteractorProvider = bookmarksInteractorProvider;
      this.menuInvalidatorProvider = menuInvalidatorProvider;
      this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
      this.taskSuitePoolProvider = taskSuitePoolProvider;
      this.workspaceVariablesProvider = workspaceVariablesProvider;
   }

   /**
    * Usable directly by code that already has the eight instances. A successful return is always
    * non-null, because checkNotNull throws before a null result can leave this method.
    */
   public static MenuPlugin bookmarksMenuProvider(WorkspacePresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream, BookmarkGroupInfoConverter bookmarkGroupInfoConverter, BookmarksInteractor bookmarksInteractor, MenuInvalidator menuInvalidator, CommonTaskDerivedDataResolver taskDerivedDataResolver, TaskSuitePoolProvider taskSuitePool, WorkspaceVariables workspaceVariables) {
      return (MenuPlugin)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.bookmarksMenuProvider(presenter, activityIndicatorStateStream, bookmarkGroupInfoConverter, bookmarksInteractor, menuInvalidator, taskDerivedDataResolver, taskSuitePool, workspaceVariables));
   }

   /**
    * Builds the factory exactly as the constructor does, with the provider order unchanged.
    */
   public static WorkspaceBuilder_Module_Companion_BookmarksMenuProviderFactory create(Provider presenterProvider, Provider activityIndicatorStateStreamProvider, Provider bookmarkGroupInfoConverterProvider, Provider bookmarksInteractorProvider, Provider menuInvalidatorProvider, Provider taskDerivedDataResolverProvider, Provider taskSuitePoolProvider, Provider workspaceVariablesProvider) {
      return new WorkspaceBuilder_Module_Companion_BookmarksMenuProviderFactory(presenterProvider, activityIndicatorStateStreamProvider, bookmarkGroupInfoConverterProvider, bookmarksInteractorProvider, menuInvalidatorProvider, taskDerivedDataResolverProvider, taskSuitePoolProvider, workspaceVariablesProvider);
   }

   @Override
   public MenuPlugin get() {
      // Arguments are evaluated left to right, so the presenter provider is asked first and the
      // workspace variables provider last. A provider that throws stops the rest from being asked.
      // Each call repeats all eight lookups and the Companion call, so whether two calls share one
      // plugin is left to the providers and to the Companion method.
      return bookmarksMenuProvider((WorkspacePresenter)this.presenterProvider.get(), (ActivityIndicatorStateStream)this.activityIndicatorStateStreamProvider.get(), (BookmarkGroupInfoConverter)this.bookmarkGroupInfoConverterProvider.get(), (BookmarksInteractor)this.bookmarksInteractorProvider.get(), (MenuInvalidator)this.menuInvalidatorProvider.get(), (CommonTaskDerivedDataResolver)this.taskDerivedDataResolverProvider.get(), (TaskSuitePoolProvider)this.taskSuitePoolProvider.get(), (WorkspaceVariables)this.workspaceVariablesProvider.get());
   }
}
