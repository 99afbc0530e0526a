/*
 * Maps achievements between three forms: stored entities, backend JSON and the domain Achievement.
 * Entity reads hand each award to AwardConverter.convert. JSON reads first parse the type, then
 * the icons, localized texts and date, and pass the type on so AwardConverter picks the award
 * kind. Writing back to an entity leaves out the awards, which AwardConverter.convertToEntity
 * stores on their own under the achievement id.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.crowd.core.errors.ErrorType
import com.yandex.dalveto.androidapp.achievements.data.entities.AchievementEntity
import com.yandex.dalveto.androidapp.achievements.data.entities.AwardEntity
import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as ErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import reporting.ErrorReporter
import org.json.JSONObject
import java.util.Date

object AchievementConverter {

    /**
     * Creation dates are stored as epoch milliseconds, so Date(long) here reverses the .time
     * written by convertToEntity. An award entity with an unknown type makes
     * AwardConverter.convert throw, and this call throws with it.
     */
    fun convert(achvEntity: AchievementEntity, awardEntities: List<AwardEntity>): Achievement {
        return Achievement(
            id = achvEntity.uid,
            categoryId = achvEntity.categoryId,
            defaultIconId = achvEntity.defaultIconId,
            iconId = achvEntity.iconId,
            name = achvEntity.name,
            awardingName = achvEntity.awardingName,
            description = achvEntity.description,
            type = achvEntity.type,
            createdDate = Date(achvEntity.createdDate),
            awards = awardEntities.map { AwardConverter.convert(it) }
        )
    }

    fun convertOrNull(jsonObject: JSONObject, categoryId: String): Achievement? {
        return try {
            // The type is read before anything else because the awards below need it; a string
            // outside the three known values throws, and the whole achievement becomes null.
            val type = AchievementTypeConverter.convert(jsonObject.getString("type"))
            val icons = jsonObject.getJSONArray("icons").let { AchievementIconsConverter.convert(it) }
            Achievement(
                id = jsonObject.getString("badgeId"),
                categoryId = categoryId,
                defaultIconId = icons.default,
                iconId = icons.localizations,
                name = LocalizedStringConverter.deserializeBackendTankerValue(jsonObject.getJSONObject("name")),
                awardingName = LocalizedStringConverter.deserializeBackendTankerValue(jsonObject.getJSONObject("awardingName")),
                description = LocalizedStringConverter.deserializeBackendTankerValue(jsonObject.getJSONObject("description")),
                type = type,
                createdDate = UtcDateFormat.parse(jsonObject.getString("createdDate")),
                awards = jsonObject.getJSONArray("awards").let {
                    (0 until it.length()).mapNotNull { i -> it.optJSONObject(i)?.let { award -> AwardConverter.convertOrNull(award, type) } }
                }
            )
        } catch (e: Exception) {
            // Any missing key, wrong JSON type or unparsable date reaches this point, is reported
            // and turns into null, which CategorizedAchievementConverter filters out with
            // mapNotNull.
            ErrorReporter.report(ErrorEvent(ErrorCode.ACHIEVEMENT_CONVERTER_JSON_ERROR, ErrorType.JSON_ERROR, e))
            null
        }
    }

    fun convertToEntity(achievement: Achievement): AchievementEntity {
        return AchievementEntity(
            uid = achievement.id,
            categoryId = achievement.categoryId,
            defaultIconId = achievement.defaultIconId,
            iconId = achievement.iconId,
            name = achievement.name,
            awardingName = achievement.awardingName,
            description = achievement.description,
            type = achievement.type,
            createdDate = achievement.createdDate.time
        )
    }
}
