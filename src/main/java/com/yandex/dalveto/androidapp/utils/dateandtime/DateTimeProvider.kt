package com.yandex.dalveto.androidapp.utils.dateandtime

import java.time.Instant
import java.util.Date

/**
 * Методы для работы c временем: получить его, сконвертировать к нужному типу.
 */

interface DateTimeProvider {
    /**
     * @return Количество миллисекунд, прошедших с загрузки телефона.
     */
    fun millisSinceBoot(): Long

    /**
     * @return Текущие время и дата в виде timestamp.
     */
    fun now(): Long

    /**
     * @return Текущие время и дата в виде [java.util.Date]
     */
    fun nowDate(): Date

    /**
     * @return Текущая дата со временем, сброшенным на 00:00:00 в виде [java.util.Date]
     */
    fun nowDateAtStartOfDay(): Date

    /**
     * @return Текущие время и дата в виде [java.time.Instant]
     */
    fun nowInstant(): Instant

    /**
     * @return Разница с GMT в миллисекундах
     */
    fun timezoneOffset(): Int
}
