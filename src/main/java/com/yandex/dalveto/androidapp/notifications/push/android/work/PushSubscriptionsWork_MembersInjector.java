/*
 * Completes a PushSubscriptionsWork by writing seven collaborators into its fields, from its
 * worker manager to the subscription prefs and API requests. The injector keeps one provider per
 * field, and injectMembers queries them in a fixed order and passes each result to the matching
 * static setter. The setters can also be used alone when a caller already holds the values.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionApiRequests;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.MembersInjector;

import messaging.MessagingService;

import javax.inject.Provider;

/**
 * Assigns seven fields of an existing PushSubscriptionsWork. Each provider is resolved once per
 * injectMembers call.
 */
public final class PushSubscriptionsWork_MembersInjector implements MembersInjector<PushSubscriptionsWork> {
    /**
     * Despite its name, this field is a provider that yields a DateTimeProvider. The next field
     * follows the same pattern for DeviceInfoProvider.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<DeviceInfoProvider> deviceInfoProvider;
    private final Provider<LanguagesInteractor> languagesInteractorProvider;
    private final Provider<MessagingService> messagingServiceProvider;
    /**
     * Feeds the worker's pushSubscriptionApi field. Provider names and worker field names do not
     * always match, so map them by the setter each one reaches rather than by name.
     */
    private final Provider<PushSubscriptionApiRequests> pushSubscriptionApiProvider;
    private final Provider<PushSubscriptionPrefs> pushSubscriptionPreferencesProvider;
    private final Provider<WorkerManager> workerManagerProvider;

    /**
     * Parameter order here and in create is the order of the injectMembers calls, not the
     * alphabetical order of the fields. Positional callers must follow it.
     */
    public PushSubscriptionsWork_MembersInjector(Provider<WorkerManager> workerManagerProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<MessagingService> messagingServiceProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<LanguagesInteractor> languagesInteractorProvider, Provider<PushSubscriptionPrefs> pushSubscriptionPreferencesProvider, Provider<PushSubscriptionApiRequests> pushSubscriptionApiProvider) {
        // Each argument goes into the field of the same name. The fields are final, so changing
        // any provider needs a new injector.
        this.workerManagerProvider = workerManagerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.messagingServiceProvider = messagingServiceProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.languagesInteractorProvider = languagesInteractorProvider;
        this.pushSubscriptionPreferencesProvider = pushSubscriptionPreferencesProvider;
        this.pushSubscriptionApiProvider = pushSubscriptionApiProvider;
    }

    /**
     * Returns a new injector on every call, with nothing cached, and passes the arguments through
     * in the same order.
     */
    public static MembersInjector<PushSubscriptionsWork> create(Provider<WorkerManager> workerManagerProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<MessagingService> messagingServiceProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<LanguagesInteractor> languagesInteractorProvider, Provider<PushSubscriptionPrefs> pushSubscriptionPreferencesProvider, Provider<PushSubscriptionApiRequests> pushSubscriptionApiProvider) {
        return new PushSubscriptionsWork_MembersInjector(workerManagerProvider, deviceInfoProvider, messagingServiceProvider, dateTimeProvider, languagesInteractorProvider, pushSubscriptionPreferencesProvider, pushSubscriptionApiProvider);
    }

    /**
     * Each static setter writes one field directly with no provider lookup, replacing any earlier
     * value.
     */
    public static void injectDateTimeProvider(PushSubscriptionsWork instance, DateTimeProvider dateTimeProvider) {
        instance.dateTimeProvider = dateTimeProvider;
    }

    public static void injectDeviceInfoProvider(PushSubscriptionsWork instance, DeviceInfoProvider deviceInfoProvider) {
        instance.deviceInfoProvider = deviceInfoProvider;
    }

    public static void injectLanguagesInteractor(PushSubscriptionsWork instance, LanguagesInteractor languagesInteractor) {
        instance.languagesInteractor = languagesInteractor;
    }

    public static void injectMessagingService(PushSubscriptionsWork instance, MessagingService messagingService) {
        instance.messagingService = messagingService;
    }

    /**
     * The parameter is named after its type, but it lands in the pushSubscriptionApi field.
     */
    public static void injectPushSubscriptionApi(PushSubscriptionsWork instance, PushSubscriptionApiRequests pushSubscriptionApiRequests) {
        instance.pushSubscriptionApi = pushSubscriptionApiRequests;
    }

    public static void injectPushSubscriptionPreferences(PushSubscriptionsWork instance, PushSubscriptionPrefs pushSubscriptionPrefs) {
        instance.pushSubscriptionPreferences = pushSubscriptionPrefs;
    }

    /**
     * Like every setter here, this throws NullPointerException for a null instance and stores a
     * null value as is.
     */
    public static void injectWorkerManager(PushSubscriptionsWork instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PushSubscriptionsWork instance) {
        // The worker manager goes in first and the API requests last, seven get() calls in all,
        // one per field. Each get() runs at this point, so a provider that creates fresh objects
        // gives every injected worker its own set. If a get() throws, the method stops: fields
        // already written keep their new values and the rest keep their previous ones.
        injectWorkerManager(instance, this.workerManagerProvider.get());
        injectDeviceInfoProvider(instance, this.deviceInfoProvider.get());
        injectMessagingService(instance, this.messagingServiceProvider.get());
        injectDateTimeProvider(instance, this.dateTimeProvider.get());
        injectLanguagesInteractor(instance, this.languagesInteractorProvider.get());
        injectPushSubscriptionPreferences(instance, this.pushSubscriptionPreferencesProvider.get());
        // Injected last, after the prefs. Reordering these calls changes the order in which the
        // providers are queried.
        injectPushSubscriptionApi(instance, this.pushSubscriptionApiProvider.get());
    }
}
