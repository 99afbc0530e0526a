package com.yandex.dalveto.androidapp.notifications.subscriptions;

import g.a.a_2;

import io.reactivex.functions.Consumer;

/**
 * Called with each subscribe failure. The throwable is passed to a_2.a as is.
 */
final class PushSubscriptionApiRequests$subscribe$2<T> implements Consumer<Throwable> {
    public static final PushSubscriptionApiRequests$subscribe$2 INSTANCE = new PushSubscriptionApiRequests$subscribe$2();

    @Override
    public final void accept(Throwable e) {
        a_2.a(e);
    }
}
