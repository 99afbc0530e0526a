/*
 * Implements BatteryService with no members of its own.
 */
package com.yandex.dalveto.androidapp.utils

import android.content.Context

class BatteryServiceImpl(
    @Suppress("unused") private val context: Context
) : BatteryService
