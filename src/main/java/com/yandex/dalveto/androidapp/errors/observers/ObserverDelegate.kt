/*
 * One error kind per delegate: isForRequest selects requests, and onNext displays them, returning
 * a cancelling Disposable.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import io.reactivex.disposables.Disposable

interface ObserverDelegate {
    fun isForRequest(request: ErrorRequest): Boolean
    fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable
}
