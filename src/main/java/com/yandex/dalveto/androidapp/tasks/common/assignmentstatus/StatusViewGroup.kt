/*
 * A contract for a view that shows an assignment's status header. Each init method switches the
 * header to one state, and hide and show toggle the whole view.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus

import com.yandex.dalveto.androidapp.utils.Optional

interface StatusViewGroup {
    fun initActiveHeader(almostExpired: Boolean, expiresSec: Long)

    fun initSubmittingHeader(showExpiration: Boolean, isDisabled: Boolean, expiresSec: Long, isWifi: Boolean)

    fun initApprovedHeader()

    fun initExpiredHeader()

    fun initNotSynchronizedHeader()

    fun initRejectedHeader(rejectReason: String)

    fun initSkippedHeader()

    fun initSubmittedHeader(forSec: Optional<Long>)

    fun hide()

    fun show()
}
