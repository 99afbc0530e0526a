package com.yandex.crowd.core.navigation

/**
 * A router of a flow of screens. A screen of the flow reports that its step is done with
 * [finishStep], or that the user leaves it with [flowExit]; a flow router decides where that leads.
 * Without an override both go to the parent flow's router, or close the flow when there is none.
 */
open class Router(private val parent: Router? = null) : com.github.terrakok.cicerone.Router() {

    open fun finishStep(result: Any) {
        parent?.finishStep(result) ?: exit()
    }

    open fun flowExit() {
        parent?.flowExit() ?: exit()
    }
}
