package adapter

import spacing.SpacingItem

/**
 * The room at the head of a list, above its first row.
 */
object ListHeaderItem : SpacingItem
