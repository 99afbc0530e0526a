/*
 * Dagger factory that builds SkillsInteractorImpl from two providers. get pulls a
 * SkillsAPIRequests and a SkillsRepository from the providers on every call and passes them to
 * newInstance. Each call therefore builds a new interactor, whose dependencies are shared only if
 * the providers cache them. create and the constructor only store the providers.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.interactors;

import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsAPIRequests;
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillsInteractorImpl_Factory implements Factory<SkillsInteractorImpl> {
  private final Provider<SkillsAPIRequests> skillsApiProvider;

  private final Provider<SkillsRepository> skillsRepositoryProvider;

  public SkillsInteractorImpl_Factory(Provider<SkillsAPIRequests> skillsApiProvider,
      Provider<SkillsRepository> skillsRepositoryProvider) {
    this.skillsApiProvider = skillsApiProvider;
    this.skillsRepositoryProvider = skillsRepositoryProvider;
  }

  @Override
  public SkillsInteractorImpl get() {
    return newInstance(skillsApiProvider.get(), skillsRepositoryProvider.get());
  }

  public static SkillsInteractorImpl_Factory create(Provider<SkillsAPIRequests> skillsApiProvider,
      Provider<SkillsRepository> skillsRepositoryProvider) {
    return new SkillsInteractorImpl_Factory(skillsApiProvider, skillsRepositoryProvider);
  }

  public static SkillsInteractorImpl newInstance(SkillsAPIRequests skillsApi,
      SkillsRepository skillsRepository) {
    // Lets a caller that already holds both dependencies build the interactor without going
    // through providers.
    return new SkillsInteractorImpl(skillsApi, skillsRepository);
  }
}
