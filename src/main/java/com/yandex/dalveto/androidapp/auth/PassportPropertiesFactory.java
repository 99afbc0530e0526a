/*
 * Builds Passport configuration objects. The filter limits accounts to the environment named by
 * BuildConfig.PASSPORT_ENVIRONMENT and excludes social accounts. The auto-login and interactive
 * login properties both embed a freshly built filter and the LIGHT theme. The class holds no
 * state, and every call returns new objects.
 */
package com.yandex.dalveto.androidapp.auth;

import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportAutoLoginMode;
import com.yandex.passport.api.PassportAutoLoginProperties;
import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.api.PassportLoginProperties;
import com.yandex.passport.api.PassportTheme;
import com.yandex.dalveto.androidapp.BuildConfig;

public class PassportPropertiesFactory {

    public PassportAutoLoginProperties buildAutoLoginProperties() {
        PassportAutoLoginProperties.Builder createBuilder = PassportAutoLoginProperties.Builder.Factory.createBuilder();
        // The mode and theme are fixed values, so every auto-login attempt uses the same settings.
        createBuilder.setMode(PassportAutoLoginMode.EXACTLY_ONE_ACCOUNT);
        createBuilder.setTheme(PassportTheme.LIGHT);
        createBuilder.setFilter(buildPassportFilter());
        return createBuilder.build();
    }

    public PassportLoginProperties buildLoginProperties() {
        PassportLoginProperties.Builder searchPassportLoginPropertiesBuilder = Passport.createPassportLoginPropertiesBuilder();
        searchPassportLoginPropertiesBuilder.setFilter(buildPassportFilter());
        searchPassportLoginPropertiesBuilder.setTheme(PassportTheme.LIGHT);
        // Only interactive login requires registration with a phone; the auto-login properties do
        // not set this.
        searchPassportLoginPropertiesBuilder.requireRegistrationWithPhone();
        return searchPassportLoginPropertiesBuilder.build();
    }

    public PassportFilter buildPassportFilter() {
        PassportFilter.Builder createBuilder = PassportFilter.Builder.Factory.createBuilder();
        // The environment is resolved from a build-time constant on each call, so all builds of
        // one variant share one environment.
        createBuilder.setPrimaryEnvironment(PassportEnvironment.Factory.from(BuildConfig.PASSPORT_ENVIRONMENT));
        createBuilder.excludeSocial();
        return createBuilder.build();
    }
}
