/*
 * Produces a UserRepository for the Dagger graph from two inputs, a Context and an IdGenerator.
 * Each is drawn from its own provider when get() runs and passed to the static
 * PreferencesModule.getUserRepository.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.UserRepository;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Held alongside contextProvider. Both must be supplied to the constructor or create(), and
   * neither is called before get().
   */
  private final Provider<IdGenerator> idGeneratorProvider;

  public PreferencesModule_GetUserRepositoryFactory(Provider<Context> contextProvider,
      Provider<IdGenerator> idGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.idGeneratorProvider = idGeneratorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Context provider is queried before the
   * IdGenerator provider. If the first one throws, the second is never called.
   */
  @Override
  public UserRepository get() {
    return getUserRepository(contextProvider.get(), idGeneratorProvider.get());
  }

  public static PreferencesModule_GetUserRepositoryFactory create(
      Provider<Context> contextProvider, Provider<IdGenerator> idGeneratorProvider) {
    return new PreferencesModule_GetUserRepositoryFactory(contextProvider, idGeneratorProvider);
  }

  public static UserRepository getUserRepository(Context context, IdGenerator idGenerator) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.getUserRepository(context, idGenerator));
  }
}
