/*
 * Dagger component implementation for the Keycloak status screen that turns two dependency
 * interfaces into a KeycloakStatusPresenter, a SavedStateHandler and a
 * LoginIdentityProviderTypeHolder. A caller gets a Builder from builder(), supplies both
 * apiDependencies and implDependencies, then calls build, which constructs
 * KeycloakStatusComponentImpl. Its constructor wires every Provider once in initialize, and small
 * adapter classes pull each outside object from the dependency interfaces on demand and reject
 * null. Objects wrapped in DoubleCheck are created on first request and reused for the life of
 * that component instance; the rest are built again whenever requested.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di;

import com.yandex.dalveto.androidapp.auth.SessionVariablesInteractor;
import com.yandex.dalveto.androidapp.auth.SessionVariablesInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusApi_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.status.KeycloakStatusPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.status.data.CheckPhoneStatusLoader;
import com.yandex.dalveto.androidapp.auth.keycloak.status.data.CheckPhoneStatusLoader_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.status.data.PhoneStatusRequest_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckUserRoleInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckUserRoleInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.LoginIdentityProviderTypeHolder;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.LoginIdentityProviderTypeHolder_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.SaveLoginTypeInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.SaveLoginTypeInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import javax.inject.Provider;

/**
 * Holds no state itself; the private constructor and static builder() leave the Builder as the
 * only way to obtain a component.
 */
public final class DaggerKeycloakStatusComponent {

    /**
     * Both apiDependencies and implDependencies must be set before build(), which passes each
     * field to Preconditions.checkBuilderRequirement along with its class.
     */
    private static final class Builder implements KeycloakStatusComponent.Builder {
        /**
         * Stays null until apiDependencies is called, and a second call replaces the earlier
         * value.
         */
        private KeycloakStatusApiDependencies keycloakStatusApiDependencies;
        /**
         * Follows the same rule as the api field, set through implDependencies.
         */
        private KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        private Builder() {
        }

        /**
         * Both checks run before any wiring, so a missing dependency object fails here with an
         * IllegalStateException naming its class instead of as a null pointer deep inside a
         * provider later.
         */
        @Override // com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusComponent.Builder
        public KeycloakStatusComponent build() {
            Preconditions.checkBuilderRequirement(this.keycloakStatusApiDependencies, KeycloakStatusApiDependencies.class);
            Preconditions.checkBuilderRequirement(this.keycloakStatusImplDependencies, KeycloakStatusImplDependencies.class);
            // Calling build twice yields two independent components, each with its own
            // DoubleCheck-cached objects.
            return new KeycloakStatusComponentImpl(this.keycloakStatusApiDependencies, this.keycloakStatusImplDependencies);
        }

        /**
         * Null is refused at once with a NullPointerException from Preconditions.checkNotNull;
         * returning this allows chained calls.
         */
        @Override // com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusComponent.Builder
        public Builder apiDependencies(KeycloakStatusApiDependencies keycloakStatusApiDependencies) {
            this.keycloakStatusApiDependencies = (KeycloakStatusApiDependencies) Preconditions.checkNotNull(keycloakStatusApiDependencies);
            return this;
        }

        /**
         * Follows the same null rule as apiDependencies.
         */
        @Override // com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusComponent.Builder
        public Builder implDependencies(KeycloakStatusImplDependencies keycloakStatusImplDependencies) {
            this.keycloakStatusImplDependencies = (KeycloakStatusImplDependencies) Preconditions.checkNotNull(keycloakStatusImplDependencies);
            return this;
        }
    }

    /**
     * Adapter that exposes one getter of the impl dependencies as a Provider. It keeps only the
     * reference and calls getDateTimeProvider on every get, so any caching is up to the
     * dependencies object; a null result throws a NullPointerException from
     * checkNotNullFromComponent.
     */
    private static final class GetDateTimeProviderProvider implements Provider<DateTimeProvider> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetDateTimeProviderProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public DateTimeProvider get() {
            return (DateTimeProvider) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getDateTimeProvider());
        }
    }

    /**
     * Its single instance feeds both the session variables interactor and the SMS limit timeout
     * interactor, but each get still goes back to getEnvInteractor.
     */
    private static final class GetEnvInteractorProvider implements Provider<EnvInteractor> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetEnvInteractorProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public EnvInteractor get() {
            return (EnvInteractor) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getEnvInteractor());
        }
    }

    /**
     * Supplies the only input of the secure phone duplication payload parser.
     */
    private static final class GetIdentityProviderParserProvider implements Provider<IdentityProviderParser> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetIdentityProviderParserProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public IdentityProviderParser get() {
            return (IdentityProviderParser) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getIdentityProviderParser());
        }
    }

    /**
     * Feeds only the save-login-type interactor in this graph.
     */
    private static final class GetLoginMetadataRepositoryProvider implements Provider<LoginMetadataRepository> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetLoginMetadataRepositoryProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public LoginMetadataRepository get() {
            return (LoginMetadataRepository) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getLoginMetadataRepository());
        }
    }

    /**
     * Feeds only the session variables interactor.
     */
    private static final class GetPlatformVersionServiceProvider implements Provider<PlatformVersionService> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetPlatformVersionServiceProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public PlatformVersionService get() {
            return (PlatformVersionService) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getPlatformVersionService());
        }
    }

    /**
     * Unlike the other adapters, reads from the api dependencies. The listener it yields goes to
     * both the registration-status interactor and the presenter.
     */
    private static final class GetResultListenerProvider implements Provider<KeycloakStatusResultListener> {
        private final KeycloakStatusApiDependencies keycloakStatusApiDependencies;

        GetResultListenerProvider(KeycloakStatusApiDependencies keycloakStatusApiDependencies2) {
            this.keycloakStatusApiDependencies = keycloakStatusApiDependencies2;
        }

        @Override // zg.Provider
        public KeycloakStatusResultListener get() {
            return (KeycloakStatusResultListener) Preconditions.checkNotNullFromComponent(this.keycloakStatusApiDependencies.getResultListener());
        }
    }

    /**
     * Passed only to the registration-status interactor.
     */
    private static final class GetRetentionTrackerProvider implements Provider<RetentionTracker> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetRetentionTrackerProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public RetentionTracker get() {
            return (RetentionTracker) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getRetentionTracker());
        }
    }

    private static final class GetSyncronousDataInitializerProvider implements Provider<SynchronousDataInitializer> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetSyncronousDataInitializerProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public SynchronousDataInitializer get() {
            return (SynchronousDataInitializer) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getSyncronousDataInitializer());
        }
    }

    /**
     * Its single instance is handed to both the user-role check and the save-login-type
     * interactor.
     */
    private static final class GetUserManagerProvider implements Provider<UserManager> {
        private final KeycloakStatusImplDependencies keycloakStatusImplDependencies;

        GetUserManagerProvider(KeycloakStatusImplDependencies keycloakStatusImplDependencies2) {
            this.keycloakStatusImplDependencies = keycloakStatusImplDependencies2;
        }

        @Override // zg.Provider
        public UserManager get() {
            return (UserManager) Preconditions.checkNotNullFromComponent(this.keycloakStatusImplDependencies.getUserManager());
        }
    }

    /**
     * Object graph for one component instance. Every Provider field is assigned inside initialize,
     * which only the constructor calls, and the three public getters only read them.
     */
    private static final class KeycloakStatusComponentImpl implements KeycloakStatusComponent {
        private Provider<CheckPhoneStatusLoader> checkPhoneStatusLoaderProvider;
        private Provider<CheckRegistrationStatusInteractor> checkRegistrationStatusInteractorProvider;
        private Provider<CheckUserRoleInteractor> checkUserRoleInteractorProvider;
        private Provider<DateTimeProvider> getDateTimeProvider;
        private Provider<EnvInteractor> getEnvInteractorProvider;
        private Provider<IdentityProviderParser> getIdentityProviderParserProvider;
        private Provider<LoginMetadataRepository> getLoginMetadataRepositoryProvider;
        private Provider<PlatformVersionService> getPlatformVersionServiceProvider;
        private Provider<KeycloakStatusResultListener> getResultListenerProvider;
        private Provider<RetentionTracker> getRetentionTrackerProvider;
        private Provider<SynchronousDataInitializer> getSyncronousDataInitializerProvider;
        private Provider<UserManager> getUserManagerProvider;
        private Provider<LoginIdentityProviderTypeHolder> loginIdentityProviderTypeHolderProvider;
        private final KeycloakStatusComponentImpl keycloakStatusComponentImpl = this;
        private Provider<KeycloakStatusPresenter> presenterProvider;
        private Provider<RegistrationTracker> registrationTrackerProvider;
        private Provider<SaveLoginTypeInteractor> saveLoginTypeInteractorProvider;
        private Provider<SavedStateHandler> savedStateHandlerProvider;
        private Provider<SecurePhoneDuplicationPayloadParser> securePhoneDuplicationPayloadParserProvider;
        private Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider;
        private Provider<SessionVariablesInteractor> sessionVariablesInteractorProvider;
        private Provider<SmsLimitExceededTimoutInteractor> smsLimitExceededTimoutInteractorProvider;

        /**
         * Statements must stay in dependency order, because later create calls read earlier fields
         * as plain values. Moving a consumer above the line that assigns its input would pass null
         * into that factory; for example, checkRegistrationStatusInteractorProvider takes eight
         * providers, all assigned before it.
         */
        private void initialize(KeycloakStatusApiDependencies keycloakStatusApiDependencies, KeycloakStatusImplDependencies keycloakStatusImplDependencies) {
            this.getResultListenerProvider = new GetResultListenerProvider(keycloakStatusApiDependencies);
            GetUserManagerProvider getUserManagerProvider2 = new GetUserManagerProvider(keycloakStatusImplDependencies);
            this.getUserManagerProvider = getUserManagerProvider2;
            // This provider is not wrapped in DoubleCheck, so this graph does not cache the role
            // interactor.
            this.checkUserRoleInteractorProvider = CheckUserRoleInteractor_Factory.create(getUserManagerProvider2);
            GetIdentityProviderParserProvider getIdentityProviderParserProvider2 = new GetIdentityProviderParserProvider(keycloakStatusImplDependencies);
            this.getIdentityProviderParserProvider = getIdentityProviderParserProvider2;
            // The same parser provider feeds both the phone status loader and the secure phone
            // status checker. Because it is not cached here, nothing in this graph makes them
            // share one parser.
            SecurePhoneDuplicationPayloadParser_Factory securePhoneDuplicationPayloadParserProvider2 = SecurePhoneDuplicationPayloadParser_Factory.create(getIdentityProviderParserProvider2);
            this.securePhoneDuplicationPayloadParserProvider = securePhoneDuplicationPayloadParserProvider2;
            // PhoneStatusRequest_Factory.create returns a shared factory, not a shared request,
            // and is passed inline instead of being kept in a field.
            this.checkPhoneStatusLoaderProvider = CheckPhoneStatusLoader_Factory.create(PhoneStatusRequest_Factory.create(), securePhoneDuplicationPayloadParserProvider2);
            // Reads the parser field assigned just above rather than the local variable; both hold
            // the same provider object.
            this.securePhoneStatusCheckerProvider = SecurePhoneStatusChecker_Factory.create(SecurePhoneStatusApi_Factory.create(), this.securePhoneDuplicationPayloadParserProvider, SmsDataParser_Factory.create());
            this.getSyncronousDataInitializerProvider = new GetSyncronousDataInitializerProvider(keycloakStatusImplDependencies);
            this.getPlatformVersionServiceProvider = new GetPlatformVersionServiceProvider(keycloakStatusImplDependencies);
            GetEnvInteractorProvider getEnvInteractorProvider2 = new GetEnvInteractorProvider(keycloakStatusImplDependencies);
            this.getEnvInteractorProvider = getEnvInteractorProvider2;
            // Session variables are built from three impl dependencies. The env interactor adapter
            // created here is reused later for the SMS timeout interactor.
            this.sessionVariablesInteractorProvider = SessionVariablesInteractor_Factory.create(this.getSyncronousDataInitializerProvider, this.getPlatformVersionServiceProvider, getEnvInteractorProvider2);
            this.getLoginMetadataRepositoryProvider = new GetLoginMetadataRepositoryProvider(keycloakStatusImplDependencies);
            // Cached with DoubleCheck: the first get creates the holder, and every later get
            // returns that same object. That includes getIdentityProviderTypeHolder and the
            // save-login-type interactor, so both work on one shared holder.
            this.loginIdentityProviderTypeHolderProvider = DoubleCheck.provider(LoginIdentityProviderTypeHolder_Factory.create());
            GetDateTimeProviderProvider getDateTimeProviderProvider = new GetDateTimeProviderProvider(keycloakStatusImplDependencies);
            this.getDateTimeProvider = getDateTimeProviderProvider;
            // Combines the login metadata repository, the cached type holder, the user manager and
            // the date-time provider; of these, only the holder is cached by this component.
            this.saveLoginTypeInteractorProvider = SaveLoginTypeInteractor_Factory.create(this.getLoginMetadataRepositoryProvider, this.loginIdentityProviderTypeHolderProvider, this.getUserManagerProvider, getDateTimeProviderProvider);
            this.getRetentionTrackerProvider = new GetRetentionTrackerProvider(keycloakStatusImplDependencies);
            // The tracker comes from a module method and is cached, so every get on this provider
            // returns one tracker per component.
            Provider<RegistrationTracker> registrationTrackerProvider2 = DoubleCheck.provider(KeycloakStatusModule_RegistrationTrackerFactory.create());
            this.registrationTrackerProvider = registrationTrackerProvider2;
            this.checkRegistrationStatusInteractorProvider = CheckRegistrationStatusInteractor_Factory.create(this.getResultListenerProvider, this.checkUserRoleInteractorProvider, this.checkPhoneStatusLoaderProvider, this.securePhoneStatusCheckerProvider, this.sessionVariablesInteractorProvider, this.saveLoginTypeInteractorProvider, this.getRetentionTrackerProvider, registrationTrackerProvider2);
            // Also cached, so the presenter and getSavedStateHandler obtain one handler object per
            // component.
            Provider<SavedStateHandler> savedStateHandlerProvider2 = DoubleCheck.provider(KeycloakStatusModule_SavedStateHandlerFactory.create());
            this.savedStateHandlerProvider = savedStateHandlerProvider2;
            // Reuses the env interactor adapter created for session variables.
            SmsLimitExceededTimoutInteractor_Factory smsLimitExceededTimoutInteractorProvider2 = SmsLimitExceededTimoutInteractor_Factory.create(this.getEnvInteractorProvider);
            this.smsLimitExceededTimoutInteractorProvider = smsLimitExceededTimoutInteractorProvider2;
            // The presenter is cached, so getPresenter returns one instance per component; the
            // interactor chain beneath it is not cached by this component.
            this.presenterProvider = DoubleCheck.provider(KeycloakStatusModule_PresenterFactory.create(this.checkRegistrationStatusInteractorProvider, savedStateHandlerProvider2, smsLimitExceededTimoutInteractorProvider2, this.getResultListenerProvider));
        }

        @Override // com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusComponent
        public LoginIdentityProviderTypeHolder getIdentityProviderTypeHolder() {
            // Returns the cached holder, the same one given to the save-login-type interactor.
            return this.loginIdentityProviderTypeHolderProvider.get();
        }

        @Override // com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusComponent
        public KeycloakStatusPresenter getPresenter() {
            // The first call creates the presenter and, through it, the status interactor chain. A
            // NullPointerException from a null dependency getter therefore surfaces on that first
            // call rather than at build time.
            return this.presenterProvider.get();
        }

        @Override // com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusComponent
        public SavedStateHandler getSavedStateHandler() {
            // Returns the same handler object the presenter received.
            return this.savedStateHandlerProvider.get();
        }

        /**
         * Private, so instances come only from Builder.build after both dependency objects pass
         * its checks.
         */
        private KeycloakStatusComponentImpl(KeycloakStatusApiDependencies keycloakStatusApiDependencies, KeycloakStatusImplDependencies keycloakStatusImplDependencies) {
            initialize(keycloakStatusApiDependencies, keycloakStatusImplDependencies);
        }
    }

    private DaggerKeycloakStatusComponent() {
    }

    /**
     * Each call returns a fresh, empty Builder; builders share no state.
     */
    public static KeycloakStatusComponent.Builder builder() {
        return new Builder();
    }
}
