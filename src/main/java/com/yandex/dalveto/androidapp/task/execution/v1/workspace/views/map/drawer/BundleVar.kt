/*
 * Property delegate for a nullable property kept in a Bundle under its name: a read gives null
 * when the key is missing or holds another class, and assigning null removes the key.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BundleVar<R, T : Any>(
    private val clazz: Class<T>
) : ReadWriteProperty<R, T?> {

    protected abstract fun bundle(thisRef: R): Bundle

    override fun getValue(thisRef: R, property: KProperty<*>): T? {
        return bundle(thisRef).opt(clazz, property.name)
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T?) {
        bundle(thisRef).put(property.name, value)
    }
}
