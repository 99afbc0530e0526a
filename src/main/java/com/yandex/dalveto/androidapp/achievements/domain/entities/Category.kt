/*
 * Describes an achievement category with an id, a localized name, a creation date and an integer
 * orderNumber; the data class supplies value equality and copy.
 */
package com.yandex.dalveto.androidapp.achievements.domain.entities

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import java.util.Date

data class Category(
    val id: String,
    val name: LocalizedString,
    val createdDate: Date,
    val orderNumber: Int,
)
