/*
 * Answers from PowerManager.isInteractive, and returns null when the PowerManager system service
 * cannot be obtained.
 */
package com.yandex.dalveto.androidapp.utils

import android.content.Context
import android.os.PowerManager
import androidx.core.content.getSystemService

class PowerServiceImpl(private val context: Context) : PowerService {

    override fun isAppInteractive(): Boolean? {
        return context.getSystemService<PowerManager>()
                ?.isInteractive
    }

}
