/*
 * Streams Boolean updates saying whether the other badge is visible.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import io.reactivex.Observable

interface OtherBadgeVisibilityUpdatesUseCase {

    fun otherBadgeVisibilityUpdates(): Observable<Boolean>

}
