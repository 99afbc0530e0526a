/*
 * A section row, with dotVisible off unless set.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

data class OtherItem(val section: OtherSection, val dotVisible: Boolean = false)
