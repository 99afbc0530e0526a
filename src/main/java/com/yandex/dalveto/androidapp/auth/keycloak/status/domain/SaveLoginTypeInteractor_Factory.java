/*
 * Supplies SaveLoginTypeInteractor to Dagger. Four Providers are stored at construction and
 * resolved in order on each get(), then newInstance passes the repository, type holder, user
 * manager and date-time provider to the interactor's constructor. Each call yields a new
 * interactor.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain;

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLoginTypeInteractor_Factory implements Factory<SaveLoginTypeInteractor> {
  private final Provider<LoginMetadataRepository> loginMetadataRepositoryProvider;

  /**
   * Yields the same LoginIdentityProviderTypeHolder type that
   * LoginIdentityProviderTypeHolder_Factory creates; whether every interactor shares one holder
   * depends on how the component binds that type.
   */
  private final Provider<LoginIdentityProviderTypeHolder> loginTypeProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Despite its name, this field is a Provider of DateTimeProvider; get() calls its get() to
   * obtain the DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public SaveLoginTypeInteractor_Factory(
      Provider<LoginMetadataRepository> loginMetadataRepositoryProvider,
      Provider<LoginIdentityProviderTypeHolder> loginTypeProvider,
      Provider<UserManager> userManagerProvider, Provider<DateTimeProvider> dateTimeProvider) {
    this.loginMetadataRepositoryProvider = loginMetadataRepositoryProvider;
    this.loginTypeProvider = loginTypeProvider;
    this.userManagerProvider = userManagerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  public static SaveLoginTypeInteractor_Factory create(
      Provider<LoginMetadataRepository> loginMetadataRepositoryProvider,
      Provider<LoginIdentityProviderTypeHolder> loginTypeProvider,
      Provider<UserManager> userManagerProvider, Provider<DateTimeProvider> dateTimeProvider) {
    return new SaveLoginTypeInteractor_Factory(loginMetadataRepositoryProvider, loginTypeProvider, userManagerProvider, dateTimeProvider);
  }

  /**
   * Builds the interactor from already resolved dependencies, bypassing the Providers, with
   * arguments passed by position.
   */
  public static SaveLoginTypeInteractor newInstance(
      LoginMetadataRepository loginMetadataRepository,
      LoginIdentityProviderTypeHolder loginTypeHolder, UserManager userManager,
      DateTimeProvider dateTimeProvider) {
    return new SaveLoginTypeInteractor(loginMetadataRepository, loginTypeHolder, userManager, dateTimeProvider);
  }

  @Override
  public SaveLoginTypeInteractor get() {
    return newInstance(loginMetadataRepositoryProvider.get(), loginTypeProvider.get(), userManagerProvider.get(), dateTimeProvider.get());
  }
}
