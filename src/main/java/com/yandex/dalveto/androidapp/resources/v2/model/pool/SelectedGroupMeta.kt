package com.yandex.dalveto.androidapp.resources.v2.model.pool

/**
 * Специфика выбранной группы
 */
data class SelectedGroupMeta(
    /**
     * Находится ли выбранная группа в закладках
     */
    val isBookmarked: Boolean
)
