/*
 * Wires the phone-input screen for the Keycloak flow from one PhoneDependencies object. Values
 * taken from PhoneDependencies (result listener, identity provider parser, strings, env
 * interactor) are fetched through delegating providers. The remaining objects are built locally:
 * the secure-phone checker chain, the validator and the SMS timeout interactor. The text helper,
 * saved state handler, interactor and presenter are memoized per component, so the presenter and
 * the public getters see the same instances. The builder must receive dependencies before build(),
 * and the getters are usable only after that.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusApi_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhonePresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies;
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator;
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator_Factory;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state and cannot be instantiated; builder() is the only entry point.
 */
public final class DaggerInputPhoneComponent {
    private DaggerInputPhoneComponent() {
    }

    public static InputPhoneComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements InputPhoneComponent.Builder {
        private PhoneDependencies phoneDependencies;

        @Override
        public InputPhoneComponent build() {
            // Throws IllegalStateException if dependencies(...) was skipped.
            Preconditions.checkBuilderRequirement(phoneDependencies, PhoneDependencies.class);
            return new InputPhoneComponentImpl(phoneDependencies);
        }

        @Override
        public Builder dependencies(PhoneDependencies phoneDependencies) {
            // Rejects null at once with a NullPointerException.
            this.phoneDependencies = Preconditions.checkNotNull(phoneDependencies);
            return this;
        }
    }

    private static final class InputPhoneComponentImpl implements InputPhoneComponent {
        private final InputPhoneComponentImpl inputPhoneComponentImpl = this;

        private Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider;

        private Provider<SavedStateHandler> savedStateHandlerProvider;

        private Provider<PhoneResultListener> getInputPhoneResultListenerProvider;

        private Provider<IdentityProviderParser> getIdentityProviderParserProvider;

        private Provider<SecurePhoneDuplicationPayloadParser> securePhoneDuplicationPayloadParserProvider;

        private Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider;

        private Provider<PhoneValidator> phoneValidatorProvider;

        private Provider<PhoneInteractor> interactorProvider;

        private Provider<StringsProvider> getStringsProvider;

        private Provider<EnvInteractor> getEnvInteractorProvider;

        private Provider<SmsLimitExceededTimoutInteractor> smsLimitExceededTimoutInteractorProvider;

        private Provider<InputPhonePresenter> presenterProvider;

        private InputPhoneComponentImpl(PhoneDependencies phoneDependenciesParam) {

            initialize(phoneDependenciesParam);
        }

        /**
         * The assignment order matters because each create call captures the provider fields as
         * they are at that moment. Moving a line above the providers it uses would hand a null
         * provider to the factory, and that only fails later, on get.
         */
        private void initialize(final PhoneDependencies phoneDependenciesParam) {
            // Memoized, so getPhoneTextHelper, the validator and the presenter all share one text
            // helper.
            this.mobilePhoneTextHelperProvider = DoubleCheck.provider(InputPhoneModule_MobilePhoneTextHelperFactory.create());
            // Memoized, so getSavedStateHandler returns the same handler that the presenter
            // receives.
            this.savedStateHandlerProvider = DoubleCheck.provider(InputPhoneModule_SavedStateHandlerFactory.create());
            this.getInputPhoneResultListenerProvider = new GetInputPhoneResultListenerProvider(phoneDependenciesParam);
            this.getIdentityProviderParserProvider = new GetIdentityProviderParserProvider(phoneDependenciesParam);
            // Not memoized: each get builds a new payload parser around a freshly fetched identity
            // provider parser.
            this.securePhoneDuplicationPayloadParserProvider = SecurePhoneDuplicationPayloadParser_Factory.create(getIdentityProviderParserProvider);
            // The status API and SMS data parser factories take no inputs. Only the duplication
            // parser depends on PhoneDependencies.
            this.securePhoneStatusCheckerProvider = SecurePhoneStatusChecker_Factory.create(SecurePhoneStatusApi_Factory.create(), securePhoneDuplicationPayloadParserProvider, SmsDataParser_Factory.create());
            // The validator is rebuilt on each get, but it always wraps the single memoized text
            // helper.
            this.phoneValidatorProvider = PhoneValidator_Factory.create(mobilePhoneTextHelperProvider);
            // Memoized, so the interactor is created once per component. Its checker and validator
            // are resolved once, at that point.
            this.interactorProvider = DoubleCheck.provider(InputPhoneModule_InteractorFactory.create(getInputPhoneResultListenerProvider, securePhoneStatusCheckerProvider, phoneValidatorProvider));
            this.getStringsProvider = new GetStringsProviderProvider(phoneDependenciesParam);
            this.getEnvInteractorProvider = new GetEnvInteractorProvider(phoneDependenciesParam);
            // Not memoized, but only the presenter consumes it. Because the presenter is memoized,
            // in practice it is built once per component.
            this.smsLimitExceededTimoutInteractorProvider = SmsLimitExceededTimoutInteractor_Factory.create(getEnvInteractorProvider);
            // The result listener provider is passed to both the interactor and the presenter.
            // Each obtains it by its own call to the dependencies object.
            this.presenterProvider = DoubleCheck.provider(InputPhoneModule_PresenterFactory.create(mobilePhoneTextHelperProvider, interactorProvider, savedStateHandlerProvider, getStringsProvider, getInputPhoneResultListenerProvider, smsLimitExceededTimoutInteractorProvider));
        }

        @Override
        public MobilePhoneTextHelper getPhoneTextHelper() {
            return mobilePhoneTextHelperProvider.get();
        }

        @Override
        public InputPhonePresenter getPresenter() {
            // The first call builds the whole chain (interactor, checker, timeout interactor);
            // later calls return the cached presenter.
            return presenterProvider.get();
        }

        @Override
        public SavedStateHandler getSavedStateHandler() {
            // Returns the handler instance shared with the presenter.
            return savedStateHandlerProvider.get();
        }

        private static final class GetInputPhoneResultListenerProvider implements Provider<PhoneResultListener> {
            private final PhoneDependencies phoneDependencies;

            GetInputPhoneResultListenerProvider(PhoneDependencies phoneDependencies) {
                this.phoneDependencies = phoneDependencies;
            }

            @Override
            public PhoneResultListener get() {
                // Throws NullPointerException if PhoneDependencies returns no result listener.
                return Preconditions.checkNotNullFromComponent(phoneDependencies.getInputPhoneResultListener());
            }
        }

        private static final class GetIdentityProviderParserProvider implements Provider<IdentityProviderParser> {
            private final PhoneDependencies phoneDependencies;

            GetIdentityProviderParserProvider(PhoneDependencies phoneDependencies) {
                this.phoneDependencies = phoneDependencies;
            }

            @Override
            public IdentityProviderParser get() {
                // The same null check applies to the identity provider parser; it is evaluated
                // each time a payload parser is built.
                return Preconditions.checkNotNullFromComponent(phoneDependencies.getIdentityProviderParser());
            }
        }

        private static final class GetStringsProviderProvider implements Provider<StringsProvider> {
            private final PhoneDependencies phoneDependencies;

            GetStringsProviderProvider(PhoneDependencies phoneDependencies) {
                this.phoneDependencies = phoneDependencies;
            }

            @Override
            public StringsProvider get() {
                // The same null check applies to the strings provider.
                return Preconditions.checkNotNullFromComponent(phoneDependencies.getStringsProvider());
            }
        }

        private static final class GetEnvInteractorProvider implements Provider<EnvInteractor> {
            private final PhoneDependencies phoneDependencies;

            GetEnvInteractorProvider(PhoneDependencies phoneDependencies) {
                this.phoneDependencies = phoneDependencies;
            }

            @Override
            public EnvInteractor get() {
                // The same null check applies to the env interactor.
                return Preconditions.checkNotNullFromComponent(phoneDependencies.getEnvInteractor());
            }
        }
    }
}
