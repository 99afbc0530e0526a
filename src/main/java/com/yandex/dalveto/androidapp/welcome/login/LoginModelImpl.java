/*
 * Supplies the login presenter's data calls by delegating to the managers and context that the
 * base model provides. It covers Passport account lookup, the onboarding flag kept in preferences,
 * token refresh and user validation.
 */
package com.yandex.dalveto.androidapp.welcome.login;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportUid;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.resources.user.UserValidation;

import io.reactivex.Single;

public final class LoginModelImpl extends BaseLoginModelImpl implements LoginModel {
    public LoginModelImpl(DalvetoApplicationComponent injector) {
        super(injector);
    }

    @Override
    public PassportAccount getPassportAccount(PassportUid passportUid) {
        // The lookup is synchronous, so it runs on whichever thread calls this method.
        return getPassportApiManager().getAccountOrNullSync(passportUid);
    }

    @Override
    public boolean shouldShowOnboarding() {
        // Reads the onboarding preferences again from the context on every call, so the result is
        // never held by this model.
        return PreferencesModule.getOnboardingPreferences(getContext()).shouldShowOnboarding();
    }

    @Override
    public Single<String> updateToken() {
        Single<String> updatedToken = getUserManager().updateToken();
        return updatedToken;
    }

    @Override
    public Single<UserValidation> validateUser() {
        Single<com.yandex.dalveto.androidapp.resources.user.UserValidation> validation = getUserManager().validate();
        return validation;
    }
}
