/*
 * Holds one snapshot of device security flags and identifiers for a sandbox request, filled step
 * by step through the nested Builder. Any field a caller never sets keeps the Builder default of
 * false or null. So a request that skips the device or hardware data still builds a complete
 * object.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.device

internal data class DeviceEnvironments(
    val isRooted: Boolean,
    val isAdbEnabled: Boolean,
    val isDevelopmentSettingsEnabled: Boolean,
    val androidId: String?,
    val macAddress: String?
) {
    class Builder {
        private var isRooted: Boolean = false
        private var isAdbEnabled: Boolean = false
        private var isDevelopmentSettingsEnabled: Boolean = false
        private var androidId: String? = null
        private var macAddress: String? = null

        fun rooted(value: Boolean): Builder {
            this.isRooted = value
            return this
        }

        /**
         * The ADB setting arrives as a raw integer, and only exactly 1 counts as enabled, so 0, 2
         * or -1 all map to false; the development-settings setter below uses the same rule.
         */
        fun adbEnabled(value: Int): Builder {
            this.isAdbEnabled = value == 1
            return this
        }

        fun developmentSettingsEnabled(value: Int): Builder {
            this.isDevelopmentSettingsEnabled = value == 1
            return this
        }

        fun androidId(value: String): Builder {
            this.androidId = value
            return this
        }

        fun macAddress(value: String): Builder {
            this.macAddress = value
            return this
        }

        fun build(): DeviceEnvironments {
            return DeviceEnvironments(
                isRooted,
                isAdbEnabled,
                isDevelopmentSettingsEnabled,
                androidId,
                macAddress
            )
        }
    }
}
