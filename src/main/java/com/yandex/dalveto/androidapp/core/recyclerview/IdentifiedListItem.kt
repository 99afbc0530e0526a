/*
 * Narrows sameAs so that items match only when view type and id match together.
 */
package com.yandex.dalveto.androidapp.core.recyclerview

abstract class IdentifiedListItem : ListItem() {

    abstract fun getId(): Long

    override fun sameAs(other: ListItem): Boolean {
        // An item without an id never matches.
        return if (other is IdentifiedListItem) {
            getViewType() == other.getViewType() && getId() == other.getId()
        } else false
    }
}
