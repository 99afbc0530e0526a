/*
 * Draws a row of dot indicators for a paged view, showing at most indicatorsCount page dots plus
 * smaller stash dots at the edges when there are more pages. Setting pagesCount or indicatorsCount
 * rebuilds the child list and reapplies a static style to every child. setCurrentPage either
 * restyles at once or plays an AnimatorSet that fades the selected dot and, when the selected slot
 * stays put, slides the whole row by one dot. The index helpers turn the current page and
 * direction into child positions, and both the static and the animated paths read them. When the
 * animation ends, its listener clears the animator field and snaps every child back to static
 * state, translation included.
 */
package com.yandex.dalveto.androidapp.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.yandex.dalveto.androidapp.R

class PagingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The page-change animation now running, or null; the end listener of the set from
     * buildPageChangeAnimation clears it.
     */
    private var animator: Animator? = null
    /**
     * Setting the same value does nothing; any change cancels the running animation and rebuilds
     * the children.
     */
    var pagesCount: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            onDataSetChanged()
        }

    /**
     * Direction of the last page change. For an even indicatorsCount it shifts which slot counts
     * as the centre, and a move from NO_POSITION to any page counts as forward.
     */
    private var direction: Int = DIRECTION_FORWARD

    /**
     * Kept in 1..10, so 0 becomes 1 and 12 becomes 10; a value that clamps to the current one
     * changes nothing.
     */
    var indicatorsCount: Int = DEFAULT_INDICATORS_COUNT
        set(value) {
            val constrainedIndicatorsCount = value.coerceIn(MIN_INDICATORS_COUNT, MAX_INDICATORS_COUNT)
            if (field == constrainedIndicatorsCount) {
                return
            }
            field = constrainedIndicatorsCount
            onDataSetChanged()
        }
    /**
     * Stays NO_POSITION until setCurrentPage is first called, and no slot index equals it, so no
     * page dot is shown as selected before then.
     */
    var currentPage: Int = NO_POSITION
        private set

    init {
        // Runs once with pagesCount 0, which leaves only the two dummy children.
        orientation = HORIZONTAL
        onDataSetChanged()
    }

    private fun addIndicatorViews(count: Int) {
        for (i in 0 until count) {
            addView(createIndicatorView())
        }
    }

    /**
     * The child is looked up on every frame, so children must not be added or removed while it
     * runs; onDataSetChanged cancels before it changes them.
     */
    private fun buildAlphaAnimation(from: Float, to: Float, position: Int): Animator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.addUpdateListener {
            getChildAt(position).alpha = it.animatedValue as Float
        }
        return animator
    }

    /**
     * Each page's slot is computed with its own direction, because for an even indicatorsCount the
     * centre slot depends on it. When both pages map to the same slot, the selected dot cannot
     * move, so a slide is added. For example, with 8 pages and 5 indicators, going from page 3 to
     * 4 maps both pages to child 4, so the row slides left and child 5 fades in as the new
     * selection.
     */
    private fun buildPageChangeAnimation(oldPage: Int, newPage: Int, oldPageDirection: Int, newPageDirection: Int): Animator {
        val oldSelectedPageIndicatorPosition = indexOfSelectedPageIndicator(oldPage, oldPageDirection)
        val newSelectedPageIndicatorPosition = indexOfSelectedPageIndicator(newPage, newPageDirection)

        val animators = arrayListOf<Animator>(buildSwitchAnimation(oldSelectedPageIndicatorPosition, newSelectedPageIndicatorPosition, newPageDirection))

        if (oldSelectedPageIndicatorPosition == newSelectedPageIndicatorPosition) {
            animators.add(buildSlideAnimation(oldPage, newPage, oldPageDirection, newPageDirection))
        }

        val animatorSet = AnimatorSet()
        // The set's duration and interpolator apply to every nested animator, so all parts move in
        // step over 250 ms.
        animatorSet.duration = ANIMATION_DURATION
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(
            object : AnimatorListenerAdapter() {
                // A cancelled set also reaches this callback, so even an interrupted animation
                // ends in a consistent static state with translationX reset to 0.
                override fun onAnimationEnd(animation: Animator) {
                    this@PagingIndicator.animator = null
                    refreshIndicatorState()
                }
            }
        )
        animatorSet.playTogether(animators)
        return animatorSet
    }

    private fun buildScaleAnimation(from: Float, to: Float, position: Int): Animator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            with(getChildAt(position)) {
                scaleX = animatedValue
                scaleY = animatedValue
            }
        }
        return animator
    }

    /**
     * Moves every child by one child width, left when going forward and right when going back. The
     * page dot leaving the window shrinks to stash size and the stash entering it grows to page
     * size. The outer stash fades out and the dummy behind the incoming stash fades in. In the
     * backward branch the variables keep their forward names but hold the mirrored indices. A fade
     * is skipped near an end, where that stash is already hidden or no further page exists.
     */
    private fun buildSlideAnimation(oldPage: Int, newPage: Int, oldPageDirection: Int, newPageDirection: Int): Animator {
        // Relies on the measure done in createIndicatorView, so a width exists even before any
        // layout pass.
        var translation = getChildAt(0).measuredWidth
        val firstPageIndicatorPosition: Int
        val leftStashIndicatorPosition: Int
        val rightStashIndicatorPosition: Int
        val rightDummyIndicatorPosition: Int
        if (isDirectionForward(newPageDirection)) {
            translation = -translation
            firstPageIndicatorPosition = indexOfFirstPageIndicator()
            rightStashIndicatorPosition = indexOfRightStashIndicator()
            leftStashIndicatorPosition = if (isCloseToStart(oldPage, oldPageDirection)) NO_POSITION else indexOfLeftStashIndicator()
            rightDummyIndicatorPosition = if (isCloseToEnd(newPage, newPageDirection)) NO_POSITION else indexOfRightDummyIndicator()
        } else {
            firstPageIndicatorPosition = indexOfLastPageIndicator()
            rightStashIndicatorPosition = indexOfLeftStashIndicator()
            leftStashIndicatorPosition = if (isCloseToEnd(oldPage, oldPageDirection)) NO_POSITION else indexOfRightStashIndicator()
            rightDummyIndicatorPosition = if (isCloseToStart(newPage, newPageDirection)) NO_POSITION else indexOfLeftDummyIndicator()
        }

        val animators = arrayListOf<Animator>(
            buildTranslateAnimation(0, translation),
            buildScaleAnimation(PAGE_SCALE, STASH_SCALE, firstPageIndicatorPosition),
            buildScaleAnimation(STASH_SCALE, PAGE_SCALE, rightStashIndicatorPosition)
        )
        if (leftStashIndicatorPosition != NO_POSITION) {
            animators.add(buildAlphaAnimation(UNSELECTED_APLHA, HIDDEN_ALPHA, leftStashIndicatorPosition))
        }
        if (rightDummyIndicatorPosition != NO_POSITION) {
            animators.add(buildAlphaAnimation(HIDDEN_ALPHA, UNSELECTED_APLHA, rightDummyIndicatorPosition))
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        return animatorSet
    }

    private fun buildSwitchAnimation(oldSelectedPageIndicatorPosition: Int, newSelectedPageIndicatorPosition: Int, direction: Int): Animator {
        val oldViewPosition = oldSelectedPageIndicatorPosition
        // When the slot does not change, the fade-in target moves one child along the direction,
        // to the dot that the slide carries into the selected slot.
        val newViewPosition = offsetFadeInViewIndex(oldSelectedPageIndicatorPosition, newSelectedPageIndicatorPosition, direction)

        val animators = arrayListOf<Animator>()
        if (oldViewPosition != NO_POSITION) {
            animators.add(buildAlphaAnimation(SELECTED_ALPHA, UNSELECTED_APLHA, oldViewPosition))
        }
        if (newViewPosition != NO_POSITION) {
            animators.add(buildAlphaAnimation(UNSELECTED_APLHA, SELECTED_ALPHA, newViewPosition))
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        return animatorSet
    }

    private fun buildTranslateAnimation(from: Int, to: Int): Animator {
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            (0 until childCount).forEach { child ->
                getChildAt(child).translationX = animatedValue.toFloat()
            }
        }
        return animator
    }

    private fun cancelCurrentAnimation() {
        // Cancelling makes the set call its end listener, which clears animator and reapplies the
        // static state.
        animator ?: return

        if (animator!!.isStarted) {
            animator!!.cancel()
        }
    }

    private fun createIndicatorView(): View {
        return ImageView(context).also {
            it.setImageResource(R.drawable.view_pager_indicator_selected)

            // Measuring with UNSPECIFIED gives the drawable's natural size at once, so the pivots
            // can be set and slide widths read before layout.
            val unspecifiedMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            it.measure(unspecifiedMeasureSpec, unspecifiedMeasureSpec)

            // The pivot sits at the bottom centre, so scaling shrinks a dot towards its base
            // rather than its middle.
            it.pivotX = (it.measuredWidth / 2).toFloat()
            it.pivotY = it.measuredHeight.toFloat()
        }
    }

    /**
     * With 8 pages and 5 indicators this is child 2, after the dummy and the stash; with 3 pages
     * it is child 1; with no pages it is NO_POSITION.
     */
    private fun indexOfFirstPageIndicator(): Int {
        return when {
            pagesCount > indicatorsCount -> indexOfLeftStashIndicator() + 1
            pagesCount > 0 -> indexOfLeftDummyIndicator() + 1
            else -> NO_POSITION
        }
    }

    private fun indexOfLastChild(): Int {
        return childCount - 1
    }

    private fun indexOfLastPageIndicator(): Int {
        return when {
            pagesCount > indicatorsCount -> indexOfRightStashIndicator() - 1
            pagesCount > 0 -> indexOfRightDummyIndicator() - 1
            else -> NO_POSITION
        }
    }

    private fun indexOfLeftDummyIndicator() = 0

    /**
     * Stash dots exist only when pages outnumber indicators; otherwise this method and
     * indexOfRightStashIndicator return NO_POSITION.
     */
    private fun indexOfLeftStashIndicator(): Int {
        return when {
            pagesCount > indicatorsCount -> indexOfLeftDummyIndicator() + 1
            else -> NO_POSITION
        }
    }

    private fun indexOfRightDummyIndicator() = indexOfLastChild()

    private fun indexOfRightStashIndicator(): Int {
        return when {
            pagesCount > indicatorsCount -> indexOfRightDummyIndicator() - 1
            else -> NO_POSITION
        }
    }

    /**
     * Pages near the start map one to one onto slots, pages near the end are counted back from the
     * last page dot, and the rest sit in a fixed centre slot. With 5 indicators and 8 pages (first
     * page dot at child 2), pages 0 to 2 give children 2 to 4, pages 3 and 4 give 4, and pages 5
     * to 7 give 4 to 6. With an even count such as 4, the centre is the third page dot going
     * forward and the second going back.
     */
    private fun indexOfSelectedPageIndicator(page: Int, direction: Int): Int {
        return when {
            page == NO_POSITION -> NO_POSITION
            page <= (indicatorsCount + 1).div(2) - if (isNumberOdd(indicatorsCount) || isDirectionBackward(direction)) 1 else 0 -> page + indexOfFirstPageIndicator()
            page >= pagesCount - indicatorsCount.div(2) + if (isNumberOdd(indicatorsCount) || isDirectionBackward(direction)) -1 else 0 ->
                (pagesCount - page).let { offset ->
                    indexOfFirstPageIndicator() + (minOf(pagesCount, indicatorsCount) - offset)
                }
            else -> indexOfFirstPageIndicator() + (indicatorsCount + 1).div(2) - if (isNumberOdd(indicatorsCount) || isDirectionBackward(direction)) 1 else 0
        }
    }

    /**
     * Uses the same test as the end branch of indexOfSelectedPageIndicator; with 8 pages and 5
     * indicators it is true from page 5 on.
     */
    private fun isCloseToEnd(page: Int, direction: Int): Boolean {
        return page >= pagesCount - indicatorsCount.div(2) + if (isNumberOdd(indicatorsCount) || isDirectionBackward(direction)) -1 else 0
    }

    /**
     * With 5 indicators this holds for pages up to 2; with 4 indicators it holds up to 2 going
     * forward and up to 1 going back. NO_POSITION also passes.
     */
    private fun isCloseToStart(page: Int, direction: Int): Boolean {
        return page <= indicatorsCount.div(2) + if (!isNumberOdd(indicatorsCount) && !isDirectionForward(direction)) -1 else 0
    }

    private fun isDirectionBackward(direction: Int) = direction == DIRECTION_BACKWARD

    private fun isDirectionForward(direction: Int) = direction == DIRECTION_FORWARD

    /**
     * A stash counts as a hidden dummy when the current page is close to its side, because no
     * pages lie beyond it. A missing stash adds NO_POSITION to the set, which matches no child.
     */
    private fun isDummyIndicatorAt(index: Int): Boolean {
        val dummyPositions = setOf(
            indexOfLeftDummyIndicator(),
            indexOfRightDummyIndicator(),
            indexOfLeftStashIndicator().takeIf { isCloseToStart(currentPage, direction) } ?: NO_POSITION,
            indexOfRightStashIndicator().takeIf { isCloseToEnd(currentPage, direction) } ?: NO_POSITION
        )
        return index in dummyPositions
    }

    private fun isNumberOdd(value: Int) = value % 2 == 1

    private fun isSelectedPageIndicatorAt(index: Int): Boolean {
        return index == indexOfSelectedPageIndicator(currentPage, direction)
    }

    private fun isStashIndicatorAt(index: Int): Boolean {
        val stashPositions = setOf(
            indexOfLeftStashIndicator().takeIf { !isCloseToStart(currentPage, direction) } ?: NO_POSITION,
            indexOfRightStashIndicator().takeIf { !isCloseToEnd(currentPage, direction) } ?: NO_POSITION
        )
        return index in stashPositions
    }

    /**
     * Clamping keeps a shift past either end within -1 to the last child, and NO_POSITION passes
     * through unchanged.
     */
    private fun offsetFadeInViewIndex(fadeOutViewIndex: Int, fadeInViewIndex: Int, direction: Int): Int {
        val offsetSelectedPageIndicatorPosition = fadeInViewIndex.let {
            if (fadeInViewIndex != NO_POSITION && fadeInViewIndex == fadeOutViewIndex) {
                if (isDirectionForward(direction)) {
                    fadeInViewIndex + 1
                } else {
                    fadeInViewIndex - 1
                }
            } else {
                fadeInViewIndex
            }
        }
        return offsetSelectedPageIndicatorPosition.coerceIn(NO_POSITION, indexOfLastChild())
    }

    /**
     * The cancel comes first so the end listener runs before children are added or removed, since
     * the animators address children by index.
     */
    private fun onDataSetChanged() {
        cancelCurrentAnimation()

        refreshIndicatorCount()
        refreshIndicatorState()
    }

    /**
     * For example, 8 pages with 5 indicators give 5 page dots, 2 stashes and 2 dummies, so 9
     * children; 3 pages give 5 children; 0 pages give 2.
     */
    private fun refreshIndicatorCount() {
        // page indicators plus a hidden dummy indicator on each side
        val pendingViewCount =
            (if (pagesCount > indicatorsCount) indicatorsCount + 2 else pagesCount) +
                (2)
        when {
            childCount < pendingViewCount -> addIndicatorViews(pendingViewCount - childCount)
            pendingViewCount < childCount -> removeIndicatorViews(childCount - pendingViewCount)
        }
    }

    /**
     * Each child is tested as a dummy first, then as a stash, then styled as a page. Checking
     * dummies first keeps a stash that is hidden near an end from being styled as visible.
     */
    private fun refreshIndicatorState() {
        for (i in 0 until childCount) {
            when {
                isDummyIndicatorAt(i) -> setDummyIndicatorPropertiesAt(i)
                isStashIndicatorAt(i) -> setStashIndicatorPropertiesAt(i)
                else -> setPageIndicatorProperties(i, isSelectedPageIndicatorAt(i))
            }
        }
    }

    private fun removeIndicatorViews(count: Int) {
        removeViews(0, count)
    }

    private fun setDummyIndicatorPropertiesAt(index: Int) {
        setIndicatorPropertiesAt(index, STASH_SCALE, HIDDEN_ALPHA)
    }

    /**
     * Resetting translationX undoes any slide left behind by a finished or cancelled animation.
     */
    private fun setIndicatorPropertiesAt(index: Int, scale: Float, alpha: Float) {
        val view = getChildAt(index)
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = alpha
        view.translationX = 0f
    }

    private fun setPageIndicatorProperties(index: Int, isSelectedPage: Boolean) {
        setIndicatorPropertiesAt(index, PAGE_SCALE, if (isSelectedPage) SELECTED_ALPHA else UNSELECTED_APLHA)
    }

    private fun setStashIndicatorPropertiesAt(index: Int) {
        setIndicatorPropertiesAt(index, STASH_SCALE, UNSELECTED_APLHA)
    }

    /**
     * An equal position returns early, so repeating a page neither restarts nor cancels anything.
     * currentPage and direction are updated before the cancel, so the cancelled animation's end
     * listener already styles the new page. oldPageDirection is kept because the old slot must be
     * computed as it was shown.
     */
    public fun setCurrentPage(position: Int, animation: Boolean) {
        if (currentPage == position) {
            return
        }

        val oldPage = currentPage
        val oldPageDirection = direction

        currentPage = position
        direction = if (oldPage < currentPage) DIRECTION_FORWARD else DIRECTION_BACKWARD

        cancelCurrentAnimation()
        if (animation) {
            animator = buildPageChangeAnimation(oldPage, currentPage, oldPageDirection, direction)
            animator!!.start()
        } else {
            refreshIndicatorState()
        }
    }

    companion object {

        const val NO_POSITION = -1
        private const val ANIMATION_DURATION = 250L

        private const val DEFAULT_INDICATORS_COUNT = 5
        private const val DIRECTION_FORWARD = 1
        private const val DIRECTION_BACKWARD = 2
        private const val HIDDEN_ALPHA = 0F
        private const val MAX_INDICATORS_COUNT = 10
        private const val MIN_INDICATORS_COUNT = 1
        private const val PAGE_SCALE = 1F
        private const val SELECTED_ALPHA = 1F
        private const val STASH_SCALE = 0.5F
        private const val UNSELECTED_APLHA = 0.5F
    }
}
