package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the Firebase service's lazy delegate set. It keeps no state, so one instance is
 * shared.
 */
final class FirebaseMasterNotificationsService$delegates$2 extends Lambda<Set<? extends MessagingServiceDelegate>> implements Function0<Set<? extends MessagingServiceDelegate>> {

    public static final FirebaseMasterNotificationsService$delegates$2 INSTANCE = new FirebaseMasterNotificationsService$delegates$2();

    FirebaseMasterNotificationsService$delegates$2() {
        super(0);
    }

    @Override
    public final Set<MessagingServiceDelegate> invoke() {
        // Reads the main component at call time, so the application's injector must be ready
        // before the first message or token callback reaches the service.
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        Intrinsics.checkNotNullExpressionValue(injectManager, "DalvetoApplication.getInjectManager()");
        DalvetoApplicationComponent mainComponent = injectManager.getMainComponent();
        Intrinsics.checkNotNullExpressionValue(mainComponent, "DalvetoApplication.getInj\u2026           .mainComponent");
        return mainComponent.getDelegatesList().getFirebaseDeleagates();
    }
}
