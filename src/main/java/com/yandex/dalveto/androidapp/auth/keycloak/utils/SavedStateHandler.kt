/*
 * Keeps one screen's saved state inside a parent Bundle under a tag built from a key. It uses two
 * separate bundles: restoreFrom fills restoredState, which every getter reads, and the putters
 * write to savedState, which saveTo copies out. A value put here is therefore not readable through
 * the getters until it has gone through saveTo and a later restoreFrom. restoreFrom must run
 * before any read, or the getters return their fallbacks or null.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.Serializable

class SavedStateHandler(key: String) {

    /**
     * Prefixing the class name lets handlers with different keys share one parent bundle; key
     * "login" gives the tag
     * "com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler_login".
     */
    private val tagToSave = "${SavedStateHandler::class.java.name}_$key"
    private val restoredState = Bundle()
    private val savedState = Bundle()

    /**
     * A null bundle or a missing tag leaves the restored state unchanged, and a second restore
     * merges in, overwriting any keys that repeat.
     */
    fun restoreFrom(bundle: Bundle?) {
        val tagBundle = bundle?.getBundle(tagToSave)
            ?: return

        restoredState.putAll(tagBundle)
    }

    fun saveTo(bundle: Bundle) {
        // A separate copy is stored, so later put calls do not change a bundle that has already
        // been saved.
        val tagBundle = Bundle().also { it.putAll(this.savedState) }
        bundle.putBundle(tagToSave, tagBundle)
    }

    fun getBoolean(key: String, fallback: Boolean = false): Boolean {
        return restoredState.getBoolean(key, fallback)
    }

    fun getInt(key: String, fallback: Int = 0): Int {
        return restoredState.getInt(key, fallback)
    }

    fun getLong(key: String, fallback: Long = 0L): Long {
        return restoredState.getLong(key, fallback)
    }

    fun getString(key: String, fallback: String = ""): String {
        return restoredState.getString(key, fallback)
    }

    fun getString(key: String): String? {
        return restoredState.getString(key)
    }

    fun putBoolean(key: String, value: Boolean) {
        savedState.putBoolean(key, value)
    }

    fun putInt(key: String, value: Int) {
        savedState.putInt(key, value)
    }

    fun putString(key: String, value: String) {
        savedState.putString(key, value)
    }

    fun putLong(key: String, value: Long) {
        savedState.putLong(key, value)
    }

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return BundleCompat.getParcelable(restoredState, key, clazz)
    }

    fun <T : Parcelable> putParcelable(key: String, value: T?) {
        savedState.putParcelable(key, value)
    }

    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // API 33 and later use the typed lookup; older versions read the value untyped and return
        // null when it is not of the requested class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return restoredState.getSerializable(key, clazz)
        }
        @Suppress("DEPRECATION")
        val value = restoredState.getSerializable(key)
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }

    fun <T : Serializable> putSerializable(key: String, value: T) {
        savedState.putSerializable(key, value)
    }

    /**
     * The mapper turns a value that is not Parcelable into one before it is stored.
     */
    fun <In : Any> putParcelable(key: String, value: In, mapper: Mapper<In, Parcelable>) {
        savedState.putParcelable(key, mapper.map(value))
    }

    fun interface Mapper<T : Any, R : Parcelable> {
        fun map(value: T): R
    }
}
