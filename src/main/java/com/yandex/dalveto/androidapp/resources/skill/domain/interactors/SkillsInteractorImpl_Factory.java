package com.yandex.dalveto.androidapp.resources.skill.domain.interactors;

import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsAPIRequests;
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsRepository;

import sf.e_2;

import zg.a_2;

/**
 * Each call to get() asks both providers again and builds a new SkillsInteractorImpl.
 */
public final class SkillsInteractorImpl_Factory implements e_2<SkillsInteractorImpl> {
  private final a_2<SkillsAPIRequests> skillsApiProvider;

  private final a_2<SkillsRepository> skillsRepositoryProvider;

  public SkillsInteractorImpl_Factory(a_2<SkillsAPIRequests> skillsApiProvider,
      a_2<SkillsRepository> skillsRepositoryProvider) {
    this.skillsApiProvider = skillsApiProvider;
    this.skillsRepositoryProvider = skillsRepositoryProvider;
  }

  @Override
  public SkillsInteractorImpl get() {
    return newInstance(skillsApiProvider.get(), skillsRepositoryProvider.get());
  }

  public static SkillsInteractorImpl_Factory create(a_2<SkillsAPIRequests> skillsApiProvider,
      a_2<SkillsRepository> skillsRepositoryProvider) {
    return new SkillsInteractorImpl_Factory(skillsApiProvider, skillsRepositoryProvider);
  }

  /**
   * Builds the interactor directly from ready instances, without going through the providers.
   */
  public static SkillsInteractorImpl newInstance(SkillsAPIRequests skillsApi,
      SkillsRepository skillsRepository) {
    return new SkillsInteractorImpl(skillsApi, skillsRepository);
  }
}
