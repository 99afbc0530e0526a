/*
 * A nullable counterpart of MapObjectNotNullVar: a property delegate that keeps a T in the
 * MapObject's user Bundle, with of() supplying the Class through a reified type.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils

import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Bundle
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.BundleVar

internal class MapObjectVar<T : Any>(
        clazz: Class<T>
) : BundleVar<MapObject, T>(clazz) {

    override fun bundle(thisRef: MapObject): Bundle = thisRef.userBundle

    companion object {
        inline fun <reified T : Any> of(): MapObjectVar<T> = MapObjectVar(T::class.java)
    }
}
