package com.yandex.dalveto.androidapp.notifications.subscriptions;

import android.content.Context;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.Worker;

/**
 * Sets dependencies directly on PushSubscriptionsWork fields, so those fields must stay visible to
 * this package.
 */
public final class PushSubscriptionsWork_MembersInjector implements a_2<PushSubscriptionsWork> {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<PushSubscriptionApiRequests> pushSubscriptionApiRequestsProvider;
    private final javax.a.a_2<Worker> workerProvider;

    /**
     * Parameter order is requests, worker, context, which differs from the field declaration
     * order. Callers must pass the providers in this order.
     */
    public PushSubscriptionsWork_MembersInjector(javax.a.a_2<PushSubscriptionApiRequests> pushSubscriptionApiRequestsProvider, javax.a.a_2<Worker> workerProvider, javax.a.a_2<Context> contextProvider) {
        this.pushSubscriptionApiRequestsProvider = pushSubscriptionApiRequestsProvider;
        this.workerProvider = workerProvider;
        this.contextProvider = contextProvider;
    }

    public static a_2<PushSubscriptionsWork> create(javax.a.a_2<PushSubscriptionApiRequests> pushSubscriptionApiRequestsProvider, javax.a.a_2<Worker> workerProvider, javax.a.a_2<Context> contextProvider) {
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
        injectPushSubscriptionApiRequests(instance, this.pushSubscriptionApiRequestsProvider.get());
        injectWorker(instance, this.workerProvider.get());
        injectContext(instance, this.contextProvider.get());
    }
}
