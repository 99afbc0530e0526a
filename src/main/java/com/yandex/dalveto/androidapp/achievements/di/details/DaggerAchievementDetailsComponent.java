/*
 * Builds the object graph for the details screen and sets the fragment's ViewModel factory.
 * Through builder(), a caller must supply both the module and AchievementCommonDeps before build
 * creates the private component class. Its initialize method feeds a store provider into the
 * presenter factory. Each inject call wraps that factory in a one-entry map keyed by
 * AchievementDetailsPresenter.class, turns the map into a ViewModelProvider.Factory through the
 * module, and sets it on the fragment.
 */
package com.yandex.dalveto.androidapp.achievements.di.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore;
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementDetailsFragment;
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementDetailsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementDetailsPresenter;

import java.util.Map;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

public final class DaggerAchievementDetailsComponent {
  private DaggerAchievementDetailsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AchievementDetailsModule achievementDetailsModule;

    private AchievementCommonDeps achievementCommonDeps;

    private Builder() {
    }

    public Builder achievementDetailsModule(AchievementDetailsModule achievementDetailsModule) {
      // A null argument fails here through checkNotNull, not later at build time.
      this.achievementDetailsModule = Preconditions.checkNotNull(achievementDetailsModule);
      return this;
    }

    public Builder achievementCommonDeps(AchievementCommonDeps achievementCommonDeps) {
      this.achievementCommonDeps = Preconditions.checkNotNull(achievementCommonDeps);
      return this;
    }

    public AchievementDetailsComponent build() {
      // No default module is made: both the module and AchievementCommonDeps must be set, or
      // checkBuilderRequirement throws, naming the missing class.
      Preconditions.checkBuilderRequirement(achievementDetailsModule, AchievementDetailsModule.class);
      Preconditions.checkBuilderRequirement(achievementCommonDeps, AchievementCommonDeps.class);
      return new AchievementDetailsComponentImpl(achievementDetailsModule, achievementCommonDeps);
    }
  }

  private static final class AchievementDetailsComponentImpl implements AchievementDetailsComponent {
    private final AchievementDetailsComponentImpl achievementDetailsComponentImpl = this;

    private Provider<AchievementsStore> getAchievementsStoreProvider;

    private Provider<ViewModel> provideAchievementDetailsPresenterProvider;

    private final AchievementDetailsModule achievementDetailsModule;

    private AchievementDetailsComponentImpl(AchievementDetailsModule achievementDetailsModuleParam,
        AchievementCommonDeps achievementCommonDeps) {
      this.achievementDetailsModule = achievementDetailsModuleParam;
      // All provider fields are assigned inside the constructor, before any inject call can read
      // them.
      initialize(achievementDetailsModuleParam, achievementCommonDeps);
    }

    private void initialize(final AchievementDetailsModule achievementDetailsModuleParam,
        final AchievementCommonDeps achievementCommonDeps) {
      this.getAchievementsStoreProvider = new GetAchievementsStoreProvider(achievementCommonDeps);
      // The store provider is assigned first because the factory captures its value. The presenter
      // factory is stored without a DoubleCheck wrapper, so each get on this provider calls the
      // module again.
      this.provideAchievementDetailsPresenterProvider = AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory.create(achievementDetailsModuleParam, getAchievementsStoreProvider);
    }

    @Override
    public void inject(AchievementDetailsFragment achievementDetailsFragment) {
      injectAchievementDetailsFragment(achievementDetailsFragment);
    }

    private AchievementDetailsFragment injectAchievementDetailsFragment(
        AchievementDetailsFragment instance) {
      // A new ViewModelProvider.Factory is built for each injected fragment. Whether presenters
      // are shared therefore depends on the module and on the fragment's ViewModel store, not on
      // this component.
      AchievementDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return AchievementDetailsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(achievementDetailsModule, mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map has a single entry keyed by AchievementDetailsPresenter.class. Its value is the
      // unwrapped presenter factory, so no presenter exists until the ViewModel factory requests
      // one.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AchievementDetailsPresenter.class, (Provider) provideAchievementDetailsPresenterProvider);
    }

    /**
     * Reads the store from AchievementCommonDeps on each get without keeping it. A null return
     * makes checkNotNullFromComponent throw.
     */
    private static final class GetAchievementsStoreProvider implements Provider<AchievementsStore> {
      private final AchievementCommonDeps achievementCommonDeps;

      GetAchievementsStoreProvider(AchievementCommonDeps achievementCommonDeps) {
        this.achievementCommonDeps = achievementCommonDeps;
      }

      @Override
      public AchievementsStore get() {
        return Preconditions.checkNotNullFromComponent(achievementCommonDeps.getAchievementsStore());
      }
    }
  }
}
