package com.yandex.dalveto.androidapp.tasks.reserved;

/**
 * Тип загрузки зарезервированных заданий.
 */
public enum ReservedLoadType {
    /**
     * Загружать все зарезервированные задания.
     */
    ALL,

    /**
     * Загружать только зарезервированные задания для карты.
     */
    MAP_ONLY
}
