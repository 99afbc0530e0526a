package com.yandex.dalveto.androidapp.broadcasts

import wf.t_2

interface BroadcastManager {

    /**
     * Emits one Unit per broadcast matching any of the actions.
     */
    fun localEvents(vararg actions: String): t_2<Unit>

    fun globalEvents(vararg actions: String): t_2<Unit>
}
