/*
 * Turns a list of domain categories into storage entities in the same order, calling
 * CategoryConverter once for each element.
 */
@file:JvmName("CategoriesRepositoryImplKt")

package com.yandex.dalveto.androidapp.achievements.data

import com.yandex.dalveto.androidapp.achievements.data.converters.CategoryConverter
import com.yandex.dalveto.androidapp.achievements.data.entities.CategoryEntity
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category

internal fun List<Category>.toEntities(): List<CategoryEntity> = map { CategoryConverter.convertToEntity(it) }
