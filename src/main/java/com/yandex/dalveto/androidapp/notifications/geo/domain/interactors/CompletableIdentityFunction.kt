package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import wf.b_2
import wf.g_2

internal object CompletableIdentityFunction : (b_2) -> g_2 {
    /**
     * Returns its argument as is; b_2 is usable where g_2 is expected.
     */
    override fun invoke(it: b_2): g_2 = it
}
