package com.yandex.toloka.androidapp.di.application;

import com.yandex.toloka.androidapp.broadcasts.AndroidBroadcastManager;
import com.yandex.toloka.androidapp.broadcasts.BroadcastManager;
import com.yandex.toloka.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.toloka.androidapp.core.persistence.assets.AssetsManagerImpl;
import com.yandex.toloka.androidapp.core.utils.AcceptableByBackendLocaleProvider;
import com.yandex.toloka.androidapp.core.utils.AcceptableByBackendLocaleProviderImpl;
import com.yandex.toloka.androidapp.core.utils.DeviceOrientationService;
import com.yandex.toloka.androidapp.core.utils.DeviceOrientationServiceImpl;
import com.yandex.toloka.androidapp.core.utils.LocaleProvider;
import com.yandex.toloka.androidapp.core.utils.LocaleProviderImpl;
import com.yandex.toloka.androidapp.core.utils.StringsProvider;
import com.yandex.toloka.androidapp.core.utils.StringsProviderImpl;
import com.yandex.toloka.androidapp.feedback.data.FeedbackAnalyticsImpl;
import com.yandex.toloka.androidapp.feedback.data.FeedbackApiRequestsImpl;
import com.yandex.toloka.androidapp.feedback.data.FeedbackRepositoryImpl;
import com.yandex.toloka.androidapp.feedback.data.UserHappinessRepositoryImpl;
import com.yandex.toloka.androidapp.feedback.domain.gateways.FeedbackAnalytics;
import com.yandex.toloka.androidapp.feedback.domain.gateways.FeedbackApiRequests;
import com.yandex.toloka.androidapp.feedback.domain.gateways.FeedbackRepository;
import com.yandex.toloka.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.toloka.androidapp.notifications.push.android.AndroidBadgeNotificationManager;
import com.yandex.toloka.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.toloka.androidapp.notificationtracking.data.UserActivityRepositoryImpl;
import com.yandex.toloka.androidapp.notificationtracking.domain.gateways.UserActivityRepository;
import com.yandex.toloka.androidapp.profile.data.CityApiImpl;
import com.yandex.toloka.androidapp.profile.data.CountryRepositoryImpl;
import com.yandex.toloka.androidapp.profile.data.LanguagesApiImpl;
import com.yandex.toloka.androidapp.profile.data.ReferralCodeValidationApiImpl;
import com.yandex.toloka.androidapp.profile.domain.gateways.CityApi;
import com.yandex.toloka.androidapp.profile.domain.gateways.CountryRepository;
import com.yandex.toloka.androidapp.profile.domain.gateways.LanguagesApi;
import com.yandex.toloka.androidapp.profile.domain.gateways.ReferralCodeValidationApi;
import com.yandex.toloka.androidapp.resources.env.EnvRepository;
import com.yandex.toloka.androidapp.resources.env.EnvRepositoryImpl;
import com.yandex.toloka.androidapp.services.ServiceRepository;
import com.yandex.toloka.androidapp.services.ServiceRepositoryImpl;
import com.yandex.toloka.androidapp.settings.data.AppSettingsRepositoryImpl;
import com.yandex.toloka.androidapp.settings.interaction.gateways.AppSettingsRepository;
import com.yandex.toloka.androidapp.tasks.available.abtest.domain.gateways.StringsProviderFactory;
import com.yandex.toloka.androidapp.tasks.available.abtest.os.StringsProviderFactoryImpl;
import com.yandex.toloka.androidapp.utils.deeplinks.DeeplinkFormatter;
import com.yandex.toloka.androidapp.utils.deeplinks.DeeplinkFormatterImpl;
import com.yandex.toloka.androidapp.workspace.services.webview.storage.KeyValueStorage;
import com.yandex.toloka.androidapp.workspace.services.webview.storage.WebViewKeyValueStorage;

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

    public abstract AssetsManager bindAssetsManager(AssetsManagerImpl assetsManager);

    public abstract KeyValueStorage bindWebViewKeyValueStorage(WebViewKeyValueStorage webViewKeyValueStorage);

    public abstract LanguagesApi bindLanguagesApi(LanguagesApiImpl languagesApi);

    public abstract CityApi bindCityApi(CityApiImpl cityApi);

    public abstract CountryRepository bindCountryRepository(CountryRepositoryImpl countryRepository);

    public abstract FeedbackApiRequests bindFeedbackApiRequests(FeedbackApiRequestsImpl feedbackApiRequests);

    public abstract FeedbackAnalytics bindFeedbackAnalytics(FeedbackAnalyticsImpl feedbackAnalytics);

    public abstract DeviceOrientationService bindDeviceOrientationService(DeviceOrientationServiceImpl orientationService);

    public abstract BadgeNotificationManager bindBadgeNotificationManager(AndroidBadgeNotificationManager androidBadgeNotificationManager);

    /**
     * LocaleProvider and AcceptableByBackendLocaleProvider are bound to different implementations.
     * A caller that needs the backend-accepted locale must ask for the second type, not this one.
     */
    public abstract LocaleProvider bindLocaleProvider(LocaleProviderImpl localeProvider);

    public abstract AcceptableByBackendLocaleProvider bindAcceptableByBackendLocaleProvider(AcceptableByBackendLocaleProviderImpl acceptableByBackendLocaleProvider);

    public abstract ReferralCodeValidationApi bindReferralCodeValidationApi(ReferralCodeValidationApiImpl referralCodeValidationApi);

    public abstract EnvRepository bindEnvRepository(EnvRepositoryImpl envRepository);

    public abstract ServiceRepository bindServiceRepository(ServiceRepositoryImpl serviceRepository);

    public abstract AppSettingsRepository bindAppSettingsRepository(AppSettingsRepositoryImpl appSettingsRepository);

    public abstract StringsProvider bindStringsProvider(StringsProviderImpl stringsProvider);

    /**
     * The method name differs from the types involved. What is actually bound is
     * AndroidBroadcastManager for BroadcastManager.
     */
    public abstract BroadcastManager bindAndroidLocalBroadcastManager(AndroidBroadcastManager androidBroadcastManager);

    public abstract DeeplinkFormatter bindDeeplinkFormatter(DeeplinkFormatterImpl deeplinkFormatter);

    public abstract UserActivityRepository bindUserActivityRepository(UserActivityRepositoryImpl userActivityRepository);

    public abstract FeedbackRepository bindFeedbackRepository(FeedbackRepositoryImpl feedbackRepository);

    public abstract UserHappinessRepository bindUserHappinessRepository(UserHappinessRepositoryImpl userHappinessRepository);

}
