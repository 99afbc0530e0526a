/*
 * Menu badge view that shows the reserved-task count while it is attached to a window. Injection
 * in init supplies the use case. Attaching subscribes to count updates on the main thread and
 * passes each count to update, and detaching drops the subscription.
 */
package com.yandex.dalveto.androidapp.tasks.reserved

import android.content.Context
import android.util.AttributeSet
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.countview.MenuItemCountView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ReservedTasksCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MenuItemCountView(context, attrs) {

    @Inject
    lateinit var reservedTasksBadgeUpdatesUseCase: ReservedTasksBadgeUpdatesUseCase

    /**
     * Read only when the view attaches, so initLoadType must be called before attachment for a new
     * type to take effect; defaults to ALL.
     */
    private var loadType: ReservedLoadType = ReservedLoadType.ALL
    private val subscriptions = CompositeDisposable()

    init {
        DalvetoApplication.getInjectManager().workerComponent?.inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reservedTasksBadgeUpdatesUseCase.reservedCountBadgeUpdates(loadType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { count ->
                update(count)
            })
            .addTo(subscriptions)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the composite usable, so a later reattach can subscribe
        // again.
        subscriptions.clear()
    }

    fun initLoadType(loadType: ReservedLoadType) {
        this.loadType = loadType
    }
}
