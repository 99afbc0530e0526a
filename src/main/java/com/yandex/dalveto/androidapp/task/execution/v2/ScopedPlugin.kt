/*
 * Gives a plugin an AutoDispose lifecycle that can go through several attach and detach cycles. A
 * BehaviorSubject holds the latest event, and requestScope resolves a scope from it that ends on
 * the next DETACHED; asking for a scope while detached throws LifecycleEndedException. Callers
 * drive it through dispatchAttach and dispatchDetach, which bracket the subclass hooks.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/*
A plugin that can change its scope:
- can be attached/detached several times and must dispose obtained scopes on detached
* */
abstract class ScopedPlugin : LifecycleScopeProvider<ScopedPlugin.LifecycleEvent> {

    enum class LifecycleEvent {
        ATTACHED,
        DETACHED
    }

    private val lifecycleSubject = BehaviorSubject.create<LifecycleEvent>()

    final override fun lifecycle(): Observable<LifecycleEvent> {
        return lifecycleSubject.hide()
    }

    final override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> {
        return LIFECYCLE_MAP_FUNCTION
    }

    final override fun peekLifecycle(): LifecycleEvent? {
        return lifecycleSubject.value
    }

    final override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    fun dispatchAttach() {
        // Emitting before willAttach lets the hook bind subscriptions to the new scope.
        lifecycleSubject.onNext(LifecycleEvent.ATTACHED)
        willAttach()
    }

    fun dispatchDetach() {
        // The hook runs before DETACHED, so its subscriptions are still live while it runs.
        willDetach()
        lifecycleSubject.onNext(LifecycleEvent.DETACHED)
    }

    protected open fun willAttach() {}

    protected open fun willDetach() {}

    companion object {

        private val LIFECYCLE_MAP_FUNCTION: CorrespondingEventsFunction<LifecycleEvent> = CorrespondingEventsFunction {
            when (it) {
                LifecycleEvent.ATTACHED -> LifecycleEvent.DETACHED
                else -> throw LifecycleEndedException()
            }
        }
    }
}
