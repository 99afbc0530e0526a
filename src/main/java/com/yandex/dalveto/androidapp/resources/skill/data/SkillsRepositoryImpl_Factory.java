/*
 * Dagger factory that builds a SkillsRepositoryImpl from a DAO and sort preferences, each pulled
 * from its own Provider.
 */
package com.yandex.dalveto.androidapp.resources.skill.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillsRepositoryImpl_Factory implements Factory<SkillsRepositoryImpl> {
  private final Provider<SkillsDao> skillsDaoProvider;

  private final Provider<SkillsSortPreferences> sortPrefsProvider;

  public SkillsRepositoryImpl_Factory(Provider<SkillsDao> skillsDaoProvider,
      Provider<SkillsSortPreferences> sortPrefsProvider) {
    this.skillsDaoProvider = skillsDaoProvider;
    this.sortPrefsProvider = sortPrefsProvider;
  }

  @Override
  public SkillsRepositoryImpl get() {
    // Both providers are queried on every call, and a new repository is constructed each time
    // get() runs.
    return newInstance(skillsDaoProvider.get(), sortPrefsProvider.get());
  }

  public static SkillsRepositoryImpl_Factory create(Provider<SkillsDao> skillsDaoProvider,
      Provider<SkillsSortPreferences> sortPrefsProvider) {
    return new SkillsRepositoryImpl_Factory(skillsDaoProvider, sortPrefsProvider);
  }

  /**
   * Static entry point used when both dependencies are already at hand, bypassing the providers.
   */
  public static SkillsRepositoryImpl newInstance(SkillsDao skillsDao,
      SkillsSortPreferences sortPrefs) {
    return new SkillsRepositoryImpl(skillsDao, sortPrefs);
  }
}
