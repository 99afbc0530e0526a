/*
 * Turns ProfileEditModule.provideViewModel into a Provider of ViewModel, so the edit screen's
 * ViewModel is created only when asked for. It holds the module plus four providers: the profile
 * interactor, the profile router, the strings provider factory and the locale. Each get() resolves
 * all four and passes them to the module in that order. The static provideViewModel does the same
 * for callers that already hold the four values. The result is typed as plain ViewModel, which
 * matches the value type of the class-to-provider maps used by
 * ProfileEditModule_ProvideViewModelFactoryFactory.
 */
package com.yandex.dalveto.androidapp.profile.di.edit;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfileEditModule_ProvideViewModelFactory implements Factory<ViewModel> {
    private final ProfileEditModule module;

    /**
     * The four providers are read on every get(), so each new ViewModel receives whatever they
     * return at that time.
     */
    private final Provider<ProfileInteractor> profileInteractorProvider;

    private final Provider<ProfileRouter> profileRouterProvider;

    private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;

    private final Provider<LocaleProvider> localeProvider;

    public ProfileEditModule_ProvideViewModelFactory(ProfileEditModule module,
                                                       Provider<ProfileInteractor> profileInteractorProvider,
                                                       Provider<ProfileRouter> profileRouterProvider,
                                                       Provider<StringsProviderFactory> stringsProviderFactoryProvider,
                                                       Provider<LocaleProvider> localeProvider) {
        this.module = module;
        this.profileInteractorProvider = profileInteractorProvider;
        this.profileRouterProvider = profileRouterProvider;
        this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public ViewModel get() {
        // Providers are called left to right: interactor, router, strings factory, locale. If an
        // earlier one throws, the later ones are never called and no ViewModel is built.
        return provideViewModel(module, profileInteractorProvider.get(),
                profileRouterProvider.get(),
                stringsProviderFactoryProvider.get(),
                localeProvider.get());
    }

    public static ProfileEditModule_ProvideViewModelFactory create(ProfileEditModule module,
                                                                           Provider<ProfileInteractor> profileInteractorProvider,
                                                                           Provider<ProfileRouter> profileRouterProvider,
                                                                           Provider<StringsProviderFactory> stringsProviderFactoryProvider,
                                                                           Provider<LocaleProvider> localeProvider) {
        // create() is equivalent to calling the constructor with the same five arguments.
        return new ProfileEditModule_ProvideViewModelFactory(module, profileInteractorProvider,
                profileRouterProvider, stringsProviderFactoryProvider, localeProvider);
    }

    public static ViewModel provideViewModel(ProfileEditModule instance,
                                               ProfileInteractor profileInteractor,
                                                ProfileRouter profileRouter,
                                               StringsProviderFactory stringsProviderFactory,
                                               LocaleProvider localeProvider) {
        // A null returned by the module's provideViewModel fails here with an exception rather
        // than reaching a ViewModelProvider.Factory.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(profileInteractor,
                profileRouter,
                stringsProviderFactory,
                localeProvider));
    }
}
