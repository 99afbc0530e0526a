/*
 * Lists the allowed spacing between geo-push notifications, each with an interval in minutes, a
 * string for persistence and a text resource. formatText renders the interval for display, as a
 * quantity string for timed entries or a plain string for the unrestricted one. isToFrequent tells
 * whether a new notification would come too soon after the last one. The companion maps a stored
 * string or an ordinal back to an entry.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.data

import android.content.Context

import com.yandex.dalveto.androidapp.R

import java.util.concurrent.TimeUnit

enum class NotificationFrequency(
    val minutesValue: Int,
    val persistenceValue: String,
    protected val textRes: Int
) {
    WITHOUT_RESTRICTIONS(0, "without_restrictions", R.string.geo_push_settings_frequency_description_value_zero) {
        // A zero interval never limits notifications, so this entry skips the time check entirely.
        override fun isToFrequent(nowTime: Long, lastNotificationTime: Long): Boolean {
            return false
        }

        override fun formatText(context: Context): String {
            return context.resources.getString(textRes)
        }
    },

    ONCE_PER_FIVE_MINUTES(
        minutesValue = 5,
        persistenceValue = "once_per_five_minutes",
        textRes = R.plurals.geo_push_settings_frequency_description_value_non_zero
    ),

    ONCE_PER_FIFTEEN_MINUTES(
        minutesValue = 15,
        persistenceValue = "once_per_fifteen_minutes",
        textRes = R.plurals.geo_push_settings_frequency_description_value_non_zero
    ),

    ONCE_PER_THIRTY_MINUTES(
        minutesValue = 30,
        persistenceValue = "once_per_thirty_minutes",
        textRes = R.plurals.geo_push_settings_frequency_description_value_non_zero
    ),

    ONCE_PER_SIXTY_MINUTES(
        minutesValue = 60,
        persistenceValue = "once_per_sixty_minutes",
        textRes = R.plurals.geo_push_settings_frequency_description_value_non_zero
    );

    open fun formatText(context: Context): String {
        return context.resources.getQuantityString(textRes, minutesValue, minutesValue)
    }

    open fun isToFrequent(nowTime: Long, lastNotificationTime: Long): Boolean {
        // Both times must be in milliseconds to match this border. For ONCE_PER_FIFTEEN_MINUTES
        // the border is 900000, so a gap of 600000 returns true and a gap of 900000 returns false.
        val minimumTimeBorder = TimeUnit.MINUTES.toMillis(minutesValue.toLong())
        return nowTime - lastNotificationTime < minimumTimeBorder
    }

    companion object {

        fun ofPersistenceValueOrNull(value: String): NotificationFrequency? {
            return values().firstOrNull {
                it.persistenceValue == value
            }
        }

        /**
         * first throws NoSuchElementException when no entry has that ordinal, whereas
         * ofPersistenceValueOrNull returns null for an unknown string.
         */
        fun ofOrdinalValue(value: Int): NotificationFrequency {
            return values().first {
                it.ordinal == value
            }
        }

    }
}
