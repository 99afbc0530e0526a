/*
 * Dagger factory for SkillsTable. get asks the provider for a WorkerDBHelper on each call and
 * builds a new table from it, while newSkillsTable builds one from a helper it is given directly.
 */
package com.yandex.dalveto.androidapp.storage.skill;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class SkillsTable_Factory implements Factory<SkillsTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  public SkillsTable_Factory(Provider<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public SkillsTable get() {
    return new SkillsTable(dbHelperProvider.get());
  }

  public static Factory<SkillsTable> create(Provider<WorkerDBHelper> dbHelperProvider) {
    return new SkillsTable_Factory(dbHelperProvider);
  }

  /**
   * Skips the provider, for callers that already hold a helper.
   */
  public static SkillsTable newSkillsTable( WorkerDBHelper dbHelper) {
    return new SkillsTable(dbHelper);
  }
}
