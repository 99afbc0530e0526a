/*
 * Sends each state to the renderer registered for its exact runtime class; the manager is built
 * once through Builder and keeps that mapping. Both render and beginTransition look up the
 * renderer and throw NoSuchElementException when none matches. Every concrete state class
 * therefore has to be registered, and a subclass of a registered class does not match.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import android.animation.Animator
import java.util.LinkedHashMap
import java.util.NoSuchElementException

class RendererManager<State, ViewBinding> private constructor(
    private val renderers: Map<Class<out State>, Renderer<*, State, ViewBinding>>
) {

    class Builder<State, ViewBinding> {

        private val renderers: MutableMap<Class<out State>, Renderer<*, State, ViewBinding>> = LinkedHashMap()
        private var fallbackRenderer: Renderer<State, State, ViewBinding>? = null

        inline fun <reified T : State> addRenderer(
            renderer: Renderer<T, State, ViewBinding>
        ): Builder<State, ViewBinding> {
            return addRenderer(
                stateClass = T::class.java,
                renderer = renderer
            )
        }

        fun <T : State> addRenderer(
            stateClass: Class<out T>,
            renderer: Renderer<T, State, ViewBinding>
        ): Builder<State, ViewBinding> {
            // Registering the same class again replaces the earlier renderer.
            this.renderers[stateClass] = renderer

            return this
        }

        fun build(): RendererManager<State, ViewBinding> {
            return RendererManager(
                renderers = renderers.toMap()
            )
        }
    }

    private fun findRenderer(state: State?): Renderer<*, State, ViewBinding>? {
        return state
            ?.let { renderers[it.javaClass] }
    }

    private fun firstRenderer(state: State?): Renderer<*, State, ViewBinding> {
        return findRenderer(state) ?: throw NoSuchElementException("No renderer found for $state")
    }

    fun beginTransition(oldState: State?, newState: State, viewBinding: ViewBinding): Animator? {
        return firstRenderer(newState).beginTransition(
            oldState = oldState,
            newState = newState,
            viewBinding = viewBinding
        )
    }

    fun render(state: State, viewBinding: ViewBinding) {
        firstRenderer(state).render(state, viewBinding)
    }
}
