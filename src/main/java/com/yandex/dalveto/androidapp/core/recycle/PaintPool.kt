/*
 * Pools Paint objects behind soft references in a concurrent queue, so the garbage collector may
 * reclaim idle pooled paints when memory runs low.
 */
package com.yandex.dalveto.androidapp.core.recycle

import android.graphics.Paint
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentLinkedQueue

class PaintPool : ObjectPool<Paint> {
    private val queue: ConcurrentLinkedQueue<SoftReference<Paint>> = ConcurrentLinkedQueue()
    override fun clear() {
        var ref = queue.poll()
        while (ref != null) {
            ref.clear()
            ref = queue.poll()
        }
    }

    override fun put(obj: Paint) {
        val ref = SoftReference(obj)
        queue.offer(ref)
    }

    override fun get(): Paint {
        val paint = optGet()
        return paint?.apply {
            reset()
        }?: Paint()
    }

    /**
     * Polls a single entry. If the garbage collector has cleared that entry's paint, it returns
     * null, even when later entries still hold paints, and get then creates a new Paint.
     */
    override fun optGet(): Paint? {
        return queue.poll()?.get()
    }

    companion object {
        @JvmStatic
        val instance: PaintPool by lazy { PaintPool() }
    }
}
