package com.yandex.dalveto.androidapp.skills.presentation

import wf.c0_2
import wf.i0_2

internal object SingleToSourceMapper : (c0_2<*>) -> i0_2<*> {

    /**
     * Returns the same instance, seen as the wider type.
     */
    override fun invoke(single: c0_2<*>): i0_2<*> =
        single

}
