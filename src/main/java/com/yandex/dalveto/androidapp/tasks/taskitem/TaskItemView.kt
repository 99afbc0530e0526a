/*
 * A ConstraintLayout card that shows one task group. It wires three swappable behaviors (available
 * attributes, bookmarks, dynamic pricing) to their child views, then fills availability, text,
 * pricing, reward, tags and bookmark markers from a GroupCommonDataViewModel in bind. Each
 * behavior starts as a default and can be replaced by the programmatic constructor or a setter;
 * either way, that behavior's init is run again on its container view. Bookmark and ignore markers
 * are toggled through ConstraintSet visibility, and bindAnimatedBookmarks animates the change with
 * a TransitionSet.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.databinding.TasksTaskItemBinding
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.task.preview.view.TaskInfoHintController
import com.yandex.dalveto.androidapp.tasks.common.AvailabilityStateSwitcher
import com.yandex.dalveto.androidapp.tasks.common.TextFieldsInitializer
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity
import com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs.AvailableAttrsBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs.CommonAvailableAttrsBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksMenu
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.HideBookmarksBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.DynamicPricingBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.HideDynamicPricingBehavior
import com.yandex.dalveto.androidapp.utils.task.InstructionSource
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.utils.Optional

class TaskItemView : ConstraintLayout {

    /**
     * Binds against children already inside this view. The first access must therefore come after
     * they exist: after inflate in the programmatic constructor, or in onFinishInflate for XML
     * inflation.
     */
    internal val viewBinding: TasksTaskItemBinding by lazy { TasksTaskItemBinding.bind(this) }
    /**
     * Lazy, so it reads isPreview on first use. The constructor assigns isPreview before anything
     * calls bind, so the switcher sees the passed value.
     */
    private val availabilityStateSwitcher by lazy {
        with(viewBinding) {
            AvailabilityStateSwitcher(
                mainTaskContentOverlay,
                unavailableAttrs,
                unavailableSnippetBackground,
                bookmarkedClippingView,
                isPreview,
            )
        }
    }
    /**
     * Created lazily for the same reason as availabilityStateSwitcher: it captures isPreview on
     * first use.
     */
    private val textFieldsInitializer by lazy {
        with(viewBinding) {
            TextFieldsInitializer(
                title,
                subTitle,
                description,
                isPreview,
            )
        }
    }

    /**
     * Only the programmatic constructor changes this. Views inflated from XML keep true.
     */
    internal var isPreview: Boolean = true
        private set

    /**
     * Default behaviors, used until the constructor or a setter replaces them.
     */
    private var dynamicPricingBehavior: DynamicPricingBehavior = HideDynamicPricingBehavior()
    private var bookmarksBehavior: BookmarksBehavior = HideBookmarksBehavior()
    private var availableAttrsBehavior: AvailableAttrsBehavior = CommonAvailableAttrsBehavior()

    /**
     * The last value handled by bindBookmarks, compared with ==. It starts null, so the first call
     * always proceeds.
     */
    private var currentProjectMetaInfo: ProjectMetaInfo? = null

    constructor(
        context: Context,
        isPreview: Boolean,
        availableAttrsBehavior: AvailableAttrsBehavior,
        bookmarksBehavior: BookmarksBehavior,
        dynamicPricingBehavior: DynamicPricingBehavior,
    ) : super(context) {
        // Inflation must come first, because initBehaviors reaches children through viewBinding.
        inflate(context, R.layout.tasks_task_item, this)

        // Fields are assigned before initBehaviors, so init runs on the passed behaviors and not
        // on the defaults.
        this.isPreview = isPreview
        this.availableAttrsBehavior = availableAttrsBehavior
        this.dynamicPricingBehavior = dynamicPricingBehavior
        this.bookmarksBehavior = bookmarksBehavior

        initBehaviors()
    }

    /**
     * XML constructors neither inflate nor assign behaviors. onFinishInflate later initializes the
     * defaults.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The && short-circuits. When auto tags are off, updateTags is not called and the view is just
     * set to GONE. It is also GONE when updateTags returns false.
     */
    private fun applyFooterTags(tags: ProjectTags, autoTagsEnabled: Boolean, optionalTagsOrder: List<String>) = with(viewBinding) {
        val optionalTags = tags.getOptionalTags(optionalTagsOrder)

        if (autoTagsEnabled && tagsOptional.updateTags(optionalTags)) {
            tagsOptional.visibility = VISIBLE
        } else {
            tagsOptional.visibility = GONE
        }
    }

    /**
     * When hidden, headerTags is not updated and keeps whatever tags it had before.
     */
    private fun applyHeaderTags(tags: ProjectTags, autoTagsEnabled: Boolean, isRtl: Boolean) = with(viewBinding) {
        if (autoTagsEnabled && tags.containsAnyTags()) {
            headerTags.apply {
                visibility = VISIBLE
                updateTags(tags, isRtl = isRtl)
            }
        } else {
            headerTags.visibility = GONE
        }
    }

    private fun bindBookmarks(projectMetaInfo: ProjectMetaInfo, animated: Boolean) {
        // A later call with an equal ProjectMetaInfo does nothing, whether or not it asks for
        // animation.
        if (currentProjectMetaInfo == projectMetaInfo) {
            return
        }
        currentProjectMetaInfo = projectMetaInfo

        // When the behavior hides bookmarks, both markers are set to GONE at once, with no
        // transition.
        if (!bookmarksBehavior.areBookmarksVisible()) {
            ConstraintSet().apply {
                // Cloning copies the current constraints of all children, so applyTo changes only
                // the visibilities set below.
                clone(this@TaskItemView)

                setVisibility(R.id.bookmarked, GONE)
                setVisibility(R.id.ignored, GONE)

                applyTo(this@TaskItemView)
            }
            return
        }

        ConstraintSet().apply {
            clone(this@TaskItemView)
            // Read before any change, so the code can tell whether the bookmark marker actually
            // toggles.
            val prevBookmarkedVisibility = getVisibility(R.id.bookmarked)

            if (projectMetaInfo.isBookmarked) {
                setVisibility(R.id.bookmarked, VISIBLE)
            } else {
                setVisibility(R.id.bookmarked, GONE)
            }

            if (projectMetaInfo.isIgnored) {
                setVisibility(R.id.ignored, VISIBLE)
            } else {
                setVisibility(R.id.ignored, GONE)
            }

            // Used by bind, where the markers should snap to their state without animating.
            if (!animated) {
                applyTo(this@TaskItemView)
                return
            }

            val transition = TransitionSet()

            // Example: isBookmarked goes from false to true, so the marker goes GONE to VISIBLE.
            // The sequence is an instant fade-in, then bounds change and slide from the top
            // together with a 1f overshoot, then an instant fade-out. On removal the slide
            // accelerates instead.
            if (prevBookmarkedVisibility != getVisibility(R.id.bookmarked)) {
                val slideInterpolator = if (projectMetaInfo.isBookmarked) {
                    OvershootInterpolator(1f)
                } else {
                    AccelerateInterpolator()
                }

                transition
                    .addTransition(
                        Fade(Fade.MODE_IN).setDuration(0)
                    )
                    .addTransition(
                        TransitionSet()
                            .addTransition(
                                ChangeBounds().setInterpolator(DecelerateInterpolator())
                            )
                            .addTransition(
                                Slide(Gravity.TOP)
                                    .setInterpolator(slideInterpolator)
                            )
                            .apply { ordering = TransitionSet.ORDERING_TOGETHER }
                    )
                    .addTransition(
                        Fade(Fade.MODE_OUT).setDuration(0)
                    )
                    .apply { ordering = TransitionSet.ORDERING_SEQUENTIAL }
            } else {
                // Reached when the bookmark marker keeps its visibility, for example when only the
                // ignored marker changed. The steps are fade out, move bounds, fade in, one after
                // another, all decelerating.
                transition
                    .addTransition(Fade(Fade.MODE_OUT))
                    .addTransition(ChangeBounds())
                    .addTransition(Fade(Fade.MODE_IN))
                    .setInterpolator(DecelerateInterpolator())
                    .apply { ordering = TransitionSet.ORDERING_SEQUENTIAL }
            }

            // Must precede applyTo. The transition captures the current layout as its start state
            // and animates to the layout that applyTo produces.
            TransitionManager.beginDelayedTransition(this@TaskItemView, transition)

            applyTo(this@TaskItemView)
        }
    }

    private fun initAvailableAttrs() {
        val availableAttrs = viewBinding.availableAttrs
        availableAttrsBehavior.init(availableAttrs)
    }

    private fun initBehaviors() {
        initBookmarksMenu()
        initAvailableAttrs()
        initDynamicPricing()
    }

    private fun initDynamicPricing() {
        val container = viewBinding.dynamicPriceContent
        dynamicPricingBehavior.init(container)
    }

    /**
     * Fills every part of the card from one group. Bookmark markers are set without animation
     * here. A null dynamicPrices is passed on as an empty list.
     */
    fun bind(
        group: GroupCommonDataViewModel,
        taskSuiteData: TaskSuiteData?,
        dynamicPrices: List<Optional<SkillDynamicPricingData>>?,
        rewardVisible: Boolean,
        autoTagsEnabled: Boolean,
        footerTagsOrder: List<String>,
        bonusAppearanceCounter: TaskInfoHintController?,
        projectStatsEnabled: Boolean
    ) {
        with(viewBinding) {
            // The behavior gets the group before bindBookmarks updates the marker visibilities.
            bookmarksBehavior.bind(group)
            bindBookmarks(group.projectMetaInfo, animated = false)

            availabilityStateSwitcher.init(
                group.availabilityInfo,
                group.currentWorkerAgreementStatus
            )

            textFieldsInitializer.init(group, taskSuiteData)

            dynamicPricingBehavior.bind(dynamicPrices.orEmpty())

            with(reservedAttrs) {
                // A group without an assignment passes null.
                bind(group.assignment?.statusAssignment)
            }

            // rewardVisible controls whether the behavior shows all attributes.
            availableAttrsBehavior.bind(group, showAll = rewardVisible)

            // bonusAppearanceCounter is passed as the hint controller, and projectStatsEnabled
            // decides bonus support.
            reward.bind(
                groupCommonDataViewModel = group,
                isDoneTasksView = false,
                taskInfoHintController = bonusAppearanceCounter,
                supportsBonuses = projectStatsEnabled,
            )

            applyHeaderTags(
                tags = group.projectMetaInfo.projectTags,
                autoTagsEnabled = autoTagsEnabled,
                isRtl = group.isRtl,
            )
            applyFooterTags(
                tags = group.projectMetaInfo.projectTags,
                autoTagsEnabled = autoTagsEnabled,
                optionalTagsOrder = footerTagsOrder
            )
        }
    }

    /**
     * Public entry for animated marker updates. It is subject to the same equality skip as bind.
     */
    fun bindAnimatedBookmarks(projectMetaInfo: ProjectMetaInfo) {
        bindBookmarks(projectMetaInfo, animated = true)
    }

    fun bindHighlight(highlightItemData: HighlightItemData) {
        viewBinding.highlightView.bind(highlightItemData)
    }

    /**
     * The click listener is set only when instructions exist. A hidden button keeps any listener
     * set by an earlier call.
     */
    fun bindInstruction(group: GroupCommonDataViewModel) {
        viewBinding.instruction.visibility = if (group.hasInstructions) VISIBLE else GONE
        if (viewBinding.instruction.visibility == VISIBLE) {
            viewBinding.instruction.setOnClickListener {
                // Opens instructions for the group's project, its first pool and its assignment id
                // (if any), with auto-open off.
                val intent = InstructionsActivity.getStartIntent(
                    viewBinding.instruction.context,
                    group.projectId,
                    group.requireFirstPool.poolId,
                    group.assignment?.id,
                    InstructionSource.NON_MAP_SUGGEST,
                    isAutoOpen = false
                )
                viewBinding.instruction.context.startActivity(intent)
            }
        }
    }

    /**
     * One flag drives both the overlay's enabled state and the highlight view's clickability.
     */
    fun enableClickableOverlays(enable: Boolean) = viewBinding.run {
        clickableOverlay.isEnabled = enable
        highlightView.isClickable = enable
    }

    fun hideMenuPopup() {
        bookmarksBehavior.hideMenuPopup()
    }

    /**
     * The default is evaluated at call time through viewBinding. Each call wraps the view in a new
     * BookmarksMenu and hands it to the current behavior.
     */
    fun initBookmarksMenu(menuViewOverride: View = viewBinding.cardMenu) {
        val bookmarksMenu = BookmarksMenu(
            menuViewOverride
        )
        bookmarksBehavior.init(bookmarksMenu)
    }

    /**
     * For XML-inflated views, children exist only from this point, so behaviors are initialized
     * here rather than in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initBehaviors()
    }

    /**
     * Each setter replaces one behavior and re-initializes only that behavior's view.
     */
    fun setAvailableAttrsBehavior(behavior: AvailableAttrsBehavior) {
        this.availableAttrsBehavior = behavior
        initAvailableAttrs()
    }

    /**
     * menuViewOverride lets the bookmarks behavior attach to a view other than cardMenu.
     */
    fun setBookmarksBehavior(behavior: BookmarksBehavior, menuViewOverride: View = viewBinding.cardMenu) {
        this.bookmarksBehavior = behavior
        initBookmarksMenu(menuViewOverride)
    }

    fun setDynamicPricingBehavior(behavior: DynamicPricingBehavior) {
        this.dynamicPricingBehavior = behavior
        initDynamicPricing()
    }

    fun showBonusHint(hintController: TaskInfoHintController) = with(viewBinding) {
        reward.showBonusHint(hintController)
    }

    /**
     * VISIBLE_GONE_TRANSFORMER turns the flag into the loading view's visibility.
     */
    fun showLoading(show: Boolean) = with(viewBinding) {
        blockingLoading.updateVisibility(
            VISIBLE_GONE_TRANSFORMER(show)
        )
    }
}
