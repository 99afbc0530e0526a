/*
 * Provides a stream of show or hide flags that drives an AttentionTipDot.
 */
package com.yandex.dalveto.androidapp.common.tipdot

import io.reactivex.Observable

interface VisibilityUpdatesSupplier {

    fun updates(): Observable<Boolean>
}
