/*
 * Bottom-sheet dialog that shows awards in a horizontal pager with a page indicator and a next
 * button, in MVI style. onCreate injects dependencies and attaches the presenter through a
 * lifecycle observer before super runs. Cancel, next clicks and page selection are pushed as
 * actions into a relay. Presenter state comes back through render, and one-off events through
 * handle. The pager height is fixed once, by measuring a two-line award item at the sheet width.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.awards

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.AdapterDelegates
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.bottomsheet.BaseBottomSheetDialogFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.di.awards.AchievementAwardsDeps
import com.yandex.dalveto.androidapp.achievements.di.awards.DaggerAchievementAwardsComponent
import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps
import com.yandex.dalveto.androidapp.achievements.presentation.awards.list.AwardAdapterDelegate
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.core.utils.updateText

import javax.inject.Inject

import ya.DependencyLocator

import kotlin.math.min

class AchievementAwardsFragment :
    BaseBottomSheetDialogFragment(),
    MviView<AchievementAwardsState, AchievementAwardsEvent> {

    companion object {
        /**
         * A getter, so every read creates a new fragment.
         */
        val newInstance: AchievementAwardsFragment
            get() = AchievementAwardsFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so no views are held while the fragment
     * has none.
     */
    private var _binding: AchievementAwardsFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * PublishRelay only delivers to current subscribers, so an action accepted while none is
     * subscribed is lost.
     */
    override val actions: com.jakewharton.rxrelay2.PublishRelay<AchievementAwardsAction> =
        com.jakewharton.rxrelay2.PublishRelay.create()

    /**
     * Casts the adapter set in setupViews; reading it before setupViews or after onDestroyView
     * fails.
     */
    private val adapter: com.yandex.crowd.core.adapterdelegates.DelegationAdapter<AdapterItem>
        get() = binding.vpAwards.adapter as com.yandex.crowd.core.adapterdelegates.DelegationAdapter<AdapterItem>

    /**
     * checkNotNull throws IllegalStateException when read outside the span from onCreateView to
     * onDestroyView.
     */
    private val binding: AchievementAwardsFragmentBinding
        get() = checkNotNull(_binding)

    /**
     * Dialog cancel() lands here, so the header close button and Close events also emit Cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        actions.accept(AchievementAwardsAction.UiEvent.Cancelled)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencies()
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, which holds when it is called from
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DalvetoTheme_BottomSheet_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set before setupViews, because setupViews reads it through the non-null
        // getter.
        _binding = AchievementAwardsFragmentBinding.inflate(inflater, container)
        setupViews(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Close cancels the dialog, which goes through onCancel and so also emits Cancelled.
     */
    override fun handle(event: AchievementAwardsEvent) {
        when (event) {
            is AchievementAwardsEvent.Close -> requireDialog().cancel()
        }.checkRemainingBranches
    }

    override fun render(state: AchievementAwardsState) {
        binding.apply binding@{
            // The page is synced in the commit callback, once the new items are in the adapter.
            // Example: with three items at position 2 and the pager on 1, the pager moves to 2
            // after commit, fires onPageSelected and emits PageSelected(2).
            adapter.submitList(state.listItems) {
                if (vpAwards.currentItem != state.position) {
                    vpAwards.currentItem = state.position
                }
            }
            piAwards.pagesCount = state.pagesCount
            // No animation here; swipes animate the indicator in onPageSelected instead.
            piAwards.setCurrentPage(state.position, animation = false)
            // On the last page the button reads clear, otherwise next.
            btnNext.updateText(resolveNextButtonText(state.isLastPage))
        }
    }

    // Measures a two-line award item at the sheet width to size the pager
    @SuppressLint("InflateParams")
    private fun calculateMaxViewPagerItemHeight(layoutInflater: LayoutInflater): Int {
        // Screen width capped at maxBottomSheetWidth; e.g. a 1080 px screen with a 720 px cap
        // gives 720.
        val transactionItemWidthPx = min(
            resources.displayMetrics.widthPixels,
            maxBottomSheetWidth
        )
        // Inflated with no parent, so the item is only measured and never attached.
        val transactionItemView = layoutInflater.inflate(
            R.layout.list_item_achievement_awards,
            null,
            false
        )
        // Exactly two lines, so the height is the same whatever name the real items carry.
        transactionItemView.findViewById<TextView>(R.id.tv_name).setLines(2)
        // Exact width and unspecified height make the item report its full height at that width.
        transactionItemView.measure(
            makeMeasureSpec(transactionItemWidthPx, EXACTLY),
            makeMeasureSpec(0, UNSPECIFIED)
        )
        // Height in pixels, used as the fixed pager height in setupViews.
        return transactionItemView.measuredHeight
    }

    private fun setupDependencies() {
        // Builds the component from dependencies located for this fragment and injects
        // viewModelFactory, which the lines below need.
        DaggerAchievementAwardsComponent.builder()
            .achievementCommonDeps(DependencyLocator.findDependencies(this, AchievementCommonDeps::class.java))
            .achievementAwardsDeps(DependencyLocator.findDependencies(this, AchievementAwardsDeps::class.java))
            .build()
            .inject(this)
        // ViewModelProvider keeps the presenter across configuration changes, so a recreated
        // fragment binds to the same instance.
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AchievementAwardsPresenter::class.java)
        val mviLifecycleObserver = MviLifecycleObserver(viewModel, this)
        lifecycle.addObserver(mviLifecycleObserver)
    }

    private fun setupViews(layoutInflater: LayoutInflater) {
        binding.apply {
            vHeader.setOnCloseListener { requireDialog().cancel() }
            // The pager keeps this one height for every page.
            vpAwards.layoutParams.height = calculateMaxViewPagerItemHeight(layoutInflater)
            vpAwards.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vpAwards.adapter = AdapterDelegates.create(
                com.yandex.crowd.core.adapterdelegates.DiffItemCallback(),
                AwardAdapterDelegate(),
            )
            // Fires on swipes and on currentItem changes made in render, so the presenter gets
            // PageSelected either way.
            vpAwards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    piAwards.setCurrentPage(position, animation = true)
                    actions.accept(
                        AchievementAwardsAction.UiEvent.PageSelected(position)
                    )
                }
            })
            // Child 0 is the pager's internal RecyclerView; it is kept out of nested scrolling
            // with the enclosing bottom sheet.
            vpAwards.getChildAt(0).isNestedScrollingEnabled = false
            // Only reports the click; the last-page label comes from render.
            btnNext.setOnClickListener {
                actions.accept(AchievementAwardsAction.UiEvent.NextClicked)
            }
        }
    }

    private fun resolveNextButtonText(isLastPage: Boolean) =
        getString(if (isLastPage) R.string.award_button_clear else R.string.award_button_next)
}
