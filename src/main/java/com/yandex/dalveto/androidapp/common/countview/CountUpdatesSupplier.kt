package com.yandex.dalveto.androidapp.common.countview

import wf.t_2

/**
 * Feeds MenuItemCountView subclasses; counts of zero or less hide the badge.
 */
interface CountUpdatesSupplier {

    fun updates(): t_2<Int>
}
