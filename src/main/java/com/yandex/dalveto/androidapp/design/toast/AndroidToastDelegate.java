/*
 * Wraps a standard platform toast built once at construction, and forwards show and cancel to it.
 */
package com.yandex.dalveto.androidapp.design.toast;

import android.content.Context;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AndroidToastDelegate implements ToastDelegate {

    @NonNull
    private final Toast toast;

    public AndroidToastDelegate(@NonNull Context context, @NonNull CharSequence text, int duration) {
        toast = Toast.makeText(context, text, duration);
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Nullable
    @Override
    public IBinder getWindowToken() {
        // No token is reported, so the manager's activity-destroyed check never matches this
        // delegate.
        return null;
    }
}
