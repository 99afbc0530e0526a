package dividers

import delegates.DividerItem
import spacing.SpacingItem

/**
 * The line above the skills list's sections.
 */
object SkillsTopDivider : DividerItem

/**
 * The room below the skills list's sections, so that the last row scrolls clear of the screen's edge.
 */
object SkillsBottomDivider : SpacingItem
