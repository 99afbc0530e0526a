/*
 * A property delegate that gives a fragment a custom toolbar view bound to its view lifecycle.
 * Creating the delegate subscribes to the fragment's view lifecycle owners. Each new owner gets
 * this object as a lifecycle observer, so ON_CREATE adds the lazily built view to the host
 * activity and ON_DESTROY removes it and clears the cache. The host activity must implement
 * SwitcheableToolbarView.
 */
package com.yandex.dalveto.androidapp.tasks.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AutoSwitchableToolbarView<T : View>(
    private val fragment: Fragment,
    private val viewProvider: () -> T,
    private val elevated: Boolean
) : ReadOnlyProperty<Fragment, T>, Observer<LifecycleOwner?>, LifecycleObserver {

    init {
        // The fragment itself is the LiveData owner, so this subscription lasts for the fragment's
        // whole life and sees every view recreation.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, this)
    }

    private var toolbarView: T? = null

    // Creates the toolbar view on first access and keeps it until the view is destroyed
    private val viewLazy: T
        get() = toolbarView ?: viewProvider.invoke().also { toolbarView = it }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = viewLazy

    /**
     * A null owner is posted after the view is destroyed; it needs nothing here, because
     * ON_DESTROY has already done the cleanup.
     */
    override fun onChanged(value: LifecycleOwner?) {
        value?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreated() {
        (fragment.requireActivity() as SwitcheableToolbarView).addCustomToolbarView(viewLazy, elevated)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        val activity = (fragment.requireActivity() as SwitcheableToolbarView)
        toolbarView?.let(activity::removeCustomToolbarView)
        // Clearing the cache makes the next access call viewProvider again, so a recreated
        // fragment view never reuses a toolbar view from the previous one.
        toolbarView = null
    }
}
