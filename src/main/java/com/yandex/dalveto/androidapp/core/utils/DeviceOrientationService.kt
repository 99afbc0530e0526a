/*
 * Answers whether the screen is landscape, fed by exposed activity lifecycle callbacks.
 */
package com.yandex.dalveto.androidapp.core.utils

import android.app.Application

interface DeviceOrientationService {
    fun isLandscape(): Boolean
    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
}
