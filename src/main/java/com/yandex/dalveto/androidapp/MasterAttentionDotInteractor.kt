package com.yandex.dalveto.androidapp

import wf.t_2

/**
 * Contract for the single attention dot combining several badge sources.
 */
interface MasterAttentionDotInteractor {

    fun masterDotUpdates(): t_2<Boolean>
}
