/*
 * Fills the context, pushSubscriptionApiRequests and worker fields of a PushSubscriptionsWork from
 * three Providers held since construction. injectMembers draws a value from each provider on every
 * call and assigns it through the static inject methods. Those methods can also be called alone to
 * set a single field. The fields are written directly, so they must remain reachable from this
 * package.
 */
package com.yandex.dalveto.androidapp.notifications.subscriptions;

import android.content.Context;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.Worker;
import javax.inject.Provider;

public final class PushSubscriptionsWork_MembersInjector implements MembersInjector<PushSubscriptionsWork> {
    private final Provider<Context> contextProvider;
    private final Provider<PushSubscriptionApiRequests> pushSubscriptionApiRequestsProvider;
    private final Provider<Worker> workerProvider;

    /**
     * The parameter order (api requests, worker, context) differs from the field declaration
     * order; callers must pass providers in this order, as create does.
     */
    public PushSubscriptionsWork_MembersInjector(Provider<PushSubscriptionApiRequests> pushSubscriptionApiRequestsProvider, Provider<Worker> workerProvider, Provider<Context> contextProvider) {
        this.pushSubscriptionApiRequestsProvider = pushSubscriptionApiRequestsProvider;
        this.workerProvider = workerProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<PushSubscriptionsWork> create(Provider<PushSubscriptionApiRequests> pushSubscriptionApiRequestsProvider, Provider<Worker> workerProvider, Provider<Context> contextProvider) {
        return new PushSubscriptionsWork_MembersInjector(pushSubscriptionApiRequestsProvider, workerProvider, contextProvider);
    }

    public static void injectContext(PushSubscriptionsWork instance, Context context) {
        instance.context = context;
    }

    public static void injectPushSubscriptionApiRequests(PushSubscriptionsWork instance, PushSubscriptionApiRequests pushSubscriptionApiRequests) {
        instance.pushSubscriptionApiRequests = pushSubscriptionApiRequests;
    }

    public static void injectWorker(PushSubscriptionsWork instance, Worker worker) {
        instance.worker = worker;
    }

    @Override
    public void injectMembers(PushSubscriptionsWork instance) {
        // Fields are assigned in the order api requests, worker, context; get() is called only
        // here, so the providers are not consulted until injection.
        injectPushSubscriptionApiRequests(instance, this.pushSubscriptionApiRequestsProvider.get());
        injectWorker(instance, this.workerProvider.get());
        injectContext(instance, this.contextProvider.get());
    }
}
