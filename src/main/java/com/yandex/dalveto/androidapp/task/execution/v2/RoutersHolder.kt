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
}
