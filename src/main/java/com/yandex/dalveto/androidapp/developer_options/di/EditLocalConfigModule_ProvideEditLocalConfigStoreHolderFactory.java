/*
 * Dagger factory for the edit-local-config ViewModel. It keeps the module and six raw Providers.
 * On each get() it pulls one value from every provider, casts each to the type the module method
 * expects, and hands them to provideEditLocalConfigStoreHolder. The static create and provide
 * methods let callers build the factory, or the value, without an instance. A null returned by the
 * module becomes an error through checkNotNullFromProvides instead of being passed on.
 */
package com.yandex.dalveto.androidapp.developer_options.di;

import androidx.lifecycle.ViewModel;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvRepository;
import com.yandex.dalveto.androidapp.utils.IdGenerator;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory implements Factory<ViewModel> {
  private final EditLocalConfigModule module;

  /**
   * The providers are raw and untyped, and only the casts in get() decide their types. A provider
   * wired to the wrong type therefore fails with ClassCastException only when get() runs.
   */
  private final Provider localConfigRepositoryProvider;

  private final Provider envRepositoryProvider;

  private final Provider appVersionRepositoryProvider;

  private final Provider routerProvider;

  private final Provider idGeneratorProvider;

  private final Provider dateTimeProviderProvider;

  public EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory(EditLocalConfigModule module, Provider localConfigRepositoryProvider, Provider envRepositoryProvider, Provider appVersionRepositoryProvider, Provider routerProvider, Provider idGeneratorProvider, Provider dateTimeProviderProvider) {
    this.module = module;
    this.localConfigRepositoryProvider = localConfigRepositoryProvider;
    this.envRepositoryProvider = envRepositoryProvider;
    this.appVersionRepositoryProvider = appVersionRepositoryProvider;
    this.routerProvider = routerProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.dateTimeProviderProvider = dateTimeProviderProvider;
  }

  /**
   * Asks every provider again on each call, so any caching is left to the providers and the
   * module. The values are pulled in parameter order: repository, env, app version, router, id
   * generator, date time.
   */
  @Override
  public ViewModel get() {
    return provideEditLocalConfigStoreHolder(module, (LocalConfigRepository) localConfigRepositoryProvider.get(), (EnvRepository) envRepositoryProvider.get(), (AppVersionRepository) appVersionRepositoryProvider.get(), (MainSmartRouter) routerProvider.get(), (IdGenerator) idGeneratorProvider.get(), (DateTimeProvider) dateTimeProviderProvider.get());
  }

  public static EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory create(EditLocalConfigModule module, Provider localConfigRepositoryProvider, Provider envRepositoryProvider, Provider appVersionRepositoryProvider, Provider routerProvider, Provider idGeneratorProvider, Provider dateTimeProviderProvider) {
    return new EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory(module, localConfigRepositoryProvider, envRepositoryProvider, appVersionRepositoryProvider, routerProvider, idGeneratorProvider, dateTimeProviderProvider);
  }

  /**
   * Static, so it can be called when the arguments are already at hand. Its parameter order must
   * match that of the module method.
   */
  public static ViewModel provideEditLocalConfigStoreHolder(EditLocalConfigModule instance, LocalConfigRepository localConfigRepository, EnvRepository envRepository, AppVersionRepository appVersionRepository, MainSmartRouter router, IdGenerator idGenerator, DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditLocalConfigStoreHolder(localConfigRepository, envRepository, appVersionRepository, router, idGenerator, dateTimeProvider));
  }
}
