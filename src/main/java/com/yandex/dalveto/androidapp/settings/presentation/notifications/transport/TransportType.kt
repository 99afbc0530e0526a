/*
 * Lists notification transports, each with a priority, model field name and tracking value.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

enum class TransportType(val priority: Int, val fieldName: String, val trackingValue: String) {

    MOBILE(0, "MOBILE", "push"),
    MESSAGE(1, "MESSAGE", "message"),
    EMAIL(2, "EMAIL", "email")
}
