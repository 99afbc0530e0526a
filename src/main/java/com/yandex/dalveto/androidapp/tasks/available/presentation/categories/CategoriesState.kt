/*
 * Immutable snapshot for render: the search text plus the list rows.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories

import com.yandex.crowd.core.adapterdelegates.DiffItem

data class CategoriesState(val query: String, val items: List<DiffItem>)
