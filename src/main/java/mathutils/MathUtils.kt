package mathutils

import kotlin.math.ceil

/**
 * The smallest whole number that is not less than this one.
 */
fun Float.ceilToInt(): Int = ceil(this).toInt()
