package com.yandex.dalveto.androidapp.utils

/**
 * The device's battery, as the application module provides it.
 */
interface BatteryService
