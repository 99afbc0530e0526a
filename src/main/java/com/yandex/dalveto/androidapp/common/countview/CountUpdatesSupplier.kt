/*
 * Exposes a stream of integer counts, which RxMenuItemCountView reads to refresh its badge.
 */
package com.yandex.dalveto.androidapp.common.countview

import io.reactivex.Observable

interface CountUpdatesSupplier {

    fun updates(): Observable<Int>
}
