/*
 * Carries optional context on how a task was selected; every field is nullable, so EMPTY stands
 * for no context.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

data class TaskSelectionContext(
    val refUuid: String?,
    val poolSelectionContext: PoolSelectionContext?,
    val selectedGroupMeta: SelectedGroupMeta?,
    val fromBookmarkedScreen: Boolean?,
) {
    companion object {
        /**
         * Lets Java read EMPTY as a static field rather than through a Companion getter.
         */
        @JvmField
        val EMPTY = TaskSelectionContext(
            refUuid = null,
            poolSelectionContext = null,
            selectedGroupMeta = null,
            fromBookmarkedScreen = null,
        )
    }
}
