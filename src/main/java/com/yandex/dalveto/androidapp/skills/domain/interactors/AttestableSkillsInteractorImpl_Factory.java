package com.yandex.dalveto.androidapp.skills.domain.interactors;

import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsApi;
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsRepository;

import sf.e_2;

import zg.a_2;

/**
 * Unlike the module factories, this one calls the AttestableSkillsInteractorImpl constructor
 * directly and does not pass the result through i_2.e.
 */
public final class AttestableSkillsInteractorImpl_Factory implements e_2<AttestableSkillsInteractorImpl> {
  private final a_2<AttestableSkillsApi> apiProvider;

  private final a_2<AttestableSkillsRepository> repositoryProvider;

  public AttestableSkillsInteractorImpl_Factory(a_2<AttestableSkillsApi> apiProvider,
      a_2<AttestableSkillsRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AttestableSkillsInteractorImpl_Factory create(
      a_2<AttestableSkillsApi> apiProvider,
      a_2<AttestableSkillsRepository> repositoryProvider) {
    return new AttestableSkillsInteractorImpl_Factory(apiProvider, repositoryProvider);
  }

  /**
   * Builds the interactor from instances the caller already holds. The order is fixed: api first,
   * then repository.
   */
  public static AttestableSkillsInteractorImpl newInstance(AttestableSkillsApi api,
      AttestableSkillsRepository repository) {
    return new AttestableSkillsInteractorImpl(api, repository);
  }

  @Override
  public AttestableSkillsInteractorImpl get() {
    return newInstance(apiProvider.get(), repositoryProvider.get());
  }
}
