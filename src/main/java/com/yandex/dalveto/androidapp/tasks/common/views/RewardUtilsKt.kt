/*
 * Range helpers for rewards: plus adds the lower bounds together and the upper bounds together,
 * and toRange wraps one value in a Range through its one-argument constructor.
 */
@file:JvmName("RewardUtilsKt")

package com.yandex.dalveto.androidapp.tasks.common.views

import com.yandex.dalveto.androidapp.common.Range
import java.math.BigDecimal

internal fun Range<BigDecimal>.plus(other: Range<BigDecimal>): Range<BigDecimal> = Range(
        lower.add(other.lower),
        upper.add(other.upper)
)

internal fun BigDecimal.toRange(): Range<BigDecimal> = Range(this)
