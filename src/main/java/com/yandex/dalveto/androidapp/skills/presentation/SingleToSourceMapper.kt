/*
 * Returns the given Single unchanged, typed as its SingleSource interface.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import io.reactivex.Single
import io.reactivex.SingleSource

internal object SingleToSourceMapper : (Single<*>) -> SingleSource<*> {

    override fun invoke(single: Single<*>): SingleSource<*> =
        single

}
