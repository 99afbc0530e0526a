package dividers

import itemdelegates.DividerItem
import spacing.SpacingItem

/**
 * The line above the skills sections.
 */
object SkillsTopDivider : DividerItem

/**
 * The room below the skills sections, that closes the list.
 */
object SkillsBottomDivider : SpacingItem
