/*
 * Common base type for overview list rows, adding nothing beyond ListItem.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items;

import com.yandex.dalveto.androidapp.core.recyclerview.ListItem;

public abstract class OverviewItem extends ListItem {
}
