/*
 * Pairs one settings category with the list of items shown under it.
 */
package com.yandex.dalveto.androidapp.settings.entity

data class CategorizedItems(val category: SettingsCategory, val items: List<SettingItem>)
