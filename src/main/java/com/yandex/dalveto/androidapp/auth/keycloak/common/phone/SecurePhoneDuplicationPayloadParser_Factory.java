/*
 * Produces SecurePhoneDuplicationPayloadParser objects for Dagger from a single
 * IdentityProviderParser provider. get asks the provider for a parser when called and hands it to
 * newInstance, which invokes the constructor; create wraps a provider in a new factory.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurePhoneDuplicationPayloadParser_Factory implements Factory<SecurePhoneDuplicationPayloadParser> {
  private final Provider<IdentityProviderParser> identityProviderParserProvider;

  public SecurePhoneDuplicationPayloadParser_Factory(
      Provider<IdentityProviderParser> identityProviderParserProvider) {
    this.identityProviderParserProvider = identityProviderParserProvider;
  }

  @Override
  public SecurePhoneDuplicationPayloadParser get() {
    // Each call yields a new payload parser; the IdentityProviderParser it receives is whatever
    // the provider returns at that moment, so repeated calls may or may not share one.
    return newInstance(identityProviderParserProvider.get());
  }

  public static SecurePhoneDuplicationPayloadParser_Factory create(
      Provider<IdentityProviderParser> identityProviderParserProvider) {
    return new SecurePhoneDuplicationPayloadParser_Factory(identityProviderParserProvider);
  }

  public static SecurePhoneDuplicationPayloadParser newInstance(
      IdentityProviderParser identityProviderParser) {
    return new SecurePhoneDuplicationPayloadParser(identityProviderParser);
  }
}
