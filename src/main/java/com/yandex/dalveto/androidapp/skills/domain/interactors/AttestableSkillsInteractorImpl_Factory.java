/*
 * Creates an AttestableSkillsInteractorImpl from an AttestableSkillsApi and an
 * AttestableSkillsRepository, each fetched from its own provider when get() is called.
 */
package com.yandex.dalveto.androidapp.skills.domain.interactors;

import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsApi;
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the module factories, this one calls the AttestableSkillsInteractorImpl constructor
 * directly and does not pass the result through Preconditions.checkNotNullFromProvides.
 */
public final class AttestableSkillsInteractorImpl_Factory implements Factory<AttestableSkillsInteractorImpl> {
  /**
   * Both providers are stored unresolved, and nothing is fetched until get().
   */
  private final Provider<AttestableSkillsApi> apiProvider;

  private final Provider<AttestableSkillsRepository> repositoryProvider;

  public AttestableSkillsInteractorImpl_Factory(Provider<AttestableSkillsApi> apiProvider,
      Provider<AttestableSkillsRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AttestableSkillsInteractorImpl_Factory create(
      Provider<AttestableSkillsApi> apiProvider,
      Provider<AttestableSkillsRepository> repositoryProvider) {
    return new AttestableSkillsInteractorImpl_Factory(apiProvider, repositoryProvider);
  }

  /**
   * For callers that already hold the api and the repository: it calls the constructor with them
   * in that order and adds no null check of its own.
   */
  public static AttestableSkillsInteractorImpl newInstance(AttestableSkillsApi api,
      AttestableSkillsRepository repository) {
    return new AttestableSkillsInteractorImpl(api, repository);
  }

  @Override
  public AttestableSkillsInteractorImpl get() {
    // Fetches the api before the repository, then builds a new interactor with `new` on every
    // call, so instances are not shared between get() calls.
    return newInstance(apiProvider.get(), repositoryProvider.get());
  }
}
