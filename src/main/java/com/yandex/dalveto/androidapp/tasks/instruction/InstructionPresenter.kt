/*
 * Receives the screen's events: initialization with a pool id, page load start and finish, and
 * closing with the final state.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

interface InstructionPresenter {

    fun onViewInitialized(poolId: Long)

    fun onPageLoadStarted(viewUrl: String)

    fun onPageLoadFinished(viewUrl: String)

    fun onViewClosed(state: InstructionActivityState)
}
