/*
 * Turns a list of skills into list items for the achievements skills screen. buildSkillListItems
 * sorts the skills with a comparator chosen by the sort order, maps each one to an item with
 * localized skill and requester names, and puts a header in front. An empty list becomes a single
 * empty-state item. All name comparisons and labels use the same locale and localizator that the
 * caller passes in.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.interactors

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.AchievementsSkillsItem
import com.yandex.dalveto.androidapp.achievements.presentation.skills.localazieLanguageMap
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import java.util.Locale

object SkillsViewDataConverter {

    /**
     * Builds one comparator per sort order. BY_MODIFIED_DATE swaps its arguments so that newer
     * timestamps come first, and BY_VALUE breaks equal values by name.
     */
    private fun createSkillsComparator(order: SkillsSortOrder,
                                       locale: Locale,
                                       localizator: ValuesLocalizator): Comparator<Skill> =
        when (order) {
            SkillsSortOrder.BY_ALPHABET -> Comparator { first, second ->
                first.compareByName(second, locale, localizator)
            }
            // newest first
            SkillsSortOrder.BY_MODIFIED_DATE -> Comparator { first, second -> second.compareByDate(first) }
            // highest value first, equal values ordered by name
            SkillsSortOrder.BY_VALUE -> Comparator { first, second ->
                first.compareByValueDesc(second).takeIf { it != 0 }
                    ?: first.compareByName(second, locale, localizator)
            }
        }


    /**
     * Lowercases both localized names with the given locale, then compares them with
     * String.compareTo, which works on character codes rather than locale collation. So "Apple"
     * and "apple" compare equal, and "apple" sorts before "zebra".
     */
    internal fun Skill.compareByName(other: Skill, locale: Locale, localizator: ValuesLocalizator): Int {
        val name = this.getLocalizedSkillName(locale, localizator).lowercase(locale)
        val otherName = other.getLocalizedSkillName(locale, localizator).lowercase(locale)

        return name.compareTo(otherName)
    }

    /**
     * Sorts by lastModifiedTs in ascending order. Newest-first order comes only from the swapped
     * arguments in the comparator.
     */
    internal fun Skill.compareByDate(other: Skill): Int =
        when {
            this.lastModifiedTs < other.lastModifiedTs -> -1
            this.lastModifiedTs == other.lastModifiedTs -> 0
            else -> 1
        }

    /**
     * The receiver and argument are swapped, so the order is descending: for values 5 and 3,
     * 3.compareTo(5) is negative, and 5 comes first.
     */
    internal fun Skill.compareByValueDesc(other: Skill): Int = other.value.compareTo(value)

    @JvmStatic
    fun buildSkillListItems(skillsList: List<Skill>,
                            sortOrder: SkillsSortOrder,
                            locale: Locale,
                            localizator: ValuesLocalizator,
                            skillsMotivation: String): List<AchievementsSkillsItem> {
        // sortedWith is a stable sort, so skills that compare equal keep their input order.
        val itemsList = skillsList
            .sortedWith(createSkillsComparator(sortOrder, locale, localizator))
            .map { skill -> convertToListItem(skill, locale, localizator) }
            .ifEmpty {
                listOf(
                    AchievementsSkillsItem.EmptyState(
                        R.drawable.ic_empty_state_skills,
                        skillsMotivation
                    )
                )
            }

        // The header flag is true only for two or more items. One skill, or the lone empty-state
        // item, gives false.
        return listOf(AchievementsSkillsItem.SkillsHeader(itemsList.size > 1, sortOrder)) + itemsList
    }

    fun convertToListItem(skill: Skill, locale: Locale, localizator: ValuesLocalizator) = AchievementsSkillsItem.Skill(
        id = skill.id,
        name = skill.getLocalizedSkillName(locale, localizator),
        value = skill.value,
        requesterName = skill.getLocalizedRequesterName(locale, localizator)
    )

    /**
     * The public name in the given locale; the plain skill name stands in where no translation matches.
     */
    private fun Skill.getLocalizedSkillName(locale: Locale, localizator: ValuesLocalizator): String =
        localizator.localazieLanguageMap(skillPublicName, locale, skillName)

    /**
     * No fallback argument is passed here, unlike the skill name, which falls back to skillName.
     */
    private fun Skill.getLocalizedRequesterName(locale: Locale, localizator: ValuesLocalizator): String =
        localizator.localazieLanguageMap(requesterName, locale)

}
