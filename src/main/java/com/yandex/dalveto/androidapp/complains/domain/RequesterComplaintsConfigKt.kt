/*
 * Turns a week count into days, seven per week; 2 gives 14 days.
 */
@file:JvmName("RequesterComplaintsConfigKt")

package com.yandex.dalveto.androidapp.complains.domain

import java.time.Duration

internal fun durationOfWeeks(amount: Long): Duration =
        Duration.ofDays(amount * 7)
