/*
 * Exposes one check for whether developer options are on; Impl takes no dependencies and answers
 * with a constant, keeping no state.
 */
package com.yandex.dalveto.androidapp.developer_options.domain.interactors

interface DeveloperOptionsInteractor {
    fun isDeveloperOptionsEnabled(): Boolean

    class Impl() : DeveloperOptionsInteractor
    {
        // Always reports developer options as disabled.
        override fun isDeveloperOptionsEnabled() = false

        companion object {
            private const val PRODUCTION = "PRODUCTION"
        }
    }
}
