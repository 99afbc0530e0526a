package com.yandex.dalveto.androidapp.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's shared background threads.
 */
object AppExecutors {

    private val io: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private val mapPins: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * For blocking disk and network work; grows with the work given to it.
     */
    @JvmStatic
    fun getIO(): ExecutorService = io

    /**
     * One thread, so the task map's pin updates run one after another, in order.
     */
    @JvmStatic
    fun getMapPinsExecutor(): ExecutorService = mapPins
}
