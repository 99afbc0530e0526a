package com.yandex.dalveto.androidapp.storage.skill;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

/**
 * Each get builds a new SkillsTable with the helper taken from the provider at that moment.
 * Nothing is cached here.
 */
public final class SkillsTable_Factory implements b_2<SkillsTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  public SkillsTable_Factory(a_2<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public SkillsTable get() {
    return new SkillsTable(dbHelperProvider.get());
  }

  public static b_2<SkillsTable> create(a_2<WorkerDBHelper> dbHelperProvider) {
    return new SkillsTable_Factory(dbHelperProvider);
  }

  /**
   * Same construction, for callers that already hold the helper.
   */
  public static SkillsTable newSkillsTable( WorkerDBHelper dbHelper) {
    return new SkillsTable(dbHelper);
  }
}
