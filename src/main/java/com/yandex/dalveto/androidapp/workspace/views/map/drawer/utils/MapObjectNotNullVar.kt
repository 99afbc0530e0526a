/*
 * Binds BundleNotNullVar to MapObject receivers by resolving each map object's user bundle through
 * MapobjectsKt.getUserBundle.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils

import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Bundle
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.BundleNotNullVar

internal class MapObjectNotNullVar<T : Any>(clazz: Class<T>, value: T?) :
    BundleNotNullVar<MapObject, T>(clazz, value) {
    override fun bundle(thisRef: MapObject): Bundle {
        return MapobjectsKt.getUserBundle(thisRef)
    }


    companion object {
        /**
         * The reified type supplies the Class token, so callers write of<Foo>() instead of passing
         * Foo::class.java, and value defaults to null.
         */
        inline fun <reified T : Any> of(value: T? = null) = MapObjectNotNullVar(T::class.java, value)
    }
}
