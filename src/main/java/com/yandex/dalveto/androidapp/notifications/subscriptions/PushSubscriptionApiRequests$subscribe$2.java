package com.yandex.dalveto.androidapp.notifications.subscriptions;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Called with each subscribe failure. The throwable is passed to Timber.d as is.
 */
final class PushSubscriptionApiRequests$subscribe$2<T> implements Consumer<Throwable> {
    public static final PushSubscriptionApiRequests$subscribe$2 INSTANCE = new PushSubscriptionApiRequests$subscribe$2();

    @Override
    public final void accept(Throwable e) {
        Timber.d(e);
    }
}
