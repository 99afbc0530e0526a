/*
 * Maps the app-wide gateway interfaces to the concrete classes that serve them. These cover asset
 * access, web-view storage, profile lookups for languages, cities and countries, feedback, device
 * orientation, badges, locale, settings, strings, broadcasts, deeplinks and user activity. Code
 * elsewhere depends only on the interface, so swapping an implementation means changing one
 * parameter type here. Method order in this class has no effect on which implementation serves a
 * request.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.broadcasts.AndroidBroadcastManager;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManagerImpl;
import com.yandex.dalveto.androidapp.core.utils.AcceptableByBackendLocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.AcceptableByBackendLocaleProviderImpl;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationServiceImpl;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.LocaleProviderImpl;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderImpl;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackAnalyticsImpl;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackApiRequestsImpl;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackRepositoryImpl;
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessRepositoryImpl;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackAnalytics;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackApiRequests;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackRepository;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.notifications.push.android.AndroidBadgeNotificationManager;
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.dalveto.androidapp.notificationtracking.data.UserActivityRepositoryImpl;
import com.yandex.dalveto.androidapp.notificationtracking.domain.gateways.UserActivityRepository;
import com.yandex.dalveto.androidapp.profile.data.CityApiImpl;
import com.yandex.dalveto.androidapp.profile.data.CountryRepositoryImpl;
import com.yandex.dalveto.androidapp.profile.data.LanguagesApiImpl;
import com.yandex.dalveto.androidapp.profile.data.ReferralCodeValidationApiImpl;
import com.yandex.dalveto.androidapp.profile.domain.gateways.CityApi;
import com.yandex.dalveto.androidapp.profile.domain.gateways.CountryRepository;
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguagesApi;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ReferralCodeValidationApi;
import com.yandex.dalveto.androidapp.resources.env.EnvRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvRepositoryImpl;
import com.yandex.dalveto.androidapp.services.ServiceRepository;
import com.yandex.dalveto.androidapp.services.ServiceRepositoryImpl;
import com.yandex.dalveto.androidapp.settings.data.AppSettingsRepositoryImpl;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.StringsProviderFactory;
import com.yandex.dalveto.androidapp.tasks.available.abtest.os.StringsProviderFactoryImpl;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatterImpl;
import com.yandex.dalveto.androidapp.workspace.services.webview.storage.KeyValueStorage;
import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewKeyValueStorage;

/**
 * Abstract and without bodies, each method pairs the interface it returns with the implementation
 * type it takes. A request for that interface is then served by that implementation. Each
 * interface appears once here, and a second method returning the same type would give two sources
 * for it. Parameter names carry no meaning beyond the pairing.
 */
public abstract class ApplicationGatewaysBindingModule {

    /**
     * StringsProviderFactory and StringsProvider (below) are separate bindings to separate
     * implementations. Changing one leaves the other untouched.
     */
    public abstract StringsProviderFactory bindStringsProviderFactory(StringsProviderFactoryImpl stringsProviderFactory);

    /**
     * Requests for AssetsManager are served by AssetsManagerImpl. Nothing in this file limits how
     * many instances exist, so any sharing depends on how AssetsManagerImpl itself is scoped.
     */
    public abstract AssetsManager bindAssetsManager(AssetsManagerImpl assetsManager);

    /**
     * KeyValueStorage has a general name, yet every request for it gets the web-view-specific
     * WebViewKeyValueStorage. A second storage backend would need its own type rather than another
     * method returning KeyValueStorage here.
     */
    public abstract KeyValueStorage bindWebViewKeyValueStorage(WebViewKeyValueStorage webViewKeyValueStorage);

    /**
     * The three profile lookups for languages, cities and countries are bound separately.
     * Replacing one of them, for example CityApi with a test double, leaves the other two on their
     * usual implementations.
     */
    public abstract LanguagesApi bindLanguagesApi(LanguagesApiImpl languagesApi);

    public abstract CityApi bindCityApi(CityApiImpl cityApi);

    public abstract CountryRepository bindCountryRepository(CountryRepositoryImpl countryRepository);

    /**
     * FeedbackApiRequests, FeedbackAnalytics, FeedbackRepository and UserHappinessRepository are
     * four independent bindings, even though FeedbackRepository and UserHappinessRepository are
     * listed at the end of the file.
     */
    public abstract FeedbackApiRequests bindFeedbackApiRequests(FeedbackApiRequestsImpl feedbackApiRequests);

    public abstract FeedbackAnalytics bindFeedbackAnalytics(FeedbackAnalyticsImpl feedbackAnalytics);

    public abstract DeviceOrientationService bindDeviceOrientationService(DeviceOrientationServiceImpl orientationService);

    /**
     * The interface comes from a domain gateways package and its implementation from the push
     * android package. Code that only needs badges can depend on the domain type.
     */
    public abstract BadgeNotificationManager bindBadgeNotificationManager(AndroidBadgeNotificationManager androidBadgeNotificationManager);

    /**
     * LocaleProvider and AcceptableByBackendLocaleProvider are bound to different implementations.
     * A caller that needs the backend-accepted locale must ask for the second type, not this one.
     */
    public abstract LocaleProvider bindLocaleProvider(LocaleProviderImpl localeProvider);

    public abstract AcceptableByBackendLocaleProvider bindAcceptableByBackendLocaleProvider(AcceptableByBackendLocaleProviderImpl acceptableByBackendLocaleProvider);

    /**
     * ReferralCodeValidationApi is paired with its own Impl here, while RegistrationApi is
     * produced by an ApplicationGatewaysModule instance method through its own factory rather than
     * by a binding in this class.
     */
    public abstract ReferralCodeValidationApi bindReferralCodeValidationApi(ReferralCodeValidationApiImpl referralCodeValidationApi);

    /**
     * EnvRepository and ServiceRepository are imported from resources.env and services rather than
     * from a gateways package, but they are bound the same way as the others.
     */
    public abstract EnvRepository bindEnvRepository(EnvRepositoryImpl envRepository);

    public abstract ServiceRepository bindServiceRepository(ServiceRepositoryImpl serviceRepository);

    /**
     * The interface sits in settings.interaction.gateways while the implementation sits in
     * settings.data. Both imports above must follow either class if it moves.
     */
    public abstract AppSettingsRepository bindAppSettingsRepository(AppSettingsRepositoryImpl appSettingsRepository);

    public abstract StringsProvider bindStringsProvider(StringsProviderImpl stringsProvider);

    /**
     * The method name differs from the types involved. What is actually bound is
     * AndroidBroadcastManager for BroadcastManager.
     */
    public abstract BroadcastManager bindAndroidLocalBroadcastManager(AndroidBroadcastManager androidBroadcastManager);

    /**
     * Every caller of DeeplinkFormatter receives DeeplinkFormatterImpl, and this class binds no
     * other formatter.
     */
    public abstract DeeplinkFormatter bindDeeplinkFormatter(DeeplinkFormatterImpl deeplinkFormatter);

    /**
     * UserActivityRepository is bound here, while NotificationObjectFactory from the same
     * notificationtracking area is bound in the interactors binding module.
     */
    public abstract UserActivityRepository bindUserActivityRepository(UserActivityRepositoryImpl userActivityRepository);

    public abstract FeedbackRepository bindFeedbackRepository(FeedbackRepositoryImpl feedbackRepository);

    public abstract UserHappinessRepository bindUserHappinessRepository(UserHappinessRepositoryImpl userHappinessRepository);

}
