/*
 * Stores values by string key in a hash map and hands them back cast to a requested class. Storing
 * null removes the key, so no entry ever holds null.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import java.util.HashMap

class Bundle {

    private val map: MutableMap<String, Any> = HashMap()

    fun <T: Any> get(clazz: Class<out T>, key: String): T {
        return opt(clazz, key) ?: throw IllegalArgumentException(
            "No ${clazz.simpleName} value found for key $key"
        )
    }

    fun <T: Any> opt(clazz: Class<out T>, key: String, defaultValue: T): T {
        return opt(clazz, key) ?: defaultValue
    }

    fun <T: Any> opt(clazz: Class<out T>, key: String): T? {
        return try {
            // Class.cast returns null for a missing key and throws for a value of another class,
            // and that case is read as absent too.
            clazz.cast(map[key])
        } catch (ex: ClassCastException) {
            null
        }
    }

    fun put(key: String, value: Any?) {
        if (value != null)
            map[key] = value
        else
            map.remove(key)
    }

    fun isEmpty() = map.isEmpty()
}
