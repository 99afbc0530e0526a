package rounding

import kotlin.math.ceil
import kotlin.math.round

/**
 * Puts a tracked value into a bucket: the next multiple of [step] at or above the value, and never
 * less than [min]. With min 10 and step 10, 0 gives 10 and 23 gives 30.
 */
fun Long.ceilInRange(min: Long, step: Long): Long = maxOf(min, ceil(toDouble() / step).toLong() * step)

/**
 * Puts a tracked value into a bucket: the nearest multiple of [step], and never less than [min].
 * With min 10 and step 20, 5 gives 10 and 31 gives 40.
 */
fun Double.roundInRange(min: Double, step: Double): Double = maxOf(min, round(this / step) * step)

/**
 * Rounds a tracked value to the nearest whole number of [rounder]s and scales that count by
 * [multiplier]. With rounder 10 and multiplier 10, 4 gives 0 and 23 gives 20.
 */
fun Long.roundValue(rounder: Long, multiplier: Long): Long = round(toDouble() / rounder).toLong() * multiplier
