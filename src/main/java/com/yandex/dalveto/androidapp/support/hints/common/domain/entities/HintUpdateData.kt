/*
 * Holds the show-or-hide flag for each hint event; copyWithNew returns a new instance with one
 * entry replaced, and events with no entry read as defaultValue, which is false unless given.
 */
package com.yandex.dalveto.androidapp.support.hints.common.domain.entities

data class HintUpdateData(private val mapping: Map<HintsEvent, Boolean>) {

    fun copyWithNew(event: HintsEvent, value: Boolean) = copy(mapping = mapping.toMutableMap().apply { put(event, value) })

    fun events(): Set<HintsEvent> = mapping.keys

    @JvmOverloads
    fun shouldShow(event: HintsEvent, defaultValue: Boolean = false): Boolean = mapping[event] ?: defaultValue

}
