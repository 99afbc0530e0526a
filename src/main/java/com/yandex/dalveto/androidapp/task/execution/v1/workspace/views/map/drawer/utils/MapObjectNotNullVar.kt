/*
 * Binds a non-null value of type T to a MapObject by keeping it in the object's user Bundle, and
 * passes defaultValue on to BundleNotNullVar. The reified of() lets callers omit the Class
 * argument.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils

import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Bundle
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.BundleNotNullVar

internal class MapObjectNotNullVar<T : Any>(
        clazz: Class<T>,
        defaultValue: T?
) : BundleNotNullVar<MapObject, T>(clazz, defaultValue) {

    override fun bundle(thisRef: MapObject): Bundle = thisRef.userBundle

    companion object {
        inline fun <reified T : Any> of(defaultValue: T? = null): MapObjectNotNullVar<T> =
                MapObjectNotNullVar(T::class.java, defaultValue)
    }
}
