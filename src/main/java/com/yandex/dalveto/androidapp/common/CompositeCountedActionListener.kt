/*
 * Passes each count update on to every given listener, in argument order.
 */
package com.yandex.dalveto.androidapp.common

class CompositeCountedActionListener(
    private vararg val listeners: CountedLongActionListener
) : CountedLongActionListener() {

    override fun update(count: Int) {
        listeners.forEach { it.update(count) }
    }
}
