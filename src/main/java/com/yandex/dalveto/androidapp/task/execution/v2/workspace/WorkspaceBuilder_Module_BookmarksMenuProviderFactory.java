/*
 * Supplies the bookmarks MenuPlugin as a Dagger Factory. The constructor or create() stores eight
 * Providers without calling them. Each get() then asks every provider for a value, casts it to its
 * expected type and passes all eight to the static bookmarksMenuProvider. That method forwards
 * them to WorkspaceBuilder.Module.bookmarksMenuProvider. It returns the plugin only if the result
 * is non-null; a null result makes Preconditions.checkNotNull throw NullPointerException. Apart
 * from the final provider references the class holds no state.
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

public final class WorkspaceBuilder_Module_BookmarksMenuProviderFactory implements Factory {
   /**
    * Nothing is fetched from these providers until get() runs, so building the factory never
    * creates any of its dependencies.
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
    * All eight arguments share the raw Provider type, so they are matched by position only.
    * Swapping two still compiles, but it fails with a ClassCastException on the first get().
    */
   public WorkspaceBuilder_Module_BookmarksMenuProviderFactory(Provider presenterProvider, Provider activityIndicatorStateStreamProvider, Provider bookmarkGroupInfoConverterProvider, Provider bookmarksInteractorProvider, Provider menuInvalidatorProvider, Provider taskDerivedDataResolverProvider, Provider taskSuitePoolProvider, Provider workspaceVariablesProvider) {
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
    * Lets a caller that already holds the eight objects build the plugin without any Provider. The
    * module method's result is checked, so this never returns null.
    */
   public static MenuPlugin bookmarksMenuProvider(WorkspacePresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream, BookmarkGroupInfoConverter bookmarkGroupInfoConverter, BookmarksInteractor bookmarksInteractor, MenuInvalidator menuInvalidator, CommonTaskDerivedDataResolver taskDerivedDataResolver, TaskSuitePoolProvider taskSuitePool, WorkspaceVariables workspaceVariables) {
      return (MenuPlugin)Preconditions.checkNotNull(WorkspaceBuilder.Module.bookmarksMenuProvider(presenter, activityIndicatorStateStream, bookmarkGroupInfoConverter, bookmarksInteractor, menuInvalidator, taskDerivedDataResolver, taskSuitePool, workspaceVariables));
   }

   /**
    * Gives the same result as the constructor, with the providers in the same order.
    */
   public static WorkspaceBuilder_Module_BookmarksMenuProviderFactory create(Provider presenterProvider, Provider activityIndicatorStateStreamProvider, Provider bookmarkGroupInfoConverterProvider, Provider bookmarksInteractorProvider, Provider menuInvalidatorProvider, Provider taskDerivedDataResolverProvider, Provider taskSuitePoolProvider, Provider workspaceVariablesProvider) {
      return new WorkspaceBuilder_Module_BookmarksMenuProviderFactory(presenterProvider, activityIndicatorStateStreamProvider, bookmarkGroupInfoConverterProvider, bookmarksInteractorProvider, menuInvalidatorProvider, taskDerivedDataResolverProvider, taskSuitePoolProvider, workspaceVariablesProvider);
   }

   @Override
   public MenuPlugin get() {
      // Java evaluates arguments left to right, so the providers are asked in field order, from
      // presenter to workspace variables. If one throws, the providers after it are not asked and
      // no plugin is built. Every call asks all eight providers again and calls the module method
      // again. Whether two calls share one plugin therefore depends on those providers and on the
      // module method, not on this class.
      return bookmarksMenuProvider((WorkspacePresenter)this.presenterProvider.get(), (ActivityIndicatorStateStream)this.activityIndicatorStateStreamProvider.get(), (BookmarkGroupInfoConverter)this.bookmarkGroupInfoConverterProvider.get(), (BookmarksInteractor)this.bookmarksInteractorProvider.get(), (MenuInvalidator)this.menuInvalidatorProvider.get(), (CommonTaskDerivedDataResolver)this.taskDerivedDataResolverProvider.get(), (TaskSuitePoolProvider)this.taskSuitePoolProvider.get(), (WorkspaceVariables)this.workspaceVariablesProvider.get());
   }
}
