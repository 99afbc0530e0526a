/*
 * Dagger factory that assembles a CheckPhoneStatusLoader from a PhoneStatusRequest and a
 * SecurePhoneDuplicationPayloadParser, each drawn from its own Provider. The providers are stored
 * at construction. Each get pulls one request and one parser and hands them to newInstance, which
 * calls the constructor directly and can also be used without providers.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.data;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPhoneStatusLoader_Factory implements Factory<CheckPhoneStatusLoader> {
    private final Provider<PhoneStatusRequest> requestProvider;
    private final Provider<SecurePhoneDuplicationPayloadParser> securePhoneDuplicationParserProvider;

    public CheckPhoneStatusLoader_Factory(Provider<PhoneStatusRequest> provider, Provider<SecurePhoneDuplicationPayloadParser> provider2) {
        this.requestProvider = provider;
        this.securePhoneDuplicationParserProvider = provider2;
    }

    public static CheckPhoneStatusLoader_Factory create(Provider<PhoneStatusRequest> provider, Provider<SecurePhoneDuplicationPayloadParser> provider2) {
        return new CheckPhoneStatusLoader_Factory(provider, provider2);
    }

    public static CheckPhoneStatusLoader newInstance(PhoneStatusRequest phoneStatusRequest, SecurePhoneDuplicationPayloadParser securePhoneDuplicationPayloadParser) {
        return new CheckPhoneStatusLoader(phoneStatusRequest, securePhoneDuplicationPayloadParser);
    }

    @Override
    public CheckPhoneStatusLoader get() {
        // Each call yields a fresh loader. In DaggerKeycloakStatusComponent neither provider
        // passed here is wrapped in DoubleCheck, so this graph makes no effort to share the
        // request or parser between loaders.
        return newInstance((PhoneStatusRequest) this.requestProvider.get(), (SecurePhoneDuplicationPayloadParser) this.securePhoneDuplicationParserProvider.get());
    }
}
