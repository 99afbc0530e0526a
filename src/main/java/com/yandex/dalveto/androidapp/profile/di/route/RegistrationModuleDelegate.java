/*
 * Builds the profile-editing repository from three stored dependencies: a user manager, a passport
 * info provider and a locale provider of the AcceptableByBackend kind. It passes all three to the
 * companion factory of ProfileEditingRepositoryImpl whenever it is asked for a repository.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.utils.AcceptableByBackendLocaleProvider;
import com.yandex.dalveto.androidapp.profile.data.ProfileEditingRepositoryImpl;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider;

public final class RegistrationModuleDelegate implements ProfileModuleDelegate {
    private final UserManager userManager;
    private final PassportInfoProvider passportInfoProvider;
    private final AcceptableByBackendLocaleProvider localeProvider;

    public RegistrationModuleDelegate(
            @NonNull UserManager userManager,
            @NonNull PassportInfoProvider passportInfoProvider,
            @NonNull AcceptableByBackendLocaleProvider localeProvider
    ) {
        this.userManager = userManager;
        this.passportInfoProvider = passportInfoProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Every call goes through the companion create with the same three stored dependencies. This
     * class keeps no reference to what create returns.
     */
    @NonNull
    @Override
    public ProfileEditingRepository provideProfileEditingRepository() {
        return ProfileEditingRepositoryImpl.Companion.create(userManager, passportInfoProvider, localeProvider);
    }
}
