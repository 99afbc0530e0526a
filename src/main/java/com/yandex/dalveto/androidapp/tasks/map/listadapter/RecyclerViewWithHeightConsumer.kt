/*
 * RecyclerView that publishes its height through a relay whenever its size changes;
 * requestHeightObservable exposes that stream read-only.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import relay.ActionRelay

class RecyclerViewWithHeightConsumer(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val heightSubject: ActionRelay<Int> = ActionRelay.create()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        heightSubject.accept(h)
    }

    /**
     * distinctUntilChanged drops repeats, so heights 800, 800, 600 reach subscribers as 800, 600,
     * for example after width-only changes.
     */
    fun requestHeightObservable(): Observable<Int> = heightSubject.hide().distinctUntilChanged()
}
