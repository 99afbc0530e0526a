/*
 * Turns one remote announcement JSON string into a RemoteAnnouncementDto made of a presentation
 * part, optional user targeting info and optional version info. convertOrNull parses the text and
 * hands each sub-object to its own private deserializer. Required fields are read with
 * getJSONObject or getJSONArray, so their absence throws. Optional ones use opt accessors and fall
 * back to null or a default. Any exception ends as a null result, and is reported unless the
 * caller's predicate says otherwise. Backend strings for enum-like values are upper-cased with
 * Locale.ENGLISH before lookup, and unknown values are dropped or replaced by a default.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.data.converters

import json.getBooleanOrNull
import json.readNullableInt as getIntegerOrNull
import json.optStringOrNull as getStringOrNull
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.announcements.remote.common.data.dto.RemoteAnnouncementDto
import com.yandex.dalveto.androidapp.announcements.remote.common.data.dto.RemoteAnnouncementPresentationDto
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementButton
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementButtonStyle
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentationIconType
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementUserInfo
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementVersionInfo
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.utils.toStringSequence
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Holds no mutable state, so concurrent calls share nothing but the constant key names below.
 */
internal object RemoteAnnouncementJsonConverter {

    private const val TYPES_FIELD = "types"
    private const val COUNTRY_CODES_FIELD = "countryCodes"
    private const val VERIFICATION_STATUSES_FIELD = "verificationStatuses"
    private const val SELF_EMPLOYED_STATUSES_FIELD = "selfEmployedStatuses"
    /**
     * Alternate spelling of the self-employed key, read only when the first key yields no array.
     */
    private const val SELF_EMPLOYED_STATUSES_WITH_TYPO_FIELD = "selfEmploedStatuses"
    private const val COUNT_OF_DAYS_SINCE_FIRST_APP_LAUNCH_FIELD = "countOfDaysSinceFirstAppLaunch"
    private const val EXPERIMENTS_PARAMETERS_FIELD = "experimentsParameters"
    private const val FIRST_INSTALL_MAX_FIELD = "firstInstallMax"
    private const val LOCALIZED_TITLES_FIELD = "localizedTitles"
    private const val ICON_TYPE_FIELD = "iconType"
    private const val STYLE_FIELD = "style"
    private const val MIN_FIELD = "min"
    private const val MAX_FIELD = "max"
    private const val ANNOUNCEMENT_FIELD = "announcement"
    private const val USERS_INFO_FIELD = "usersInfo"
    private const val VERSION_INFO_FIELD = "versionInfo"
    private const val LOCALIZED_HEADERS_FIELD = "localizedHeaders"
    private const val LOCALIZED_TEXTS_FIELD = "localizedTexts"
    private const val BUTTON_INFO_FIELD = "buttonInfo"
    private const val SHOULD_HIDE_ANNOUNCEMENT_AFTER_TAP_FIELD = "shouldHideAnnouncementAfterTap"
    private const val LOCALIZED_ACTION_URLS_FIELD = "localizedActionURLs"
    private const val CLOSABLE_FIELD = "closable"
    private const val MAX_DAYS_SINCE_REGISTRATION_FIELD = "maxDaysSinceRegistration"
    private const val MIN_DAYS_SINCE_REGISTRATION_FIELD = "minDaysSinceRegistration"

    /**
     * Returns null instead of throwing for every failure. The id is not read from the JSON; it is
     * passed straight into the presentation DTO.
     */
    fun convertOrNull(
        value: String,
        id: String,
        ignoreTracking: (versionInfo: RemoteAnnouncementVersionInfo?) -> Boolean
    ): RemoteAnnouncementDto? {
        val jsonObject = try {
            JSONObject(value)
        } catch (e: Exception) {
            trackJsonError(e)
            return null
        }
        return try {
            // The announcement object is mandatory: getJSONObject throws when it is missing or not
            // an object, and control jumps to the catch below.
            val remoteAnnouncementPresentationDto = deserializeJsonAnnouncementPresentation(
                jsonObject.getJSONObject(ANNOUNCEMENT_FIELD),
                id
            )
            val remoteAnnouncementUserInfo =
                deserializeJsonUserInfo(jsonObject.optJSONObject(USERS_INFO_FIELD))
            val remoteAnnouncementVersionInfo =
                deserializeJsonVersionInfo(jsonObject.optJSONObject(VERSION_INFO_FIELD))
            RemoteAnnouncementDto(
                remoteAnnouncementPresentationDto,
                remoteAnnouncementUserInfo,
                remoteAnnouncementVersionInfo
            )
        } catch (e: Exception) {
            // Version info is read again on its own so that ignoreTracking still gets it when the
            // failure came from the presentation or user part. If this read also throws, the
            // predicate receives null.
            val serializedVersionInfo = try {
                deserializeJsonVersionInfo(jsonObject.optJSONObject(VERSION_INFO_FIELD))
            } catch (e: Exception) {
                null
            }
            // The result is null either way; the predicate only decides whether the error reaches
            // ErrorReporter.
            if (!ignoreTracking(serializedVersionInfo)) {
                trackJsonError(e)
            }
            null
        }
    }

    private fun deserializeJsonAnnouncementPresentation(
        jsonObject: JSONObject,
        id: String
    ): RemoteAnnouncementPresentationDto {

        // A missing buttonInfo gives a null button rather than an error.
        val remoteAnnouncementButton = deserializeJsonButton(jsonObject.getButtonInfoJson())
        // Headers are optional, but localizedTexts just below is required and throws when absent.
        val localizedHeaders = jsonObject.optJSONObject(LOCALIZED_HEADERS_FIELD)?.let {
            LocalizedStringConverter.deserializeBackendCommonValue(it)
        }
        val localizedTexts = LocalizedStringConverter.deserializeBackendCommonValue(
            jsonObject.getJSONObject(
                LOCALIZED_TEXTS_FIELD
            )
        )

        // Unknown type strings are silently dropped, and the hash set merges duplicates, so "x"
        // and "X" count once. An empty array, or one whose entries are all unknown, gives an empty
        // set rather than a failure. The key itself is required.
        val types =
            jsonObject.getJSONArray(TYPES_FIELD).toStringSequence().map { it.uppercase(Locale.ENGLISH) }
                .mapNotNull(RemoteAnnouncementType.Companion::fromBackendValueOrNull).toHashSet()

        // A missing iconType and an unrecognised one both end as DEFAULT_ICON_TYPE, so a bad value
        // never fails the announcement.
        val iconType = jsonObject.getStringOrNull(ICON_TYPE_FIELD)?.let {
            RemoteAnnouncementPresentationIconType.fromBackendValueOrNull(it.uppercase(Locale.ENGLISH))
                ?: RemoteAnnouncementPresentationIconType.DEFAULT_ICON_TYPE
        } ?: RemoteAnnouncementPresentationIconType.DEFAULT_ICON_TYPE

        val shouldHideButtonAfterTap = jsonObject.getShouldHideAnnouncementAfterTap()
        val actionUrl = jsonObject.getActionUrl()
        // Announcements are closable unless the field is present and reads as false.
        val closable = jsonObject.optBoolean(CLOSABLE_FIELD, true)

        val presentationDto = RemoteAnnouncementPresentationDto(
            id,
            remoteAnnouncementButton,
            localizedHeaders,
            localizedTexts,
            types,
            iconType,
            shouldHideButtonAfterTap,
            actionUrl,
            closable
        )
        return presentationDto
    }

    /**
     * Inside a present button, localizedTitles is required; its absence throws and fails the whole
     * announcement. The style falls back to the default whether it is missing or unrecognised.
     */
    private fun deserializeJsonButton(jsonObject: JSONObject?): RemoteAnnouncementButton? {
        return jsonObject?.let {
            val localizedTitles = LocalizedStringConverter.deserializeBackendCommonValue(
                jsonObject.getJSONObject(
                    LOCALIZED_TITLES_FIELD
                )
            )
            RemoteAnnouncementButton(
                localizedTitles,
                jsonObject.getStringOrNull(STYLE_FIELD)
                    ?.let {
                        RemoteAnnouncementButtonStyle.fromBackendValueOrNull(
                            it.uppercase(
                                Locale.ENGLISH
                            )
                        )
                            ?: RemoteAnnouncementButtonStyle.DEFAULT_BUTTON_STYLE
                    }
                    ?: RemoteAnnouncementButtonStyle.DEFAULT_BUTTON_STYLE
            )
        }
    }

    /**
     * Each list is null when its key is absent. It is an empty set when the key holds an empty
     * array or only unrecognised values, so "no filter" and "matches nothing" stay distinct.
     */
    private fun deserializeJsonUserInfo(jsonObject: JSONObject?): RemoteAnnouncementUserInfo? {
        return jsonObject?.let {
            // Country codes are passed to Country.Code.valueOrNull as given, without the
            // upper-casing applied to the status lists below.
            val countryCodes = jsonObject.optJSONArray(COUNTRY_CODES_FIELD)?.toStringSequence()?.mapNotNull {
            Country.Code.valueOrNull(it)
            }?.toHashSet()

            val verificationStatuses = jsonObject.optJSONArray(VERIFICATION_STATUSES_FIELD)
                ?.toStringSequence()?.map { it.uppercase(Locale.ENGLISH) }
                ?.mapNotNull { VerificationStatus.valueOrNull(it) }?.toHashSet()

            val selfEmployedStatuses = jsonObject.getSelfEmployedStatusesJsonArray()
                ?.toStringSequence()?.map { it.uppercase(Locale.ENGLISH) }
                ?.mapNotNull { SelfEmployedStatus.valueOrNull(it) }?.toHashSet()

            // A missing key gives null rather than zero.
            val countOfDaysSinceFirstLaunch =
                jsonObject.getIntegerOrNull(COUNT_OF_DAYS_SINCE_FIRST_APP_LAUNCH_FIELD)

            // Becomes a map from experiment key to its set of string values, or null when the
            // object is absent.
            val  experimentsKeys = jsonObject.optJSONObject(EXPERIMENTS_PARAMETERS_FIELD)?.createExperimentsParameters()

            // Both registration bounds are independent and nullable; nothing here checks that min
            // is not above max.
            val minDaysSinceRegistration = jsonObject.getIntegerOrNull(MIN_DAYS_SINCE_REGISTRATION_FIELD)
            val maxDaysSinceRegistration = jsonObject.getIntegerOrNull(MAX_DAYS_SINCE_REGISTRATION_FIELD)

            RemoteAnnouncementUserInfo(
                countryCodes,
                verificationStatuses,
                selfEmployedStatuses,
                countOfDaysSinceFirstLaunch,
                experimentsKeys,
                minDaysSinceRegistration,
                maxDaysSinceRegistration
            )
        }
    }

    /**
     * Version bounds are kept as raw strings with no format check; each missing key yields null.
     */
    private fun deserializeJsonVersionInfo(jsonObject: JSONObject?): RemoteAnnouncementVersionInfo? =
        jsonObject?.let {
        RemoteAnnouncementVersionInfo(
            jsonObject.getStringOrNull(MIN_FIELD),
            jsonObject.getStringOrNull(MAX_FIELD),
            jsonObject.getStringOrNull(FIRST_INSTALL_MAX_FIELD)
        )
    }

    // Keys whose value is not an array are skipped
    private fun JSONObject.createExperimentsParameters()= this.keys().asSequence().filterNotNull().mapNotNull { key ->
            optJSONArray(key)?.toStringSequence()?.toHashSet()?.let { key to it }
    }.toMap()

    /**
     * Optional localized URLs; absence gives null, not an empty value.
     */
    private fun JSONObject.getActionUrl() =
        this.optJSONObject(LOCALIZED_ACTION_URLS_FIELD)?.let {
            LocalizedStringConverter.deserializeBackendCommonValue(it)
        }

    /**
     * The first key wins whenever it holds an array. If it is missing or not an array,
     * optJSONArray returns null and the alternate key is tried.
     */
    private fun JSONObject.getSelfEmployedStatusesJsonArray(): JSONArray? {
        return optJSONArray(SELF_EMPLOYED_STATUSES_FIELD)
            ?: optJSONArray(SELF_EMPLOYED_STATUSES_WITH_TYPO_FIELD)
    }

    private fun JSONObject.getButtonInfoJson(): JSONObject? {
        return optJSONObject(BUTTON_INFO_FIELD)
    }

    /**
     * Missing or null values mean the announcement stays visible after a tap.
     */
    private fun JSONObject.getShouldHideAnnouncementAfterTap(): Boolean {
        return getBooleanOrNull(SHOULD_HIDE_ANNOUNCEMENT_AFTER_TAP_FIELD) ?: false
    }

    /**
     * Shared by both failure paths in convertOrNull. Every report carries the same
     * REMOTE_ANNOUNCEMENT_WAS_NOT_PARSED code and JSON_ERROR category, with the original exception
     * as the cause.
     */
    private fun trackJsonError(e: Exception) {
        ErrorReporter.report(
            ErrorEvent(
                SandboxErrorCode.REMOTE_ANNOUNCEMENT_WAS_NOT_PARSED,
                ErrorCategory.JSON_ERROR,
                e
            )
        )
    }
}
