/*
 * Contract for a Boolean stream telling whether the master attention dot should show.
 */
package com.yandex.dalveto.androidapp

import io.reactivex.Observable

interface MasterAttentionDotInteractor {

    fun masterDotUpdates(): Observable<Boolean>
}
