/*
 * Describes a screen by a name and a visual Context. The Activity variant holds its activity only
 * weakly and compares screens by activity class plus identity hash, so equality and hashing work
 * without keeping the activity alive.
 */
package com.yandex.metrica

import android.content.Context
import java.lang.ref.WeakReference

interface MviScreen {

    val name: String

    val visualContext: Context

    class Activity(activity: android.app.Activity) : MviScreen {
        private val activityRef = WeakReference(activity)

        private val activityClass = activity::class.java
        private val identityHash = System.identityHashCode(activity)

        override val name: String = activityClass.simpleName

        /**
         * Throws IllegalStateException once the activity has been garbage-collected.
         */
        override val visualContext: Context
            get() = checkNotNull(activityRef.get()) { "Activity `$name` is already dead" }

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    (other is Activity && activityClass == other.activityClass && identityHash == other.identityHash)
        }

        override fun hashCode(): Int = identityHash
    }
}
