/*
 * Answers whether the app holds a runtime permission, and whether a throwable is a
 * rejected-permission exception.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.permissions.ActivityPermissionsRequester;

public class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkSelfPermission(Context context, String name) {
        // Before API 23, permissions are granted at install time, so the check is skipped and true
        // is returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isPermissionGranted(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    private static int isPermissionGranted(Context context, String perm) {
        try {
            return ContextCompat.checkSelfPermission(context, perm);
        } catch (RuntimeException e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public static boolean isPermissionNotGrantedError(Throwable throwable) {
        return (throwable instanceof ActivityPermissionsRequester.PermissionRejectedException);
    }
}
