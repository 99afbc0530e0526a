/*
 * Common contract for toasts that a manager can show, cancel, and match against an activity's
 * window.
 */
package com.yandex.dalveto.androidapp.design.toast;

import android.os.IBinder;

import androidx.annotation.Nullable;

public interface ToastDelegate {
    void show();

    void cancel();

    @Nullable
    IBinder getWindowToken();
}
