/*
 * Dagger members injector that sets the badge use case field on a ReservedTasksCountView by direct
 * assignment, drawing a value from the provider on every injectMembers call.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservedTasksCountView_MembersInjector implements MembersInjector {
  private final Provider reservedTasksBadgeUpdatesUseCaseProvider;

  public ReservedTasksCountView_MembersInjector(
      Provider reservedTasksBadgeUpdatesUseCaseProvider) {
    this.reservedTasksBadgeUpdatesUseCaseProvider = reservedTasksBadgeUpdatesUseCaseProvider;
  }

  public static MembersInjector create(
      Provider reservedTasksBadgeUpdatesUseCaseProvider) {
    return new ReservedTasksCountView_MembersInjector(reservedTasksBadgeUpdatesUseCaseProvider);
  }

  public static void injectReservedTasksBadgeUpdatesUseCase(ReservedTasksCountView instance,
      ReservedTasksBadgeUpdatesUseCase reservedTasksBadgeUpdatesUseCase) {
    // This is a direct field assignment, so the field must not be private.
    instance.reservedTasksBadgeUpdatesUseCase = reservedTasksBadgeUpdatesUseCase;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a ReservedTasksCountView makes this cast throw ClassCastException.
    injectMembers((ReservedTasksCountView) instance);
  }

  public void injectMembers(ReservedTasksCountView instance) {
    injectReservedTasksBadgeUpdatesUseCase(instance, (ReservedTasksBadgeUpdatesUseCase) reservedTasksBadgeUpdatesUseCaseProvider.get());
  }
}
