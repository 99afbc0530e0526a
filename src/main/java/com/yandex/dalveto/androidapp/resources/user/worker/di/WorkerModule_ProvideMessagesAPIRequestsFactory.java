/*
 * Supplies MessagesAPIRequests by forwarding get() to WorkerModule.provideMessagesAPIRequests,
 * which gets the client from the overridable createMessagesAPIRequests hook.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.messages.data.MessagesAPIRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideMessagesAPIRequestsFactory implements Factory<MessagesAPIRequests> {
  private final WorkerModule module;

  public WorkerModule_ProvideMessagesAPIRequestsFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public MessagesAPIRequests get() {
    return provideMessagesAPIRequests(module);
  }

  public static WorkerModule_ProvideMessagesAPIRequestsFactory create(WorkerModule module) {
    return new WorkerModule_ProvideMessagesAPIRequestsFactory(module);
  }

  /**
   * If an overridden hook returns null, checkNotNullFromProvides throws NullPointerException
   * instead of handing null to the caller.
   */
  public static MessagesAPIRequests provideMessagesAPIRequests(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesAPIRequests());
  }
}
