/*
 * Wires the registration flow's object graph with Dagger. The builder collects thirteen required
 * collaborators, and build() passes them, with a new RegistrationFlowModule, to the component. The
 * component stores them for its getters and sets up memoizing providers. One Cicerone is created
 * lazily from the auth type and cached, and it backs the flow Router, the RegistrationFlowRouter
 * and the NavigatorHolder, so the flow's screens and the activity navigate through the same
 * instance. inject() fills RegistrationFlowActivity with a map from each registration step's
 * dependency interface to this component, plus the router and the navigator holder.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import auth.AuthServices;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.common.collect.ImmutableMap;
import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.profile.di.registration.completion.CompletionDeps;
import com.yandex.dalveto.androidapp.profile.di.registration.country.CountrySelectionDeps;
import com.yandex.dalveto.androidapp.profile.di.registration.languages.RegistrationLanguagesSelectionDeps;
import com.yandex.dalveto.androidapp.profile.di.registration.personal.PersonalDataFillingDeps;
import com.yandex.dalveto.androidapp.profile.di.registration.termination.TerminationDeps;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowActivity;
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowActivity_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowRouter;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import javax.inject.Provider;

/**
 * The private constructor keeps this holder from being instantiated; builder() is the only entry
 * point.
 */
public final class DaggerRegistrationFlowComponent {
    private DaggerRegistrationFlowComponent() {
    }

    /**
     * Each call returns a fresh builder, so every build() yields an independent component with its
     * own cached Cicerone and tracker.
     */
    public static RegistrationFlowComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder for the required inputs. Each field stays null until its setter runs; setters
     * may be called in any order or repeated, and the last value set wins.
     */
    private static final class Builder implements RegistrationFlowComponent.Builder {
        private ApplicationReferralRepository applicationReferralRepository;

        /**
         * Feeds both the Cicerone provider and the RegistrationTracker provider; the component
         * keeps it only inside a provider and has no getter for it.
         */
        private AuthServices.Method authType;

        private CountryInteractor countryInteractor;

        private EnvironmentUtils environmentUtils;

        private ExperimentsInteractor experimentsInteractor;

        private FacebookCampaignInteractor facebookCampaignInteractor;

        private LanguagesInteractor languagesInteractor;

        private LocaleProvider localeProvider;

        private LogoutInteractor logoutInteractor;

        private ProfileValidator profileValidator;

        private RegistrationInteractor registrationInteractor;

        private UserInfoProvider userInfoProvider;

        private UserManager userManager;

        @Override
        public RegistrationFlowComponent build() {
            // All thirteen inputs are required. The first unset field, in the order checked here,
            // makes build() fail with an exception naming its type, before any component object is
            // created.
            Preconditions.checkBuilderRequirement(userManager, UserManager.class);
            Preconditions.checkBuilderRequirement(userInfoProvider, UserInfoProvider.class);
            Preconditions.checkBuilderRequirement(profileValidator, ProfileValidator.class);
            Preconditions.checkBuilderRequirement(countryInteractor, CountryInteractor.class);
            Preconditions.checkBuilderRequirement(languagesInteractor, LanguagesInteractor.class);
            Preconditions.checkBuilderRequirement(localeProvider, LocaleProvider.class);
            Preconditions.checkBuilderRequirement(registrationInteractor, RegistrationInteractor.class);
            Preconditions.checkBuilderRequirement(experimentsInteractor, ExperimentsInteractor.class);
            Preconditions.checkBuilderRequirement(logoutInteractor, LogoutInteractor.class);
            Preconditions.checkBuilderRequirement(facebookCampaignInteractor, FacebookCampaignInteractor.class);
            Preconditions.checkBuilderRequirement(authType, AuthServices.Method.class);
            Preconditions.checkBuilderRequirement(environmentUtils, EnvironmentUtils.class);
            Preconditions.checkBuilderRequirement(applicationReferralRepository, ApplicationReferralRepository.class);
            // The module is created here rather than supplied by the caller, so each component
            // calls its own module instance.
            return new RegistrationFlowComponentImpl(new RegistrationFlowModule(), userManager, userInfoProvider, profileValidator, countryInteractor, languagesInteractor, localeProvider, registrationInteractor, experimentsInteractor, logoutInteractor, facebookCampaignInteractor, authType, environmentUtils, applicationReferralRepository);
        }

        @Override
        public Builder applicationReferralRepository(ApplicationReferralRepository repository) {
            // checkNotNull rejects null at the setter, so a null argument fails here with a
            // NullPointerException rather than later in build(). Every setter below follows the
            // same rule.
            applicationReferralRepository = Preconditions.checkNotNull(repository);
            return this;
        }

        @Override
        public Builder authType(AuthServices.Method type) {
            authType = Preconditions.checkNotNull(type);
            return this;
        }

        @Override
        public Builder countryInteractor(CountryInteractor interactor) {
            countryInteractor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder environmentUtils(EnvironmentUtils envUtils) {
            environmentUtils = Preconditions.checkNotNull(envUtils);
            return this;
        }

        @Override
        public Builder experimentsInteractor(ExperimentsInteractor interactor) {
            experimentsInteractor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder facebookCampaignInteractor(FacebookCampaignInteractor interactor) {
            facebookCampaignInteractor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder languagesInteractor(LanguagesInteractor interactor) {
            languagesInteractor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder localeProvider(LocaleProvider localeInteractor) {
            localeProvider = Preconditions.checkNotNull(localeInteractor);
            return this;
        }

        @Override
        public Builder logoutInteractor(LogoutInteractor interactor) {
            logoutInteractor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder profileValidator(ProfileValidator validator) {
            profileValidator = Preconditions.checkNotNull(validator);
            return this;
        }

        @Override
        public Builder registrationInteractor(RegistrationInteractor registration) {
            registrationInteractor = Preconditions.checkNotNull(registration);
            return this;
        }

        @Override
        public Builder userInfoProvider(UserInfoProvider provider) {
            userInfoProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        @Override
        public Builder userManager(UserManager manager) {
            userManager = Preconditions.checkNotNull(manager);
            return this;
        }
    }

    /**
     * Holds the built graph. Plain inputs are kept in final fields and returned unchanged, while
     * the Cicerone, the tracker and the step-dependency entries come from providers created in
     * initialize().
     */
    private static final class RegistrationFlowComponentImpl implements RegistrationFlowComponent {
        /**
         * Self-reference that initialize() wraps in an InstanceFactory. It is set during field
         * initialization, before the constructor body calls initialize(), so it is never null
         * there.
         */
        private final RegistrationFlowComponentImpl registrationFlowComponentImpl = this;

        private final UserManager userManager;

        private final UserInfoProvider userInfoProvider;

        private final ProfileValidator profileValidator;

        private final RegistrationFlowModule registrationFlowModule;

        private final EnvironmentUtils environmentUtils;

        private final ApplicationReferralRepository applicationReferralRepository;

        private final CountryInteractor countryInteractor;

        private final LanguagesInteractor languagesInteractor;

        private final LocaleProvider localeProvider;

        private final RegistrationInteractor registrationInteractor;

        private final ExperimentsInteractor experimentsInteractor;

        private final FacebookCampaignInteractor facebookCampaignInteractor;

        private final LogoutInteractor logoutInteractor;

        /**
         * Wraps the auth type so that the Cicerone and tracker factories can read it as a
         * Provider. It is assigned inline inside initialize().
         */
        private Provider authTypeProvider;

        /**
         * Memoizing provider: the first get() builds the Cicerone and each later get() returns
         * that same object. This is what ties the two routers and the navigator holder together.
         */
        private Provider provideCiceroneProvider;

        /**
         * Also memoized, so getRegistrationTracker() hands out one tracker per component.
         */
        private Provider provideRegistrationTrackerProvider;

        /**
         * Returns this component itself; the five deps providers below all wrap it.
         */
        private Provider registrationFlowComponentProvider;

        /**
         * Each of the five deps providers resolves to this same component object, which is cast to
         * AppDependencies when the map is built.
         */
        private Provider bindPersonalDataFillingDepsProvider;

        private Provider bindCountrySelectionDepsProvider;

        private Provider bindLanguagesSelectionDepsProvider;

        private Provider bindCompletionDepsProvider;

        private Provider bindTerminationDepsProvider;

        /**
         * Statement order matters. The first and third statements assign authTypeProvider and
         * registrationFlowComponentProvider inline, and the statements after each one read those
         * fields. Moving a later statement above them would hand DoubleCheck a null provider. No
         * factory runs here, so nothing is built until a getter or inject() calls get().
         */
        private void initialize(final RegistrationFlowModule registrationFlowModuleParam,
                                final UserManager userManagerParam, final UserInfoProvider userInfoProviderParam,
                                final ProfileValidator profileValidatorParam,
                                final CountryInteractor countryInteractorParam,
                                final LanguagesInteractor languagesInteractorParam,
                                final LocaleProvider localeProviderParam,
                                final RegistrationInteractor registrationInteractorParam,
                                final ExperimentsInteractor experimentsInteractorParam,
                                final LogoutInteractor logoutInteractorParam,
                                final FacebookCampaignInteractor facebookCampaignInteractorParam,
                                final AuthServices.Method authTypeParam,
                                final EnvironmentUtils environmentUtilsParam,
                                final ApplicationReferralRepository applicationReferralRepositoryParam) {
            // Example: if getRouter() is called first and inject() runs afterwards, the Cicerone
            // is built on the first get(). registrationFlowRouter() and navigatorHolder() then
            // reuse that Cicerone.
            this.provideCiceroneProvider = DoubleCheck.provider(RegistrationFlowModule_ProvideCiceroneFactory.create(registrationFlowModuleParam, authTypeProvider = InstanceFactory.create(authTypeParam)));
            this.provideRegistrationTrackerProvider = DoubleCheck.provider(RegistrationFlowModule_ProvideRegistrationTrackerFactory.create(registrationFlowModuleParam, authTypeProvider));
            // Wrapping a provider that already returns a fixed object in DoubleCheck does not
            // change the result; each get() still yields this component.
            this.bindPersonalDataFillingDepsProvider = DoubleCheck.provider(registrationFlowComponentProvider = InstanceFactory.create(this.registrationFlowComponentImpl));
            this.bindCountrySelectionDepsProvider = DoubleCheck.provider(registrationFlowComponentProvider);
            this.bindLanguagesSelectionDepsProvider = DoubleCheck.provider(registrationFlowComponentProvider);
            this.bindCompletionDepsProvider = DoubleCheck.provider(registrationFlowComponentProvider);
            this.bindTerminationDepsProvider = DoubleCheck.provider(registrationFlowComponentProvider);
        }

        /**
         * Injects in a fixed order: the step-dependency map, then the router, then the navigator
         * holder. The last two both pull the cached Cicerone.
         */
        private RegistrationFlowActivity injectRegistrationFlowActivity(RegistrationFlowActivity instance) {
            RegistrationFlowActivity_MembersInjector.injectDependencies(instance, mapOfClassOfAndDependencies());
            RegistrationFlowActivity_MembersInjector.injectRouter(instance, registrationFlowRouter());
            RegistrationFlowActivity_MembersInjector.injectNavigatorHolder(instance, navigatorHolder());
            return instance;
        }

        /**
         * Builds a new five-entry immutable map on each call, keyed by each step's dependency
         * interface. The values come from memoized providers and are all this component.
         * ImmutableMap.of throws on a repeated key, so a new step needs its own distinct class
         * key.
         */
        private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies() {
            return ImmutableMap.of(PersonalDataFillingDeps.class, (AppDependencies) bindPersonalDataFillingDepsProvider.get(), CountrySelectionDeps.class, (AppDependencies) bindCountrySelectionDepsProvider.get(), RegistrationLanguagesSelectionDeps.class, (AppDependencies) bindLanguagesSelectionDepsProvider.get(), CompletionDeps.class, (AppDependencies) bindCompletionDepsProvider.get(), TerminationDeps.class, (AppDependencies) bindTerminationDepsProvider.get());
        }

        /**
         * The result is not cached. The module method runs on every call, and it always receives
         * the single cached Cicerone.
         */
        private NavigatorHolder navigatorHolder() {
            return RegistrationFlowModule_ProvideNavigatorHolderFactory.provideNavigatorHolder(registrationFlowModule, (Cicerone) provideCiceroneProvider.get());
        }

        /**
         * Follows the same pattern as navigatorHolder() and is called only during activity
         * injection.
         */
        private RegistrationFlowRouter registrationFlowRouter() {
            return RegistrationFlowModule_ProvideRegistrationFlowRouterFactory.provideRegistrationFlowRouter(registrationFlowModule, (Cicerone) provideCiceroneProvider.get());
        }

        /**
         * Getters like this one return the builder's instance unchanged; only
         * getRegistrationTracker() and getRouter() return derived objects.
         */
        @Override
        public ApplicationReferralRepository getApplicationReferralRepository() {
            return applicationReferralRepository;
        }

        @Override
        public CountryInteractor getCountryIteractor() {
            return countryInteractor;
        }

        @Override
        public EnvironmentUtils getEnvironmentUtils() {
            return environmentUtils;
        }

        @Override
        public ExperimentsInteractor getExperimentsInteractor() {
            return experimentsInteractor;
        }

        @Override
        public FacebookCampaignInteractor getFacebookCampaignInteractor() {
            return facebookCampaignInteractor;
        }

        @Override
        public LanguagesInteractor getLanguagesInteractor() {
            return languagesInteractor;
        }

        @Override
        public LocaleProvider getLocaleProvider() {
            return localeProvider;
        }

        @Override
        public LogoutInteractor getLogoutInteractor() {
            return logoutInteractor;
        }

        @Override
        public ProfileValidator getProfileValidator() {
            return profileValidator;
        }

        @Override
        public RegistrationInteractor getRegistrationInteractor() {
            return registrationInteractor;
        }

        @Override
        public RegistrationTracker getRegistrationTracker() {
            // Returns the same tracker on every call within this component. The tracker is created
            // on first use from the auth type.
            return (RegistrationTracker) provideRegistrationTrackerProvider.get();
        }

        @Override
        public Router getRouter() {
            // Goes through the module on every call with the shared Cicerone. This Router and the
            // activity's RegistrationFlowRouter are therefore both built from one Cicerone.
            return RegistrationFlowModule_ProvideFlowRouterFactory.provideFlowRouter(registrationFlowModule, (Cicerone) provideCiceroneProvider.get());
        }

        @Override
        public UserInfoProvider getUserInfoProvier() {
            return userInfoProvider;
        }

        @Override
        public UserManager getUserManager() {
            return userManager;
        }

        @Override
        public void inject(RegistrationFlowActivity activity) {
            // The helper returns the activity, and that return value is discarded here.
            injectRegistrationFlowActivity(activity);
        }

        /**
         * Stores the plain inputs first and then calls initialize(). The auth type is not kept in
         * a field of its own; it survives only inside authTypeProvider.
         */
        private RegistrationFlowComponentImpl(final RegistrationFlowModule registrationFlowModuleParam,
                                              final UserManager userManagerParam, final UserInfoProvider userInfoProviderParam,
                                              final ProfileValidator profileValidatorParam,
                                              final CountryInteractor countryInteractorParam,
                                              final LanguagesInteractor languagesInteractorParam,
                                              final LocaleProvider localeProviderParam,
                                              final RegistrationInteractor registrationInteractorParam,
                                              final ExperimentsInteractor experimentsInteractorParam,
                                              final LogoutInteractor logoutInteractorParam,
                                              final FacebookCampaignInteractor facebookCampaignInteractorParam,
                                              final AuthServices.Method authTypeParam,
                                              final EnvironmentUtils environmentUtilsParam,
                                              final ApplicationReferralRepository applicationReferralRepositoryParam) {

            this.userManager = userManagerParam;
            this.userInfoProvider = userInfoProviderParam;
            this.profileValidator = profileValidatorParam;
            this.registrationFlowModule = registrationFlowModuleParam;
            this.environmentUtils = environmentUtilsParam;
            this.applicationReferralRepository = applicationReferralRepositoryParam;
            this.countryInteractor = countryInteractorParam;
            this.languagesInteractor = languagesInteractorParam;
            this.localeProvider = localeProviderParam;
            this.registrationInteractor = registrationInteractorParam;
            this.experimentsInteractor = experimentsInteractorParam;
            this.facebookCampaignInteractor = facebookCampaignInteractorParam;
            this.logoutInteractor = logoutInteractorParam;

            initialize(registrationFlowModuleParam, userManagerParam, userInfoProviderParam, profileValidatorParam, countryInteractorParam, languagesInteractorParam, localeProviderParam, registrationInteractorParam, experimentsInteractorParam, logoutInteractorParam, facebookCampaignInteractorParam, authTypeParam, environmentUtilsParam, applicationReferralRepositoryParam);

        }
    }
}
