/*
 * Tracks one current toast: each enqueue cancels the current toast before showing the new one, and
 * every state change runs on the main thread. The current toast is held weakly, so a delegate
 * nothing else references can be collected, after which it counts as absent. A deferred toast is
 * stored until the lifecycle callbacks report an activity starting or resuming; it is then built
 * with that activity as context and enqueued. When an activity is destroyed, the current toast is
 * cancelled if its window token belongs to that activity.
 */
package com.yandex.dalveto.androidapp.design.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastManagerImpl implements ToastManager {

    @NonNull
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Nullable
    private WeakReference<ToastDelegate> currentToastRef;

    @Nullable
    private DelayedToastDelegate enqueuedForNextActivityToast;

    private void cancelCurrent() {
        final ToastDelegate currentToast = getCurrentToast();
        if (currentToast != null) {
            currentToast.cancel();
        }
        // Dropping the reference means a later remove or destroy event no longer matches this
        // toast.
        if (currentToastRef != null) {
            currentToastRef.clear();
        }
        currentToastRef = null;
    }

    private void execOnMainThread(@NonNull final Function0<Unit> r) {
        // On the main thread the work runs inline, so its effect is visible before the call
        // returns; from other threads it is posted and runs later.
        if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            r.invoke();
        } else {
            mainThreadHandler.post(r::invoke);
        }
    }

    @Override
    public void enqueue(@NonNull final ToastDelegate toast) {
        execOnMainThread(() -> {
            // Cancel before replacing the reference, otherwise the old toast could no longer be
            // cancelled through this manager.
            cancelCurrent();
            currentToastRef = new WeakReference<>(toast);
            toast.show();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void enqueueForNextActivity(@NonNull final DelayedToastDelegate delayedToast) {
        execOnMainThread(() -> {
            enqueuedForNextActivityToast = delayedToast;
            return Unit.INSTANCE;
        });
    }

    @Nullable
    private ToastDelegate getCurrentToast() {
        return currentToastRef != null ? currentToastRef.get() : null;
    }

    @Nullable
    private IBinder getWindowToken(Activity activity) {
        final Window window = activity.getWindow();
        if (window != null) {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                return decorView.getWindowToken();
            }
        }
        return null;
    }

    @Override
    public void remove(@NonNull final ToastDelegate toast) {
        execOnMainThread(() -> {
            // Only the current toast is cancelled; removing an older or unknown toast does
            // nothing.
            if (Objects.equals(getCurrentToast(), toast)) {
                cancelCurrent();
            }
            return Unit.INSTANCE;
        });
    }

    private void processEnqueuedForNextActivityToasts(@NonNull Activity activity) {
        // Called from lifecycle callbacks on the main thread, so enqueue runs inline; clearing
        // afterwards means the started and resumed events of one activity show the toast only
        // once, at start.
        if (enqueuedForNextActivityToast != null) {
            enqueue(enqueuedForNextActivityToast.getToastDelegate(activity));
        }
        enqueuedForNextActivityToast = null;
    }

    @NonNull
    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // empty
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            processEnqueuedForNextActivityToasts(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            processEnqueuedForNextActivityToasts(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // empty
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // empty
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            // empty
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            final ToastDelegate currentToast = getCurrentToast();
            // Delegates that report no token, such as the platform toast wrapper, are never
            // cancelled here.
            final IBinder toastToken = currentToast != null ? currentToast.getWindowToken() : null;
            // Matches when the toast's window belongs to the destroyed activity, for example a
            // window-manager toast inflated from that activity.
            if (toastToken != null && Objects.equals(toastToken, getWindowToken(activity))) {
                cancelCurrent();
            }
        }
    };

    @NonNull
    @Override
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }
}
