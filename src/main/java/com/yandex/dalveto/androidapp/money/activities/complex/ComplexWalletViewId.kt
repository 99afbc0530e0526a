/*
 * Parcelable id whose values come from a process-wide counter, so ids are unique within one
 * process.
 */
package com.yandex.dalveto.androidapp.money.activities.complex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.atomic.AtomicInteger

@Parcelize
data class ComplexWalletViewId private constructor(
    private val id: Int
) : Parcelable {

    companion object {
        private val nextId = AtomicInteger(0)

        /**
         * Each read returns a new id: 0, then 1, and so on.
         */
        val newId get() = ComplexWalletViewId(nextId.getAndIncrement())
    }
}
