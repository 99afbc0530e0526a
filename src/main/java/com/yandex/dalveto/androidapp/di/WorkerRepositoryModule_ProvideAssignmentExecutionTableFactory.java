/*
 * Dagger factory for AssignmentExecutionTable, the same type that the assignment execution
 * repository factory in this package takes as its input.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The table is built by WorkerRepositoryModule from the SupportSQLiteOpenHelper value and the project tags repository.
 * Both providers are read on every get(), and nothing is cached.
 */
public final class WorkerRepositoryModule_ProvideAssignmentExecutionTableFactory implements Factory<AssignmentExecutionTable> {
  private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

  private final Provider<ProjectTagsRepository> projectTagsRepositoryProvider;

  public WorkerRepositoryModule_ProvideAssignmentExecutionTableFactory(
      Provider<SupportSQLiteOpenHelper> dbHelperProvider,
      Provider<ProjectTagsRepository> projectTagsRepositoryProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.projectTagsRepositoryProvider = projectTagsRepositoryProvider;
  }

  @Override
  public AssignmentExecutionTable get() {
    // The open helper is read before the tags repository, matching the parameter order of the
    // module method.
    return provideAssignmentExecutionTable(dbHelperProvider.get(), projectTagsRepositoryProvider.get());
  }

  /**
   * create() and the constructor do the same thing: they store both providers without reading
   * them.
   */
  public static WorkerRepositoryModule_ProvideAssignmentExecutionTableFactory create(
      Provider<SupportSQLiteOpenHelper> dbHelperProvider,
      Provider<ProjectTagsRepository> projectTagsRepositoryProvider) {
    return new WorkerRepositoryModule_ProvideAssignmentExecutionTableFactory(dbHelperProvider, projectTagsRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both values. The module's return value is checked,
   * and a null ends in a NullPointerException instead of being handed on.
   */
  public static AssignmentExecutionTable provideAssignmentExecutionTable(SupportSQLiteOpenHelper dbHelper,
      ProjectTagsRepository projectTagsRepository) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideAssignmentExecutionTable(dbHelper, projectTagsRepository));
  }
}
