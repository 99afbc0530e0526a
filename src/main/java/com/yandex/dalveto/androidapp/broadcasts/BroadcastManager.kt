/*
 * Exposes broadcast actions as Unit streams, in-process or system-wide.
 */
package com.yandex.dalveto.androidapp.broadcasts

import io.reactivex.Observable

interface BroadcastManager {

    fun localEvents(vararg actions: String): Observable<Unit>

    fun globalEvents(vararg actions: String): Observable<Unit>
}
