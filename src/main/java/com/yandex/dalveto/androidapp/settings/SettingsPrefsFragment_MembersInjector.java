/*
 * Implements Dagger's MembersInjector for SettingsPrefsFragment by assigning the worker manager,
 * authorized web URLs and notification tips manager into its package-visible fields. injectMembers
 * asks each provider once and passes the value to the matching static setter.
 * SettingsPrefsFragment triggers this through its worker component.
 */
package com.yandex.dalveto.androidapp.settings;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationTipsManager;
import javax.inject.Provider;

public final class SettingsPrefsFragment_MembersInjector implements MembersInjector<SettingsPrefsFragment> {
    private final Provider<WorkerManager> workerManagerProvider;

    private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

    private final Provider<NotificationTipsManager> notificationTipsManagerProvider;

    public SettingsPrefsFragment_MembersInjector(Provider<WorkerManager> workerManagerProvider, Provider<AuthorizedWebUrls> authorizedWebUrlsProvider, Provider<NotificationTipsManager> notificationTipsManagerProvider) {

        this.workerManagerProvider = workerManagerProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.notificationTipsManagerProvider = notificationTipsManagerProvider;
    }

    public static MembersInjector<SettingsPrefsFragment> create(Provider<WorkerManager> workerManagerProvider, Provider<AuthorizedWebUrls> authorizedWebUrlsProvider, Provider<NotificationTipsManager> notificationTipsManagerProvider) {

        return new SettingsPrefsFragment_MembersInjector(workerManagerProvider, authorizedWebUrlsProvider, notificationTipsManagerProvider);
    }

    @Override
    public void injectMembers(SettingsPrefsFragment instance) {
        // Each get() call is a separate request to its provider, so whether a value is shared or
        // new depends on how that provider was bound.
        injectWorkerManager(instance, workerManagerProvider.get());
        injectAuthorizedWebUrls(instance, authorizedWebUrlsProvider.get());
        injectNotificationTipsManager(instance, notificationTipsManagerProvider.get());
    }

    /**
     * Static and field-level so a single dependency can be set directly; the field has to stay
     * non-private for this assignment to compile.
     */
    public static void injectWorkerManager(SettingsPrefsFragment instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    /**
     * Sets the URLs field without any check, so a null from the provider is stored as null.
     */
    public static void injectAuthorizedWebUrls(SettingsPrefsFragment instance, AuthorizedWebUrls authorizedWebUrls) {
        instance.authorizedWebUrls = authorizedWebUrls;
    }

    /**
     * Sets the manager that the notifications preference's click listener calls before it opens
     * NotificationsActivity.
     */
    public static void injectNotificationTipsManager(SettingsPrefsFragment instance, NotificationTipsManager notificationTipsManager) {
        instance.notificationTipsManager = notificationTipsManager;
    }
}
