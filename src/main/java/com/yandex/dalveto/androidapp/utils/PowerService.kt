/*
 * Reports whether the device is interactive; null means the answer is unavailable.
 */
package com.yandex.dalveto.androidapp.utils

interface PowerService {

    fun isAppInteractive(): Boolean?

}
