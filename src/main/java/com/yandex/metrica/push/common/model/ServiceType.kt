/*
 * Maps integer codes to push service kinds, falling back to UNKNOWN for unrecognized codes.
 */
package com.yandex.metrica.push.common.model

enum class ServiceType(val value: Int) {
    PROVIDER_SERVICE(0),
    APPMETRICA_PUSH_SERVICE(1),
    UNKNOWN(-1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ServiceType {
            for (type in values()) {
                if (type.value == value) return type
            }
            return UNKNOWN
        }
    }
}
