package com.yandex.dalveto.androidapp.common.tipdot

import wf.t_2

/**
 * Each emitted value shows the dot when true and hides it when false.
 */
interface VisibilityUpdatesSupplier {

    fun updates(): t_2<Boolean>
}
