/*
 * Renders one concrete state subtype onto a view binding. The public beginTransition and render
 * methods cast the generic state to stateType and pass it to hooks that subclasses override. By
 * default the transition hook returns no animator and the render hook does nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import android.animation.Animator

abstract class Renderer<TypedState : State, State, ViewBinding> {

    protected abstract val stateType: Class<out TypedState>

    fun beginTransition(
        oldState: State?,
        newState: State,
        viewBinding: ViewBinding
    ): Animator? {
        // The cast throws ClassCastException when newState is not an instance of stateType.
        val typedState = stateType.cast(newState)!!

        return onBeginTransition(
            oldState = oldState,
            newState = typedState,
            viewBinding = viewBinding
        )
    }

    protected open fun onBeginTransition(
        oldState: State?,
        newState: TypedState,
        viewBinding: ViewBinding
    ): Animator? {
        return null
    }

    fun render(state: State, viewBinding: ViewBinding) {
        val typedState = stateType.cast(state)!!

        onRender(typedState, viewBinding)
    }

    protected open fun onRender(state: TypedState, viewBinding: ViewBinding) {
        // empty
    }
}
