/*
 * A reward range counts as zero only when it is a single point whose value DecimalConverter judges
 * to be zero.
 */
@file:JvmName("RewardTextTypeGeneratorKt")

package com.yandex.dalveto.androidapp.tasks.common.views

import com.yandex.dalveto.androidapp.common.Range
import java.math.BigDecimal
import decimal.DecimalConverter

internal fun Range<BigDecimal>.isNotZero() = !isZero()

private fun Range<BigDecimal>.isZero() = isSingular && DecimalConverter.isZero(lower)
