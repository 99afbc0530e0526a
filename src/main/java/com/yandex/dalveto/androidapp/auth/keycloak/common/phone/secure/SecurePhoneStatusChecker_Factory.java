/*
 * Builds SecurePhoneStatusChecker objects for Dagger from three providers: the
 * SecurePhoneStatusApi, the SecurePhoneDuplicationPayloadParser and the SmsDataParser. Providers
 * are stored at construction and resolved only inside get, which takes one value from each and
 * passes them to newInstance. newInstance calls the SecurePhoneStatusChecker constructor with the
 * arguments in the same order.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurePhoneStatusChecker_Factory implements Factory<SecurePhoneStatusChecker> {
  /**
   * Despite its name, this provider supplies the SecurePhoneStatusApi; its value becomes the
   * constructor's request argument.
   */
  private final Provider<SecurePhoneStatusApi> requestProvider;

  private final Provider<SecurePhoneDuplicationPayloadParser> phoneDuplicationParserProvider;

  private final Provider<SmsDataParser> smsDataParserProvider;

  public SecurePhoneStatusChecker_Factory(Provider<SecurePhoneStatusApi> requestProvider,
      Provider<SecurePhoneDuplicationPayloadParser> phoneDuplicationParserProvider,
      Provider<SmsDataParser> smsDataParserProvider) {
    this.requestProvider = requestProvider;
    this.phoneDuplicationParserProvider = phoneDuplicationParserProvider;
    this.smsDataParserProvider = smsDataParserProvider;
  }

  @Override
  public SecurePhoneStatusChecker get() {
    // Each call creates a new checker and reads every provider once, so when the providers are
    // unscoped the API object and both parsers are also new for each checker.
    return newInstance(requestProvider.get(), phoneDuplicationParserProvider.get(), smsDataParserProvider.get());
  }

  public static SecurePhoneStatusChecker_Factory create(
      Provider<SecurePhoneStatusApi> requestProvider,
      Provider<SecurePhoneDuplicationPayloadParser> phoneDuplicationParserProvider,
      Provider<SmsDataParser> smsDataParserProvider) {
    return new SecurePhoneStatusChecker_Factory(requestProvider, phoneDuplicationParserProvider, smsDataParserProvider);
  }

  /**
   * Callable directly when the three objects are already at hand; it performs no checks of its own
   * on the arguments.
   */
  public static SecurePhoneStatusChecker newInstance(SecurePhoneStatusApi request,
      SecurePhoneDuplicationPayloadParser phoneDuplicationParser, SmsDataParser smsDataParser) {
    return new SecurePhoneStatusChecker(request, phoneDuplicationParser, smsDataParser);
  }
}
