/*
 * Builds Award values from stored entities and from backend JSON, and turns them back into
 * entities. Entities carry their own kind in a type string ("SIMPLE" or "LEVEL") plus an optional
 * level, while JSON awards take their kind from the owning achievement's type. Private overloads
 * with the same names split the entity and JSON paths by parameter type, and metadata goes through
 * AwardMetadataConverter in each direction.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.crowd.core.errors.ErrorType
import com.yandex.dalveto.androidapp.achievements.data.entities.AwardEntity
import com.yandex.dalveto.androidapp.achievements.domain.entities.AchievementType
import com.yandex.dalveto.androidapp.achievements.domain.entities.Award
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as ErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import reporting.ErrorReporter
import org.json.JSONObject
import java.util.Date

object AwardConverter {

    private const val TYPE_SIMPLE = "SIMPLE"
    private const val TYPE_LEVEL = "LEVEL"

    /**
     * Throws for any stored type other than the two constants, and nothing here catches that
     * error, so it reaches AchievementConverter.convert.
     */
    fun convert(entity: AwardEntity): Award {
        return when (entity.type) {
            TYPE_SIMPLE -> convertToSimpleAward(entity)
            TYPE_LEVEL -> convertToLevelAward(entity)
            else -> throw IllegalArgumentException("Unsupported award entity type: ${entity.type}")
        }
    }

    private fun convertToLevelAward(entity: AwardEntity): Award = Award.Level(
        level = entity.level ?: throw NullPointerException("Level is null for leveled award"),
        id = entity.uid,
        isRead = entity.isRead,
        createdDate = Date(entity.createdDate),
        comment = entity.comment,
        metadata = entity.metadata?.let { AwardMetadataConverter.convert(it) }
    )

    private fun convertToSimpleAward(entity: AwardEntity): Award = Award.Simple(
        id = entity.uid,
        isRead = entity.isRead,
        createdDate = Date(entity.createdDate),
        comment = entity.comment,
        metadata = entity.metadata?.let { AwardMetadataConverter.convert(it) }
    )

    fun convertOrNull(jsonObject: JSONObject, type: AchievementType): Award? {
        return try {
            // The kind follows the achievement: SINGLE and MULTIPLE give Award.Simple, MULTILEVEL
            // gives Award.Level, whatever fields the JSON award holds.
            when (type) {
                AchievementType.SINGLE, AchievementType.MULTIPLE -> convertToSimpleAward(jsonObject)
                AchievementType.MULTILEVEL -> convertToLevelAward(jsonObject)
            }
        } catch (e: Exception) {
            // Missing keys, a missing "level" on a MULTILEVEL award or a bad date end here; the
            // award becomes null, and AchievementConverter drops it from the list.
            ErrorReporter.report(ErrorEvent(ErrorCode.AWARD_CONVERTER_JSON_ERROR, ErrorType.JSON_ERROR, e))
            null
        }
    }

    private fun convertToSimpleAward(jsonObject: JSONObject) = Award.Simple(
        id = jsonObject.getString("userBadgeId"),
        isRead = !jsonObject.getBoolean("unread"),
        createdDate = UtcDateFormat.parse(jsonObject.getString("createdDate")),
        comment = LocalizedStringConverter.deserializeBackendTankerValue(jsonObject.optJSONObject("comment")),
        metadata = jsonObject.optJSONObject("metadata")?.let { AwardMetadataConverter.convertOrNull(it) }
    )

    private fun convertToLevelAward(jsonObject: JSONObject) = Award.Level(
        level = jsonObject.getInt("level"),
        id = jsonObject.getString("userBadgeId"),
        isRead = !jsonObject.getBoolean("unread"),
        createdDate = UtcDateFormat.parse(jsonObject.getString("createdDate")),
        comment = LocalizedStringConverter.deserializeBackendTankerValue(jsonObject.optJSONObject("comment")),
        metadata = jsonObject.optJSONObject("metadata")?.let { AwardMetadataConverter.convertOrNull(it) }
    )

    /**
     * The type string and level written here are what convert reads back, so a Level keeps its
     * level and a Simple is stored with none.
     */
    fun convertToEntity(award: Award, achievementId: String): AwardEntity {
        return when (award) {
            is Award.Level -> convertToEntity(award, achievementId, TYPE_LEVEL, award.level)
            is Award.Simple -> convertToEntity(award, achievementId, TYPE_SIMPLE, null)
        }
    }

    private fun convertToEntity(award: Award, achievementId: String, type: String, level: Int?) =
        AwardEntity(
            uid = award.id,
            achievementId = achievementId,
            isRead = award.isRead,
            createdDate = award.createdDate.time,
            comment = award.comment,
            metadata = award.metadata?.let { AwardMetadataConverter.convertToJson(it) },
            type = type,
            level = level
        )
}
