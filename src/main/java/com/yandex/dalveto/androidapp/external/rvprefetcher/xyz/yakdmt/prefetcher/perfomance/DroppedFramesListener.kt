/*
 * Callback interface whose one method receives an updated frames counter value.
 */
package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.perfomance

interface DroppedFramesListener {

    fun onFramesCounterChanged(frames: Int)

}
