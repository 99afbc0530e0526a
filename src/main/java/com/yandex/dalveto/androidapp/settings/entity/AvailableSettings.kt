/*
 * The settings to offer, grouped by category, which is an empty list by default.
 */
package com.yandex.dalveto.androidapp.settings.entity

data class AvailableSettings(val settings: List<CategorizedItems> = emptyList())
