/*
 * Exposes a SharedPreferences with an added keys() that returns the key set of getAll(),
 * delegating every other call to the wrapped instance.
 */
package com.yandex.dalveto.androidapp.profile.data

import android.content.SharedPreferences

/**
 * Wrapper with deprecated Worker's DBs names
 */
interface ObsoleteWorkerDatabasesPreferences : SharedPreferences {

    fun keys(): Set<String>

    class Impl(
        delegate: SharedPreferences
    ) : ObsoleteWorkerDatabasesPreferences, SharedPreferences by delegate {
        override fun keys(): Set<String> = all.keys
    }
}
