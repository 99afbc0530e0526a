/*
 * Every entry point, including the Factory object's create, goes through getInstance, so all
 * return what RetentionTrackerProvider gives for the context; the private constructor keeps the
 * class from being instantiated.
 */
package com.yandex.dalveto.androidapp.retention

import android.content.Context

/**
 * Gives the application's retention tracker from any context.
 */
class RetentionEventReporter private constructor() {

    companion object {

        @JvmStatic
        fun getInstance(context: Context): RetentionTracker = RetentionTrackerProvider.getRetentionTracker(context)

        @JvmStatic
        fun forContext(context: Context): RetentionTracker = getInstance(context)

        @JvmStatic
        fun from(context: Context): RetentionTracker = getInstance(context)
    }

    object Factory {

        @JvmStatic
        fun create(context: Context): RetentionTracker = getInstance(context)
    }
}
