/*
 * Supplies SkillsAPIRequests by calling the WorkerModule's no-argument provideSkillsAPIRequests on
 * every get, with no other dependency and no cached instance between calls.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsAPIRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideSkillsAPIRequestsFactory implements Factory<SkillsAPIRequests> {
  private final WorkerModule module;

  public WorkerModule_ProvideSkillsAPIRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public SkillsAPIRequests get() {
    return provideSkillsAPIRequests(module);
  }

  public static WorkerModule_ProvideSkillsAPIRequestsFactory create(WorkerModule module) {
    return new WorkerModule_ProvideSkillsAPIRequestsFactory(module);
  }

  public static SkillsAPIRequests provideSkillsAPIRequests(WorkerModule instance) {
    // A null from the module raises NullPointerException here instead of being returned to
    // whatever injects SkillsAPIRequests.
    return Preconditions.checkNotNull(instance.provideSkillsAPIRequests());
  }
}
