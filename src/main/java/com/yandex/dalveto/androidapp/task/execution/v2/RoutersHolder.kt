package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.rib.core.Router

/**
 * The child routers a router has attached, at most one of each class, found by their class.
 */
class RoutersHolder {

    private val routers = LinkedHashMap<Class<*>, Router<*>>()

    /**
     * A router of a class already held takes the place of the one held before.
     */
    fun addRouter(router: Router<*>) {
        routers[router.javaClass] = router
    }

    fun <R : Router<*>> getRouter(routerClass: Class<R>): R? = routerClass.cast(routers[routerClass])

    /**
     * Stops holding the router of the class, and gives it back; null when none was held.
     */
    fun <R : Router<*>> removeRouter(routerClass: Class<R>): R? = routerClass.cast(routers.remove(routerClass))

    private val routersById = LinkedHashMap<String, Router<*>>()

    /**
     * Holds several routers of one class apart, each under the id it was added with.
     */
    fun addRouter(id: String, router: Router<*>) {
        routersById[id] = router
    }

    /**
     * Stops holding the router added under the id, and gives it back; null when the id holds none
     * of the class.
     */
    fun <R : Router<*>> removeRouter(routerClass: Class<R>, id: String): R? =
        routersById[id]?.takeIf(routerClass::isInstance)?.let { routerClass.cast(routersById.remove(id)) }
}
