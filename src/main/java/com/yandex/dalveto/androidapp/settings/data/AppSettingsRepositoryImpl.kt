/*
 * Reads and writes the app settings held in the settings preferences and exposes them as Rx
 * streams. A read assembles a full AppSettings snapshot from individual keys, decoding the pin
 * view type from an int and the push properties from strings with fallbacks. Every setter goes
 * through setInternal, which runs one preference edit on the io scheduler and stamps
 * LAST_UPDATE_TS inside it. get() re-reads the whole snapshot each time the tracker reports that
 * key.
 */
package com.yandex.dalveto.androidapp.settings.data

import invalidation.observe

import android.content.SharedPreferences

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.settings.data.AppSettingsPreferences.Key
import com.yandex.dalveto.androidapp.settings.entity.AppSettings
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import com.yandex.dalveto.androidapp.preferences.PreferenceValues

import io.reactivex.Completable
import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers
import ve.MapSupplier

internal class AppSettingsRepositoryImpl(
    private val appSettingsPrefs: AppSettingsPreferences,
    private val dateTimeProvider: DateTimeProvider
) : AppSettingsRepository {

    /**
     * Builds a fresh snapshot on each call, so each emission of get() reflects the values on disk
     * at that moment.
     */
    private fun getInternal(): AppSettings = AppSettings(
        isWifiOnly = PreferenceValues.readBoolean(appSettingsPrefs, Key.WIFI_ONLY),
        isOpenMapByDefault = PreferenceValues.readBoolean(appSettingsPrefs, Key.OPEN_MAP_BY_DEFAULT),
        isSuggestMapTasks = PreferenceValues.readBoolean(appSettingsPrefs, Key.SUGGEST_MAP_TASKS),
        keepTasksByDefault = PreferenceValues.readBoolean(appSettingsPrefs, Key.KEEP_TASKS_BY_DEFAULT),
        pinViewType = appSettingsPrefs.getOptPinViewType(Key.PIN_VIEW_TYPE),
        geoPushNotificationProperties = getPushNotificationProperties(),
        defaultMapSupplier = MapSupplier.fromStringOrNull(appSettingsPrefs.getString(Key.DEFAULT_MAP_SUPPLIER, null))
    )

    /**
     * Returns null when the key was never written. A stored 3 maps to DYNAMIC, while a stored 7
     * throws IllegalArgumentException.
     */
    private fun SharedPreferences.getOptPinViewType(key: String): PinViewType? = if (contains(key)) {
        when (val pinViewInt = getInt(key, -1)) {
            REWARD_RANGE_INT -> PinViewType.REWARD_RANGE
            MAX_REWARD_INT -> PinViewType.MAX_REWARD
            HIDE_REWARD_INT -> PinViewType.HIDE_REWARD
            DYNAMIC_INT -> PinViewType.DYNAMIC
            else -> throw IllegalArgumentException("Unsupport pin view int: $pinViewInt")
        }
    } else null

    /**
     * A missing string, or one the persistence lookup maps to null, falls back to NO_NOTIFICATION
     * and WITHOUT_RESTRICTIONS. A missing price reads as 0.
     */
    private fun getPushNotificationProperties(): GeoPushNotificationProperties =
        GeoPushNotificationProperties(
            notificationType = appSettingsPrefs.getString(Key.GEO_PUSH_NOTIFICATION_POLICY, null)?.let {
                NotificationType.ofPersistenceValueOrNull(it)
            } ?: NotificationType.NO_NOTIFICATION,
            notificationFrequency = appSettingsPrefs.getString(Key.GEO_PUSH_NOTIFICATION_FREQUENCY, null)?.let {
                NotificationFrequency.ofPersistenceValueOrNull(it)
            } ?: NotificationFrequency.WITHOUT_RESTRICTIONS,
            minPrice = appSettingsPrefs.getInt(Key.GEO_PUSH_MIN_PRICE, 0)
        )

    /**
     * Must stay the inverse of getOptPinViewType, since both use the companion ints.
     */
    private fun SharedPreferences.Editor.putPinViewType(key: String, value: PinViewType) = putInt(
        key,
        when (value) {
            PinViewType.REWARD_RANGE -> REWARD_RANGE_INT
            PinViewType.MAX_REWARD -> MAX_REWARD_INT
            PinViewType.HIDE_REWARD -> HIDE_REWARD_INT
            PinViewType.DYNAMIC -> DYNAMIC_INT
        }
    )

    /**
     * Each signal from the tracker for LAST_UPDATE_TS is moved to the io scheduler before
     * getInternal reads the preferences, so the reads stay off the emitting thread.
     */
    override fun get(): Observable<AppSettings> = appSettingsPrefs.invalidationTracker.observe(Key.LAST_UPDATE_TS)
        .observeOn(Schedulers.io())
        .map { getInternal() }

    /**
     * The Completable is lazy, so nothing is written until a caller subscribes. The edit then runs
     * on the io scheduler.
     */
    private fun setInternal(block: SharedPreferences.Editor.() -> Unit) =
        Completable.fromAction {
            appSettingsPrefs.edit {
                block()
                // The timestamp goes into the same edit as the changed values, so any observer of
                // LAST_UPDATE_TS sees those values already applied.
                putLong(Key.LAST_UPDATE_TS, dateTimeProvider.now())
            }
        }.subscribeOn(Schedulers.io())

    override fun setWifiOnly(wifiOnly: Boolean) = setInternal {
        putBoolean(Key.WIFI_ONLY, wifiOnly)
    }

    override fun setSuggestMapTasks(suggestMapTasks: Boolean) = setInternal {
        putBoolean(Key.SUGGEST_MAP_TASKS, suggestMapTasks)
    }

    override fun setKeepTasksByDefault(keepTasks: Boolean) = setInternal {
        putBoolean(Key.KEEP_TASKS_BY_DEFAULT, keepTasks)
    }

    override fun setOpenMapByDefault(openMap: Boolean) = setInternal {
        putBoolean(Key.OPEN_MAP_BY_DEFAULT, openMap)
    }

    override fun setPinViewType(pinViewType: PinViewType) = setInternal {
        putPinViewType(Key.PIN_VIEW_TYPE, pinViewType)
    }

    /**
     * All three push fields are written in one edit, so a reader never sees a mix of old and new
     * values.
     */
    override fun setGeoPushNotificationProperties(
        properties: GeoPushNotificationProperties
    ) = setInternal {
        putString(
            Key.GEO_PUSH_NOTIFICATION_POLICY,
            properties.notificationType.persistenceValue
        )
        putString(
            Key.GEO_PUSH_NOTIFICATION_FREQUENCY,
            properties.notificationFrequency.persistenceValue
        )
        putInt(
            Key.GEO_PUSH_MIN_PRICE,
            properties.minPrice
        )
    }

    /**
     * Saved under supplier.key() and read back through MapSupplier.fromStringOrNull. When that
     * lookup yields null, defaultMapSupplier is null.
     */
    override fun setDefaultMapSupplier(supplier: MapSupplier) = setInternal {
        putString(Key.DEFAULT_MAP_SUPPLIER, supplier.key())
    }

    /**
     * These ints are what is persisted for pin view type, so renumbering them would change the
     * meaning of values already saved.
     */
    companion object {
        private const val REWARD_RANGE_INT = 0
        private const val MAX_REWARD_INT = 1
        private const val HIDE_REWARD_INT = 2
        private const val DYNAMIC_INT = 3
    }
}
