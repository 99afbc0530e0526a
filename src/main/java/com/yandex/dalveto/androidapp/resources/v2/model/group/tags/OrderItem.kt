/*
 * Parses "a__b__c" into type "a" and name "c", dropping the middle part; a value with fewer than
 * three parts gives null.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

class OrderItem(val type: String, val name: String) {
    companion object {
        fun fromString(value: String): OrderItem? {
            val list = value.split("__")
            return if (list.size >= 3) OrderItem(list[0], list[2]) else null
        }
    }
}
