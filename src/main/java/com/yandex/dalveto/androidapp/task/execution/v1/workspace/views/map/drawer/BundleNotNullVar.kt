/*
 * Property delegate that keeps a non-null property in a Bundle under the property's name, with
 * each subclass choosing which Bundle a receiver uses.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BundleNotNullVar<R, T : Any>(
    private val clazz: Class<T>,
    private val defaultValue: T?
) : ReadWriteProperty<R, T> {

    protected abstract fun bundle(thisRef: R): Bundle

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        return bundle(thisRef).let {
            // With a default, a missing or mistyped value reads as that default; without one,
            // reading it throws IllegalArgumentException.
            if (defaultValue != null) {
                it.opt(clazz, property.name, defaultValue)
            } else {
                it.get(clazz, property.name)
            }
        }
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        bundle(thisRef).put(property.name, value)
    }
}
