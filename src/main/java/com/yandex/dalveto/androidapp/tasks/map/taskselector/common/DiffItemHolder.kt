/*
 * A placeholder adapter item that only reserves a list slot; any of its three diff callbacks
 * throws, so it must be replaced before diffing.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import com.yandex.crowd.core.adapterdelegates.AdapterItem

internal object DiffItemHolder : AdapterItem {

    private fun crash(): Nothing = throw Exception("should be replaced with actual data")

    override fun areItemsTheSame(other: AdapterItem): Nothing = crash()

    override fun areContentsTheSame(other: AdapterItem): Nothing = crash()

    override fun getChangePayload(other: AdapterItem): Nothing = crash()
}
