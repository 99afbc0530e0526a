package com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.services.device

import android.os.Build
import java.net.NetworkInterface
import java.util.Collections

object MacAddressUtils {
    @JvmStatic
    fun getMacAddress(): String = macAddressInner ?: "02:00:00:00:00:00"

    private val macAddressInner: String?
        get() {
            // From Android R on, no lookup is attempted and the fixed address is always used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return null
            }
            return try {
                val networkInterfaces: List<NetworkInterface> = Collections.list(
                    NetworkInterface.getNetworkInterfaces()
                )
                val ni = networkInterfaces.firstOrNull() {
                    // wlan0 is the Wi-Fi interface
                    it.name.equals("wlan0", ignoreCase = true)
                }
                // Bytes are written as two-digit hex, so 0x0a becomes "0a". Without wlan0 or its
                // hardware address the result is null.
                ni?.hardwareAddress?.joinToString(":") { it.toInt().and(0xff).toString(16).padStart(2, '0') }

            } catch (ignore: Exception) {
                null
            }
        }

}
