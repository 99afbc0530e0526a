package com.yandex.dalveto.androidapp.core.recyclerview

/**
 * Holders implementing this can be swiped left in SwipeToDeleteCallback.
 */
interface SwipeableViewHolder {

    /**
     * Called when view has been swiped by user to dismiss it
     */
    fun onSwiped(direction: Int)
}
