package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object CompletableIdentityFunction : (Completable) -> CompletableSource {
    /**
     * Returns its argument as is; Completable is usable where CompletableSource is expected.
     */
    override fun invoke(it: Completable): CompletableSource = it
}
