/*
 * Contract for showing toasts, holding one until the next activity appears, and removing one, with
 * lifecycle callbacks the Application must register to drive the deferred case.
 */
package com.yandex.dalveto.androidapp.design.toast;

import android.app.Application;

import androidx.annotation.NonNull;

public interface ToastManager {
    void enqueue(@NonNull ToastDelegate toast);

    void enqueueForNextActivity(@NonNull DelayedToastDelegate delayedToast);

    void remove(@NonNull ToastDelegate toast);

    @NonNull
    Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();
}
