/*
 * Implements NotificationsModel by delegating fetch to NotificationsApiRequests and network
 * observation to NetworkManager with the injected Context. Both dependencies live in fields that
 * NotificationsModelImpl_MembersInjector writes directly. Every reader throws
 * UninitializedPropertyAccessException while its field is still null, so the model only works once
 * those fields are set.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.a.b.a.a.a.a_2;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.NetworkManager;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

public final class NotificationsModelImpl implements NotificationsModel {
    /**
     * Protected and non-final so the members injector in the same package can assign it after
     * construction.
     */
    protected NotificationsApiRequests notificationsApiRequests;
    protected Context context;

    @Override
    public Single<List<Notification>> fetch() {
        // A missing dependency surfaces as UninitializedPropertyAccessException naming the field,
        // rather than as a NullPointerException inside fetch.
        NotificationsApiRequests apiRequests = this.notificationsApiRequests;
        if (this.notificationsApiRequests == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsApiRequests");
        }

        return apiRequests.fetch();
    }

    @Override
    public Observable<a_2> observeNetworkState() {
        Context context = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        // The injected Context is the only input; subscribers receive whatever Observable
        // NetworkManager returns for it.
        return NetworkManager.observeNetworkStateChanged(context);
    }

    /**
     * Same null guard as fetch, exposed to code in this package.
     */
    protected final NotificationsApiRequests getNotificationsApiRequests() {
        NotificationsApiRequests apiRequests = this.notificationsApiRequests;
        if (this.notificationsApiRequests == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsApiRequests");
        }

        return apiRequests;
    }

    protected final void setNotificationsApiRequests(NotificationsApiRequests notificationsApiRequests) {
        Intrinsics.checkParameterIsNotNull(notificationsApiRequests, "<set-?>");
        this.notificationsApiRequests = notificationsApiRequests;
    }

    protected final Context getContext() {
        Context context = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        return context;
    }

    protected final void setContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    /**
     * The injection call runs inside the constructor, so by the time the constructor returns, the
     * fields hold whatever the component supplied.
     */
    public NotificationsModelImpl(WorkerComponent injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        injector.inject(this);
    }
}
