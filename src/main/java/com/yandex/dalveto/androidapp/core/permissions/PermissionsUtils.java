package com.yandex.dalveto.androidapp.core.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.permissions.ActivityPermissionsRequester;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsUtils {
    public static final PermissionsUtils INSTANCE = new PermissionsUtils();

    private PermissionsUtils() {
    }

    public static final boolean checkSelfPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Below API 23 permissions are granted at install time, so no runtime check is made.
        // Otherwise only PERMISSION_GRANTED counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || INSTANCE.isPermissionGranted(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private final int isPermissionGranted(Context context, String permission) {
        // Starts as PERMISSION_DENIED, so a RuntimeException from the check is read as not granted.
        int result = PackageManager.PERMISSION_DENIED;
        try {
            result = ContextCompat.checkSelfPermission(context, permission);
        } catch (RuntimeException e) {
        }
        return result;
    }

    public static final boolean isPermissionNotGrantedError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return throwable instanceof ActivityPermissionsRequester.PermissionRejectedException;
    }

}
