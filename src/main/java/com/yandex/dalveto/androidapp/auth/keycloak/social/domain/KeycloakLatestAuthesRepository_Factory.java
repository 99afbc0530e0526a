/*
 * Dagger factory that builds a KeycloakLatestAuthesRepository from a LoginMetadataRepository
 * supplied by a Provider. The provider is stored once, and each get passes what it returns to
 * newInstance, which calls the constructor directly.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.domain;

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeycloakLatestAuthesRepository_Factory implements Factory<KeycloakLatestAuthesRepository> {
    private final Provider<LoginMetadataRepository> loginMetadataRepositoryProvider;

    public KeycloakLatestAuthesRepository_Factory(Provider<LoginMetadataRepository> provider) {
        this.loginMetadataRepositoryProvider = provider;
    }

    public static KeycloakLatestAuthesRepository_Factory create(Provider<LoginMetadataRepository> provider) {
        return new KeycloakLatestAuthesRepository_Factory(provider);
    }

    public static KeycloakLatestAuthesRepository newInstance(LoginMetadataRepository loginMetadataRepository) {
        return new KeycloakLatestAuthesRepository(loginMetadataRepository);
    }

    @Override
    public KeycloakLatestAuthesRepository get() {
        // A new repository is built on every call, so any sharing of the repository or its
        // metadata source depends on the provider given to create.
        return newInstance((LoginMetadataRepository) this.loginMetadataRepositoryProvider.get());
    }
}
