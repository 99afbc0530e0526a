/*
 * Wires the achievements overview screen. A builder collects the external dependencies and an
 * optional module, and the resulting component turns those dependencies into providers for the
 * store, the presenter and a view-model factory. Values flow from AchievementsOverviewDeps through
 * small delegating providers into the store factory, then the presenter factory, then a one-entry
 * class-to-provider map that feeds the view-model factory. The store and the view-model factory
 * are cached per component, but the presenter is not. inject() then pushes the view-model factory
 * and a map of dependency interfaces into the fragment.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.achievements.di.awards.AchievementAwardsDeps;
import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewFragment;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewFragment_MembersInjector;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewPresenter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import dependencies.AppDependencies;

import java.util.Map;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

/**
 * The private constructor means this class is never instantiated; builder() is the only way in.
 */
public final class DaggerAchievementsOverviewComponent {
  private DaggerAchievementsOverviewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AchievementsOverviewDeps achievementsOverviewDeps;

    private AchievementsOverviewModule achievementsOverviewModule;

    private Builder() {
    }

    public Builder achievementsOverviewDeps(AchievementsOverviewDeps achievementsOverviewDeps) {
      // Passing null throws at once, so a bad argument fails at the call that set it rather than
      // later in build().
      this.achievementsOverviewDeps = Preconditions.checkNotNull(achievementsOverviewDeps);
      return this;
    }

    public Builder achievementsOverviewModule(AchievementsOverviewModule achievementsOverviewModule) {
      this.achievementsOverviewModule = Preconditions.checkNotNull(achievementsOverviewModule);
      return this;
    }

    public AchievementsOverviewComponent build() {
      // The module is optional: if none was given, a default module is created, so callers only
      // set one to substitute their own.
      if(achievementsOverviewModule == null) {
        this.achievementsOverviewModule = new AchievementsOverviewModule();
      }
      // The deps are mandatory, so if achievementsOverviewDeps() was never called, this throws an
      // IllegalStateException that names AchievementsOverviewDeps.
      Preconditions.checkBuilderRequirement(achievementsOverviewDeps, AchievementsOverviewDeps.class);
      return new AchievementsOverviewComponentImpl(achievementsOverviewModule, achievementsOverviewDeps);
    }
  }

  private static final class AchievementsOverviewComponentImpl implements AchievementsOverviewComponent {
    /**
     * Kept so that component methods such as getAchievementsInteractor() can read deps directly,
     * outside the provider graph.
     */
    private final AchievementsOverviewDeps achievementsOverviewDeps;

    private final AchievementsOverviewComponentImpl achievementsOverviewComponentImpl = this;

    private Provider<AchievementsInteractor> getAchievementsInteractorProvider;

    private Provider<LocalizationService> getLocalizationServiceProvider;

    private Provider<LocaleProvider> getLocaleProvider;

    private Provider<DeeplinkFormatter> getDeeplinkFormatterProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the store and every later call returns
     * that same instance for the life of this component.
     */
    private Provider<AchievementsStore> provideAchievementsStoreProvider;

    private Provider<MainSmartRouter> getMainSmartRouterProvider;

    /**
     * This provider is not cached: each get() asks the module for a new presenter but reuses the
     * single cached store.
     */
    private Provider<ViewModel> provideAchievementOverviewPresenterProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    private AchievementsOverviewComponentImpl(AchievementsOverviewModule achievementsOverviewModuleParam,
        AchievementsOverviewDeps achievementsOverviewDepsParam) {
      this.achievementsOverviewDeps = achievementsOverviewDepsParam;
      // Runs after deps is stored, and every later method reads the provider fields it fills, so
      // nothing may use the component before this returns.
      initialize(achievementsOverviewModuleParam, achievementsOverviewDepsParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementsOverviewModule achievementsOverviewModuleParam,
        final AchievementsOverviewDeps achievementsOverviewDepsParam) {
      // The delegating providers must exist before the factories that capture them. The store line
      // below reads four of them, so moving it above these lines would pass nulls.
      this.getAchievementsInteractorProvider = new GetAchievementsInteractorProvider(achievementsOverviewDepsParam);
      this.getLocalizationServiceProvider = new GetLocalizationServiceProvider(achievementsOverviewDepsParam);
      this.getLocaleProvider = new GetLocaleProviderProvider(achievementsOverviewDepsParam);
      this.getDeeplinkFormatterProvider = new GetDeeplinkFormatterProvider(achievementsOverviewDepsParam);
      this.provideAchievementsStoreProvider = DoubleCheck.provider(AchievementsOverviewModule_ProvideAchievementsStoreFactory.create(achievementsOverviewModuleParam, getAchievementsInteractorProvider, getLocalizationServiceProvider, getLocaleProvider, getDeeplinkFormatterProvider));
      this.getMainSmartRouterProvider = new GetMainSmartRouterProvider(achievementsOverviewDepsParam);
      this.provideAchievementOverviewPresenterProvider = AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory.create(achievementsOverviewModuleParam, provideAchievementsStoreProvider, getMainSmartRouterProvider);
      // A map with exactly one entry, mapping AchievementsOverviewPresenter.class to the uncached
      // presenter provider. This is the only view model key the factory receives.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AchievementsOverviewPresenter.class, provideAchievementOverviewPresenterProvider).build();
      // Cached like the store, so every fragment injected by this component gets the same factory
      // object.
      this.provideViewModelFactoryProvider = DoubleCheck.provider(AchievementsOverviewModule_ProvideViewModelFactoryFactory.create(achievementsOverviewModuleParam, mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public AchievementsInteractor getAchievementsInteractor() {
      // Reads deps on every call without caching. A null result throws NullPointerException with
      // this message.
      return Preconditions.checkNotNull(achievementsOverviewDeps.getAchievementsInteractor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AchievementsStore getAchievementsStore() {
      // Returns the cached store, so callers of this method and the presenter share one store per
      // component.
      return provideAchievementsStoreProvider.get();
    }

    @Override
    public void inject(AchievementsOverviewFragment achievementsOverviewFragment) {
      injectAchievementsOverviewFragment(achievementsOverviewFragment);
    }

    private AchievementsOverviewFragment injectAchievementsOverviewFragment(
        AchievementsOverviewFragment instance) {
      // The dependency map is built fresh on each injection, while the view-model factory comes
      // from the cached provider.
      AchievementsOverviewFragment_MembersInjector.injectDependenciesMap(instance, mapOfClassOfAndDependencies());
      AchievementsOverviewFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies() {
      // Both keys map to this component, so a lookup of either interface returns this object.
      // ImmutableMap.of throws on duplicate keys, so each class may appear only once.
      return ImmutableMap.<Class<? extends AppDependencies>, AppDependencies>of(AchievementCommonDeps.class, this, AchievementAwardsDeps.class, this);
    }

    /**
     * Each of these small providers forwards to the same deps object on every get() and caches
     * nothing. A null result throws NullPointerException with the shown message.
     */
    private static final class GetAchievementsInteractorProvider implements Provider<AchievementsInteractor> {
      private final AchievementsOverviewDeps achievementsOverviewDeps;

      GetAchievementsInteractorProvider(AchievementsOverviewDeps achievementsOverviewDeps) {
        this.achievementsOverviewDeps = achievementsOverviewDeps;
      }

      @Override
      public AchievementsInteractor get() {
        return Preconditions.checkNotNull(achievementsOverviewDeps.getAchievementsInteractor(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class GetLocalizationServiceProvider implements Provider<LocalizationService> {
      private final AchievementsOverviewDeps achievementsOverviewDeps;

      GetLocalizationServiceProvider(AchievementsOverviewDeps achievementsOverviewDeps) {
        this.achievementsOverviewDeps = achievementsOverviewDeps;
      }

      @Override
      public LocalizationService get() {
        return Preconditions.checkNotNull(achievementsOverviewDeps.getLocalizationService(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class GetLocaleProviderProvider implements Provider<LocaleProvider> {
      private final AchievementsOverviewDeps achievementsOverviewDeps;

      GetLocaleProviderProvider(AchievementsOverviewDeps achievementsOverviewDeps) {
        this.achievementsOverviewDeps = achievementsOverviewDeps;
      }

      @Override
      public LocaleProvider get() {
        return Preconditions.checkNotNull(achievementsOverviewDeps.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class GetDeeplinkFormatterProvider implements Provider<DeeplinkFormatter> {
      private final AchievementsOverviewDeps achievementsOverviewDeps;

      GetDeeplinkFormatterProvider(AchievementsOverviewDeps achievementsOverviewDeps) {
        this.achievementsOverviewDeps = achievementsOverviewDeps;
      }

      @Override
      public DeeplinkFormatter get() {
        return Preconditions.checkNotNull(achievementsOverviewDeps.getDeeplinkFormatter(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class GetMainSmartRouterProvider implements Provider<MainSmartRouter> {
      private final AchievementsOverviewDeps achievementsOverviewDeps;

      GetMainSmartRouterProvider(AchievementsOverviewDeps achievementsOverviewDeps) {
        this.achievementsOverviewDeps = achievementsOverviewDeps;
      }

      @Override
      public MainSmartRouter get() {
        // The router is fetched again each time a presenter is built, because the presenter
        // provider is not cached.
        return Preconditions.checkNotNull(achievementsOverviewDeps.getMainSmartRouter(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
