package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.settings.entity.CategorizedItems
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.CategoryViewModel

// Yields the category header (when it has a title) followed by the items; nothing for an empty list.
internal suspend fun SequenceScope<AdapterItem>.emitSettingItems(
    items: List<AdapterItem>,
    categorizedItems: CategorizedItems
) {
    // An empty list yields no header either, so no bare title appears.
    if (items.isNotEmpty()) {
        // A null category title means no header, but the items still follow.
        categorizedItems
            .category
            .title
            ?.let { titleRes -> CategoryViewModel(titleRes) }
            ?.let { categoryModel -> yield(categoryModel) }

        yieldAll(items)
    }
}
