package com.yandex.dalveto.androidapp.settings;

import b.a_2;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationTipsManager;

/**
 * Copies provider values into the fragment's package-visible fields. Every injectMembers call
 * reads each provider once.
 */
public final class SettingsPrefsFragment_MembersInjector implements a_2<SettingsPrefsFragment> {
    private final javax.a.a_2<WorkerManager> workerManagerProvider;

    private final javax.a.a_2<AuthorizedWebUrls> authorizedWebUrlsProvider;

    private final javax.a.a_2<NotificationTipsManager> notificationTipsManagerProvider;

    public SettingsPrefsFragment_MembersInjector(javax.a.a_2<WorkerManager> workerManagerProvider, javax.a.a_2<AuthorizedWebUrls> authorizedWebUrlsProvider, javax.a.a_2<NotificationTipsManager> notificationTipsManagerProvider) {

        this.workerManagerProvider = workerManagerProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.notificationTipsManagerProvider = notificationTipsManagerProvider;
    }

    public static a_2<SettingsPrefsFragment> create(javax.a.a_2<WorkerManager> workerManagerProvider, javax.a.a_2<AuthorizedWebUrls> authorizedWebUrlsProvider, javax.a.a_2<NotificationTipsManager> notificationTipsManagerProvider) {

        return new SettingsPrefsFragment_MembersInjector(workerManagerProvider, authorizedWebUrlsProvider, notificationTipsManagerProvider);
    }

    @Override
    public void injectMembers(SettingsPrefsFragment instance) {
        // Injection order: worker manager, then authorized URLs, then notification tips manager.
        // Fields are ready only after this returns.
        injectWorkerManager(instance, workerManagerProvider.get());
        injectAuthorizedWebUrls(instance, authorizedWebUrlsProvider.get());
        injectNotificationTipsManager(instance, notificationTipsManagerProvider.get());
    }

    /**
     * The static setters let callers inject one field directly. They depend on the fields staying
     * non-private and in the same package.
     */
    public static void injectWorkerManager(SettingsPrefsFragment instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    public static void injectAuthorizedWebUrls(SettingsPrefsFragment instance, AuthorizedWebUrls authorizedWebUrls) {
        instance.authorizedWebUrls = authorizedWebUrls;
    }

    public static void injectNotificationTipsManager(SettingsPrefsFragment instance, NotificationTipsManager notificationTipsManager) {
        instance.notificationTipsManager = notificationTipsManager;
    }
}
