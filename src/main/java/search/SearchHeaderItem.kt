package search

import spacing.SpacingItem

/**
 * The room at the head of a search result list, below the search field.
 */
object SearchHeaderItem : SpacingItem
