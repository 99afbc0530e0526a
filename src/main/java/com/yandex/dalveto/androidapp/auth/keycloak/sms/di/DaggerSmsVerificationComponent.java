/*
 * Builds the SMS verification object graph. A builder collects the external dependencies object,
 * the phone being confirmed and the SMS data first received, and the component then wires
 * providers so that a presenter and a saved-state handler can be fetched. Requests and APIs feed
 * loaders, and those loaders, together with SecurePhoneStatusChecker and the result listener, feed
 * PhoneConfirmationInteractor and RefreshSmsInteractor. The presenter receives both interactors
 * along with time, environment and support collaborators read from the dependencies object. The
 * presenter and saved-state handler are cached once per component, and no other provider here
 * caches what it returns.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusApi_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.SmsVerificationPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.RefreshSmsApi;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.RefreshSmsApi_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.RefreshSmsLoader;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.RefreshSmsLoader_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.SmsVerificationLoader;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.SmsVerificationLoader_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.SmsVerificationRequest_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import auth.AuthSupportInteractor;

public final class DaggerSmsVerificationComponent {
  private DaggerSmsVerificationComponent() {
  }

  /**
   * Each call returns a new builder with nothing set; all three setters must run before build().
   */
  public static SmsVerificationComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SmsVerificationComponent.Builder {
    /**
     * Builder fields stay null until their setters run, and build() relies on that null to detect
     * a value that was never supplied.
     */
    private SmsVerificationDependencies smsVerificationDependencies;

    private SecurePhone initialPhone;

    private SmsData initialSms;

    @Override
    public Builder dependencies(SmsVerificationDependencies smsVerificationDependencies) {
      // Null is rejected at the setter with a NullPointerException, so a bad value is reported
      // where it is passed rather than later at build().
      this.smsVerificationDependencies = Preconditions.checkNotNull(smsVerificationDependencies);
      return this;
    }

    @Override
    public Builder initialPhone(SecurePhone initialPhone) {
      this.initialPhone = Preconditions.checkNotNull(initialPhone);
      return this;
    }

    @Override
    public Builder initialSms(SmsData initialSms) {
      this.initialSms = Preconditions.checkNotNull(initialSms);
      return this;
    }

    @Override
    public SmsVerificationComponent build() {
      // Each check throws IllegalStateException naming the missing type, and they run in phone,
      // SMS, dependencies order. For example, if both the phone and the dependencies are unset,
      // the error names SecurePhone. Calling build() twice yields two separate components, each
      // with its own cached presenter and handler.
      Preconditions.checkBuilderRequirement(initialPhone, SecurePhone.class);
      Preconditions.checkBuilderRequirement(initialSms, SmsData.class);
      Preconditions.checkBuilderRequirement(smsVerificationDependencies, SmsVerificationDependencies.class);
      return new SmsVerificationComponentImpl(smsVerificationDependencies, initialPhone, initialSms);
    }
  }

  private static final class SmsVerificationComponentImpl implements SmsVerificationComponent {
    private final SmsVerificationComponentImpl smsVerificationComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the same handler instance is both passed into the presenter
     * factory and returned by getSavedStateHandler.
     */
    private Provider<SavedStateHandler> savedStateHandlerProvider;

    private Provider<PhoneConfirmationInteractor> phoneConfirmationInteractorProvider;

    private Provider<SmsVerificationLoader> smsVerificationLoaderProvider;

    private Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider;

    private Provider<SecurePhoneDuplicationPayloadParser> securePhoneDuplicationPayloadParserProvider;

    private Provider<IdentityProviderParser> getIdentityProviderParserProvider;

    private Provider<SmsVerificationResultListener> getSmsVerificationResultListenerProvider;

    private Provider<RefreshSmsInteractor> refreshSmsInteractorProvider;

    private Provider<RefreshSmsLoader> refreshSmsLoaderProvider;

    private Provider<RefreshSmsApi> refreshSmsApiProvider;

    private Provider<SecurePhone> initialPhoneProvider;

    private Provider<SmsData> initialSmsProvider;

    private Provider<AuthSupportInteractor> getAuthSupportInteractorProvider;

    private Provider<DateTimeProvider> getDateTimeProvider;

    private Provider<SmsLimitExceededTimoutInteractor> smsLimitExceededTimoutInteractorProvider;

    private Provider<EnvInteractor> getEnvInteractorProvider;

    private Provider<SmsVerificationPresenter> presenterProvider;

    private SmsVerificationComponentImpl(SmsVerificationDependencies smsVerificationDependenciesParam,
        SecurePhone initialPhoneParam, SmsData initialSmsParam) {

      initialize(smsVerificationDependenciesParam, initialPhoneParam, initialSmsParam);

    }

    /**
     * Fields are assigned in dependency order because Java passes a field's current value when it
     * is handed to a factory. Passing a field not yet assigned would pass null. For example,
     * securePhoneStatusCheckerProvider is set before both interactor factories that take it, and
     * getEnvInteractorProvider before the timeout interactor factory.
     */
    private void initialize(final SmsVerificationDependencies smsVerificationDependenciesParam,
        final SecurePhone initialPhoneParam, final SmsData initialSmsParam) {
      // With DoubleCheck, the first get() creates the handler and every later get() returns that
      // same instance, with locking so concurrent first calls still build only one.
      this.savedStateHandlerProvider = DoubleCheck.provider(SmsVerificationModule_SavedStateHandlerFactory.create());
      // The request factory is passed in directly, with no field kept for it, so each loader built
      // gets its own request.
      this.smsVerificationLoaderProvider = SmsVerificationLoader_Factory.create(SmsVerificationRequest_Factory.create());
      this.getIdentityProviderParserProvider = new GetIdentityProviderParserProvider(smsVerificationDependenciesParam);
      this.securePhoneDuplicationPayloadParserProvider = SecurePhoneDuplicationPayloadParser_Factory.create(getIdentityProviderParserProvider);
      // Not wrapped in DoubleCheck, so this component caches no checker for the two interactors
      // that take this provider.
      this.securePhoneStatusCheckerProvider = SecurePhoneStatusChecker_Factory.create(SecurePhoneStatusApi_Factory.create(), securePhoneDuplicationPayloadParserProvider, SmsDataParser_Factory.create());
      this.getSmsVerificationResultListenerProvider = new GetSmsVerificationResultListenerProvider(smsVerificationDependenciesParam);
      this.phoneConfirmationInteractorProvider = PhoneConfirmationInteractor_Factory.create(smsVerificationLoaderProvider, securePhoneStatusCheckerProvider, getSmsVerificationResultListenerProvider);
      // The refresh API gets its own SmsDataParser factory, separate from the one handed to the
      // status checker.
      this.refreshSmsApiProvider = RefreshSmsApi_Factory.create(SmsDataParser_Factory.create());
      this.refreshSmsLoaderProvider = RefreshSmsLoader_Factory.create(refreshSmsApiProvider);
      this.refreshSmsInteractorProvider = RefreshSmsInteractor_Factory.create(refreshSmsLoaderProvider, securePhoneStatusCheckerProvider, getSmsVerificationResultListenerProvider);
      // These adapters call the dependencies object only when their get() runs, so none of its
      // getters are invoked during initialize itself.
      this.getAuthSupportInteractorProvider = new GetAuthSupportInteractorProvider(smsVerificationDependenciesParam);
      this.getDateTimeProvider = new GetDateTimeProviderProvider(smsVerificationDependenciesParam);
      this.getEnvInteractorProvider = new GetEnvInteractorProvider(smsVerificationDependenciesParam);
      this.smsLimitExceededTimoutInteractorProvider = SmsLimitExceededTimoutInteractor_Factory.create(getEnvInteractorProvider);
      // InstanceFactory returns the builder's value unchanged on every get(), so the presenter
      // sees exactly the phone and SMS given to the builder.
      this.initialPhoneProvider = InstanceFactory.create(initialPhoneParam);
      this.initialSmsProvider = InstanceFactory.create(initialSmsParam);
      // Cached in DoubleCheck, so the presenter factory runs only on the first getPresenter() that
      // succeeds, and later calls reuse its result.
      this.presenterProvider = DoubleCheck.provider(SmsVerificationModule_PresenterFactory.create(savedStateHandlerProvider, phoneConfirmationInteractorProvider, refreshSmsInteractorProvider, getAuthSupportInteractorProvider, getSmsVerificationResultListenerProvider, getDateTimeProvider, smsLimitExceededTimoutInteractorProvider, initialPhoneProvider, initialSmsProvider));
    }

    @Override
    public SmsVerificationPresenter getPresenter() {
      // If building fails, for example because a dependencies getter returned null, the exception
      // surfaces here. Nothing is cached after a failure, so the next call tries the build again.
      return presenterProvider.get();
    }

    @Override
    public SavedStateHandler getSavedStateHandler() {
      return savedStateHandlerProvider.get();
    }

    /**
     * Adapts one getter of the dependencies object into a Provider. It calls the getter on every
     * get() without caching and throws NullPointerException if the getter returns null. The four
     * adapter classes below follow the same pattern, each for its own getter.
     */
    private static final class GetIdentityProviderParserProvider implements Provider<IdentityProviderParser> {
      private final SmsVerificationDependencies smsVerificationDependencies;

      GetIdentityProviderParserProvider(SmsVerificationDependencies smsVerificationDependencies) {
        this.smsVerificationDependencies = smsVerificationDependencies;
      }

      @Override
      public IdentityProviderParser get() {
        return Preconditions.checkNotNullFromComponent(smsVerificationDependencies.getIdentityProviderParser());
      }
    }

    private static final class GetSmsVerificationResultListenerProvider implements Provider<SmsVerificationResultListener> {
      private final SmsVerificationDependencies smsVerificationDependencies;

      GetSmsVerificationResultListenerProvider(
          SmsVerificationDependencies smsVerificationDependencies) {
        this.smsVerificationDependencies = smsVerificationDependencies;
      }

      @Override
      public SmsVerificationResultListener get() {
        return Preconditions.checkNotNullFromComponent(smsVerificationDependencies.getSmsVerificationResultListener());
      }
    }

    private static final class GetAuthSupportInteractorProvider implements Provider<AuthSupportInteractor> {
      private final SmsVerificationDependencies smsVerificationDependencies;

      GetAuthSupportInteractorProvider(SmsVerificationDependencies smsVerificationDependencies) {
        this.smsVerificationDependencies = smsVerificationDependencies;
      }

      @Override
      public AuthSupportInteractor get() {
        return Preconditions.checkNotNullFromComponent(smsVerificationDependencies.getAuthSupportInteractor());
      }
    }

    private static final class GetDateTimeProviderProvider implements Provider<DateTimeProvider> {
      private final SmsVerificationDependencies smsVerificationDependencies;

      GetDateTimeProviderProvider(SmsVerificationDependencies smsVerificationDependencies) {
        this.smsVerificationDependencies = smsVerificationDependencies;
      }

      @Override
      public DateTimeProvider get() {
        return Preconditions.checkNotNullFromComponent(smsVerificationDependencies.getDateTimeProvider());
      }
    }

    private static final class GetEnvInteractorProvider implements Provider<EnvInteractor> {
      private final SmsVerificationDependencies smsVerificationDependencies;

      GetEnvInteractorProvider(SmsVerificationDependencies smsVerificationDependencies) {
        this.smsVerificationDependencies = smsVerificationDependencies;
      }

      @Override
      public EnvInteractor get() {
        return Preconditions.checkNotNullFromComponent(smsVerificationDependencies.getEnvInteractor());
      }
    }
  }
}
