/*
 * Fetches Android system services typed to a requested class. The name-based variant uses
 * Class.cast, which throws on a service of the wrong type and passes null through.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;

import systemservices.SystemServices;

public class ServiceUtils {

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        // The serviceClass the caller passes decides T.
        return SystemServices.getService(context, serviceClass);
    }

    public static <T> T getSystemService(Context context, String name, Class<T> serviceClass) {
        return serviceClass.cast(context.getSystemService(name));
    }
}
