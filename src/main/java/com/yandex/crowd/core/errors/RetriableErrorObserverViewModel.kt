/*
 * Keeps an observer and its handler in a view model: attach binds the observer to the given
 * activity, detach unbinds it, and clearing the view model clears the observer.
 */
package com.yandex.crowd.core.errors

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.yandex.crowd.core.errors.RetriableErrorHandler
import com.yandex.crowd.core.errors.RetriableErrorObserver

class RetriableErrorObserverViewModel(
    private val observer: RetriableErrorObserver,
    private val handler: RetriableErrorHandler
) : ViewModel() {

    fun attach(activity: FragmentActivity) = observer.attach(handler, activity)

    fun detach() {
        observer.detach()
    }

    override fun onCleared() {
        observer.onCleared()
    }
}
