/*
 * Builds the object graph for the awards screen and fills the fragment's ViewModel factory field.
 * A caller goes through builder(), sets the two dependency interfaces (the module is optional),
 * and calls build, which creates the private component class. Its initialize method wires the
 * store and interactor providers into the presenter factory. Each inject call then builds a
 * one-entry map from AchievementAwardsPresenter.class to that presenter provider, asks the module
 * for a ViewModelProvider.Factory from it, and sets the result on the fragment.
 */
package com.yandex.dalveto.androidapp.achievements.di.awards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.presentation.awards.AchievementAwardsFragment;
import com.yandex.dalveto.androidapp.achievements.presentation.awards.AchievementAwardsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.achievements.presentation.awards.AchievementAwardsPresenter;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore;

import java.util.Map;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAchievementAwardsComponent {
  private DaggerAchievementAwardsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AchievementAwardsModule achievementAwardsModule;

    private AchievementCommonDeps achievementCommonDeps;

    private AchievementAwardsDeps achievementAwardsDeps;

    private Builder() {
    }

    public Builder achievementAwardsModule(AchievementAwardsModule achievementAwardsModule) {
      // Each setter rejects null at once through checkNotNull, so at build time a missing value
      // can only appear as a field that was never set.
      this.achievementAwardsModule = Preconditions.checkNotNull(achievementAwardsModule);
      return this;
    }

    public Builder achievementCommonDeps(AchievementCommonDeps achievementCommonDeps) {
      this.achievementCommonDeps = Preconditions.checkNotNull(achievementCommonDeps);
      return this;
    }

    public Builder achievementAwardsDeps(AchievementAwardsDeps achievementAwardsDeps) {
      this.achievementAwardsDeps = Preconditions.checkNotNull(achievementAwardsDeps);
      return this;
    }

    /**
     * The module may be left unset because a default one is created here. Both dependency
     * interfaces are required, and checkBuilderRequirement throws, naming the class, if either is
     * still null.
     */
    public AchievementAwardsComponent build() {
      if (achievementAwardsModule == null) {
        this.achievementAwardsModule = new AchievementAwardsModule();
      }
      Preconditions.checkBuilderRequirement(achievementCommonDeps, AchievementCommonDeps.class);
      Preconditions.checkBuilderRequirement(achievementAwardsDeps, AchievementAwardsDeps.class);
      return new AchievementAwardsComponentImpl(achievementAwardsModule, achievementCommonDeps, achievementAwardsDeps);
    }
  }

  private static final class AchievementAwardsComponentImpl implements AchievementAwardsComponent {
    private final AchievementAwardsComponentImpl achievementAwardsComponentImpl = this;

    private Provider<AchievementsStore> getAchievementsStoreProvider;

    private Provider<AchievementsInteractor> getAchievementsInteractorProvider;

    private Provider<ViewModel> provideAchievementAwardsPresenterProvider;

    private final AchievementAwardsModule achievementAwardsModule;

    private AchievementAwardsComponentImpl(AchievementAwardsModule achievementAwardsModuleParam,
        AchievementCommonDeps achievementCommonDeps, AchievementAwardsDeps achievementAwardsDepsParam) {
      this.achievementAwardsModule = achievementAwardsModuleParam;
      // initialize runs inside the constructor, so every provider field is assigned before inject
      // can be called.
      initialize(achievementAwardsModuleParam, achievementCommonDeps, achievementAwardsDepsParam);
    }

    private void initialize(final AchievementAwardsModule achievementAwardsModuleParam,
        final AchievementCommonDeps achievementCommonDeps,
        final AchievementAwardsDeps achievementAwardsDepsParam) {
      this.getAchievementsStoreProvider = new GetAchievementsStoreProvider(achievementCommonDeps);
      this.getAchievementsInteractorProvider = new GetAchievementsInteractorProvider(achievementAwardsDepsParam);
      // The store and interactor providers must be assigned first, because the presenter factory
      // captures their current values. DoubleCheck.provider wraps the factory so the module method
      // runs only on the first get. After that the same presenter is returned for the life of this
      // component, and repeated injections share it.
      this.provideAchievementAwardsPresenterProvider = DoubleCheck.provider(AchievementAwardsModule_ProvideAchievementAwardsPresenterFactory.create(achievementAwardsModuleParam, getAchievementsStoreProvider, getAchievementsInteractorProvider));
    }

    @Override
    public void inject(AchievementAwardsFragment achievementAwardsFragment) {
      // Each call builds a new map and ViewModelProvider.Factory, but all of them point at the
      // same cached presenter provider.
      injectAchievementAwardsFragment(achievementAwardsFragment);
    }

    private AchievementAwardsFragment injectAchievementAwardsFragment(
        AchievementAwardsFragment instance) {
      AchievementAwardsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // Uses the same module instance that the presenter factory captured in initialize, so both
      // provide methods run on one module object.
      return AchievementAwardsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(achievementAwardsModule, mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map holds only AchievementAwardsPresenter.class. Its value is the wrapped provider,
      // not a presenter, so no presenter is created until the ViewModel factory calls get on it.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AchievementAwardsPresenter.class, (Provider) provideAchievementAwardsPresenterProvider);
    }

    /**
     * Reads the store from AchievementCommonDeps on every get without caching. If
     * getAchievementsStore returns null, checkNotNullFromComponent throws.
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

    /**
     * Asks AchievementAwardsDeps for the interactor on every get, with no caching. A null result
     * makes checkNotNullFromComponent throw.
     */
    private static final class GetAchievementsInteractorProvider implements Provider<AchievementsInteractor> {
      private final AchievementAwardsDeps achievementAwardsDeps;

      GetAchievementsInteractorProvider(AchievementAwardsDeps achievementAwardsDeps) {
        this.achievementAwardsDeps = achievementAwardsDeps;
      }

      @Override
      public AchievementsInteractor get() {
        return Preconditions.checkNotNullFromComponent(achievementAwardsDeps.getAchievementsInteractor());
      }
    }
  }
}
