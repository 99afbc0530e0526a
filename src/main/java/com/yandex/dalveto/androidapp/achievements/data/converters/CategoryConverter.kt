/*
 * Maps categories between stored entities, backend JSON and the domain Category. Entities store
 * the creation date as epoch milliseconds, read with Date(long) and written with .time, while JSON
 * gives a date string parsed by UtcDateFormat.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.crowd.core.errors.ErrorType
import com.yandex.dalveto.androidapp.achievements.data.entities.CategoryEntity
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as ErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import reporting.ErrorReporter
import org.json.JSONObject
import java.util.Date

object CategoryConverter {

    fun convert(entity: CategoryEntity): Category {
        return Category(
            id = entity.uid,
            name = entity.name,
            createdDate = Date(entity.createdDate),
            orderNumber = entity.orderNumber
        )
    }

    fun convertOrNull(jsonObject: JSONObject): Category? {
        // A missing "categoryId", "name", "createdDate" or "orderNumber", or an unparsable date,
        // is reported and yields null, so CategorizedAchievementConverter skips the whole category
        // and its badges.
        return try {
            return Category(
                id = jsonObject.getString("categoryId"),
                name = jsonObject.getJSONObject("name").let { LocalizedStringConverter.deserializeBackendTankerValue(it) },
                createdDate = UtcDateFormat.parse(jsonObject.getString("createdDate")),
                orderNumber = jsonObject.getInt("orderNumber")
            )
        } catch (e: Exception) {
            ErrorReporter.report(ErrorEvent(ErrorCode.CATEGORY_CONVERTER_JSON_ERROR, ErrorType.JSON_ERROR, e))
            null
        }
    }

    fun convertToEntity(category: Category): CategoryEntity {
        // Fields map one to one with convert above, so turning an entity into a Category and back
        // gives the same field values.
        return CategoryEntity(
            uid = category.id,
            name = category.name,
            createdDate = category.createdDate.time,
            orderNumber = category.orderNumber
        )
    }
}
