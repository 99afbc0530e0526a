/*
 * Defines the closed set of rows for a list that shows achievements, awards, a rating and skills,
 * and builds a view holder for each kind of row. Each row class carries its data and has a nested
 * Factory object whose view type is a layout resource id. The adapter asks a row for its view
 * type, passes that number to viewHolderFactoryOf to get the matching Factory, calls
 * createViewHolder on it, and later hands the holder back to the row's bindViewHolder. The sameAs
 * overrides decide which rows count as the same entry, apart from whether their content is equal.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards.AwardViewModel
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.core.recyclerview.SpaceViewHolder
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.crowd.core.adapterdelegates.DiffItem

import java.util.Observable

/**
 * Because the class is sealed, every row kind is declared in this file, so viewHolderFactoryOf can
 * list each Factory.
 */
sealed class AchievementsSkillsItem : ListItem() {

    data class SkillsHeader(
            val isLinkVisible: Boolean,
            val sortOrder: SkillsSortOrder
    ) : AchievementsSkillsItem() {

        /**
         * The view type is the layout id, so inflateView inflates the same resource that
         * identifies the row.
         */
        object Factory : AchievementsSkillsViewHolderFactory() {
            override fun getViewType(): Int = R.layout.list_item_skills_header
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    SkillsHeaderViewHolder(inflateView(parent), userInteractionListener)
        }

        /**
         * Returning the Factory's id keeps the row and its holder paired:
         * viewHolderFactoryOf(getViewType()) finds this Factory, so bindViewHolder receives a
         * holder of the expected class.
         */
        override fun getViewType(): Int = Factory.getViewType()

        /**
         * The cast relies on the holder having been made by SkillsHeader.Factory; a holder from
         * another factory would throw ClassCastException.
         */
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as SkillsHeaderViewHolder).bind(isLinkVisible, sortOrder)
        }

        /**
         * Any SkillsHeader counts as the same entry whatever its flags, so a changed sortOrder
         * shows up as a content change (data class equality compares both fields) rather than as a
         * different row.
         */
        override fun sameAs(other: ListItem): Boolean {
            return other is SkillsHeader
        }
    }

    /**
     * EmptyState does not override sameAs, so it keeps whatever ListItem defines.
     */
    data class EmptyState(
            private val iconResourceId: Int,
            private val motivation: String
    ) : AchievementsSkillsItem() {

        /**
         * EmptyStateViewHolder gets no listener, so this row cannot send actions.
         */
        object Factory : AchievementsSkillsViewHolderFactory() {
            override fun getViewType(): Int = R.layout.list_item_achievements_skills_empty_state
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    EmptyStateViewHolder(inflateView(parent))
        }

        override fun getViewType(): Int = Factory.getViewType()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as EmptyStateViewHolder).bind(iconResourceId, motivation)
        }
    }

    data class Skill(
            val id: Long,
            val name: String,
            val value: Int,
            val requesterName: String
    ) : AchievementsSkillsItem() {

        /**
         * SkillViewHolder gets no listener, so a skill row cannot send actions.
         */
        object Factory : AchievementsSkillsViewHolderFactory() {
            override fun getViewType(): Int = R.layout.list_item_achievements_skills_skill
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    SkillViewHolder(inflateView(parent))
        }

        override fun getViewType(): Int = Factory.getViewType()

        /**
         * Passes the whole row, so the holder reads id, name, value and requesterName itself.
         */
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as SkillViewHolder).bind(this)
        }

        /**
         * Identity is the id alone: a Skill with id 5 and value 3 and one with id 5 and value 4
         * are the same entry with different content, while two rows with equal names but ids 5 and
         * 6 are distinct.
         */
        override fun sameAs(other: ListItem): Boolean {
            return other is Skill && other.id == this.id
        }
    }

    /**
     * Rating has no sameAs override, so it keeps whatever ListItem defines.
     */
    data class Rating(val value: Double) : AchievementsSkillsItem() {

        object Factory : AchievementsSkillsViewHolderFactory() {
            override fun getViewType(): Int = R.layout.list_item_achievements_skills_rating
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    RatingViewHolder(inflateView(parent), userInteractionListener)
        }

        override fun getViewType(): Int = Factory.getViewType()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as RatingViewHolder).bind(value)
        }
    }

    data class AwardsPreview(
            val awards: List<AwardViewModel>
    ) : AchievementsSkillsItem() {

        object Factory : AchievementsSkillsViewHolderFactory() {
            override fun getViewType(): Int = R.layout.list_item_achievements_skills_awards_preview
            /**
             * Of all the factories, only this one passes runPendingAnimationsObservable on to its
             * holder.
             */
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    AwardsPreviewViewHolder(inflateView(parent), userInteractionListener, runPendingAnimationsObservable)
        }

        override fun getViewType(): Int = Factory.getViewType()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as AwardsPreviewViewHolder).bind(awards)
        }
    }

    /**
     * A plain class with no fields, so equals and hashCode are written by hand: every Footer
     * equals every other Footer and all hash to the class's hash, which keeps the equals/hashCode
     * contract.
     */
    class Footer : AchievementsSkillsItem() {
        override fun equals(other: Any?): Boolean = other is Footer
        override fun hashCode(): Int {
            return Footer::class.hashCode()
        }

        object Factory : AchievementsSkillsViewHolderFactory() {
            /**
             * This layout id only serves as a unique view type; createViewHolder never inflates it
             * and builds a SpaceViewHolder from the context and the R.dimen.SM dimension instead.
             */
            override fun getViewType(): Int = R.layout.list_item_snippet_button_space
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    SpaceViewHolder(
                            parent.context,
                            R.dimen.SM
                    )
        }

        override fun getViewType(): Int = Factory.getViewType()

        /**
         * The spacer has no data, so there is nothing to bind.
         */
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            // no-op
        }
    }

    /**
     * The achievements are kept as DiffItem values and passed unchanged to the holder.
     */
    data class AchievementsPreview(
            val achievements: List<DiffItem>
    ) : AchievementsSkillsItem() {

        object Factory : AchievementsSkillsViewHolderFactory() {
            override fun getViewType(): Int = R.layout.list_item_achievements_skills_achievements_preview
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    AchievementsPreviewViewHolder(inflateView(parent), userInteractionListener)
        }

        override fun getViewType(): Int = Factory.getViewType()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as AchievementsPreviewViewHolder).bind(achievements)
        }
    }

    /**
     * Like SkillsHeader, any AchievementsHeader is the same entry, and isLinkVisible is compared
     * only through data class equality.
     */
    data class AchievementsHeader(val isLinkVisible: Boolean) : AchievementsSkillsItem() {

        object Factory : AchievementsSkillsViewHolderFactory() {
            override fun getViewType(): Int = R.layout.list_item_achievements_header
            override fun createViewHolder(
                    parent: ViewGroup,
                    userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                    runPendingAnimationsObservable: Observable
            ): RecyclableViewHolder =
                    AchievementsHeaderViewHolder(inflateView(parent), userInteractionListener)
        }

        override fun getViewType(): Int = Factory.getViewType()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as AchievementsHeaderViewHolder).bind(isLinkVisible)
        }

        override fun sameAs(other: ListItem): Boolean {
            return other is AchievementsHeader
        }
    }

    companion object {
        /**
         * Maps a view type back to its Factory, so every view type a row can return needs a branch
         * here. Branches are checked in order, so if two factories ever shared a layout id the
         * first listed would always win. Any other number throws IllegalArgumentException, for
         * example a type produced by a row class with no branch.
         */
        fun viewHolderFactoryOf(type: Int): AchievementsSkillsViewHolderFactory =
                when (type) {
                    AchievementsHeader.Factory.getViewType() -> AchievementsHeader.Factory
                    AchievementsPreview.Factory.getViewType() -> AchievementsPreview.Factory
                    AwardsPreview.Factory.getViewType() -> AwardsPreview.Factory
                    EmptyState.Factory.getViewType() -> EmptyState.Factory
                    SkillsHeader.Factory.getViewType() -> SkillsHeader.Factory
                    Skill.Factory.getViewType() -> Skill.Factory
                    Rating.Factory.getViewType() -> Rating.Factory
                    Footer.Factory.getViewType() -> Footer.Factory
                    else -> throw IllegalArgumentException("Unsupported view type: $type")
                }
    }

    /**
     * One singleton subclass exists per row kind; getViewType doubles as the layout to inflate,
     * except for Footer.Factory, which ignores it.
     */
    abstract class AchievementsSkillsViewHolderFactory {
        abstract fun getViewType(): Int
        abstract fun createViewHolder(
                parent: ViewGroup,
                userInteractionListener: (AchievementsSkillsAction.Wish) -> Unit,
                runPendingAnimationsObservable: Observable
        ): RecyclableViewHolder

        /**
         * Passing parent supplies layout params, and attachToRoot false leaves adding the view to
         * the RecyclerView, which expects child views not to be attached yet.
         */
        protected fun inflateView(parent: ViewGroup): View =
                LayoutInflater.from(parent.context)
                        .inflate(getViewType(), parent, false)
    }
}
