package com.yandex.dalveto.androidapp.resources.experiments.data;

import sf.e_2;

import zg.a_2;

public final class LocalExperimentsRepositoryImpl_Factory implements e_2 {
  private final a_2 prefsProvider;

  public LocalExperimentsRepositoryImpl_Factory(
      a_2 prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocalExperimentsRepositoryImpl get() {
    // The cast is checked at each get(), not at construction, so a wrongly typed source fails here
    // with ClassCastException.
    return newInstance((LocalExperimentsPreferences) prefsProvider.get());
  }

  public static LocalExperimentsRepositoryImpl_Factory create(
      a_2 prefsProvider) {
    return new LocalExperimentsRepositoryImpl_Factory(prefsProvider);
  }

  public static LocalExperimentsRepositoryImpl newInstance(LocalExperimentsPreferences prefs) {
    return new LocalExperimentsRepositoryImpl(prefs);
  }
}
