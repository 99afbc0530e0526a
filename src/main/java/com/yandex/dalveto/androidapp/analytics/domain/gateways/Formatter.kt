/*
 * Contract for turning a value of type T into text.
 */
package com.yandex.dalveto.androidapp.analytics.domain.gateways

interface Formatter<in T> {
    fun format(data: T): String
}
