/*
 * Shows achievements as a horizontal bottom-sheet pager with a page indicator, driven by an MVI
 * presenter. onCreate injects dependencies and attaches the presenter to the lifecycle.
 * onCreateView builds the binding and sets up the pager. Swipes go out through actions as
 * PageSelected, and render applies each new state by submitting the list and moving the pager and
 * indicator to state.position. The binding exists only between onCreateView and onDestroyView.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.yandex.crowd.core.adapterdelegates.AdapterDelegates
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.bottomsheet.BottomSheetDialogFragment
import com.yandex.crowd.core.ui.fragment.fragmentArgument
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.di.common.AchievementCommonDeps
import com.yandex.dalveto.androidapp.achievements.di.details.AchievementDetailsModule
import com.yandex.dalveto.androidapp.achievements.di.details.DaggerAchievementDetailsComponent
import com.yandex.dalveto.androidapp.achievements.presentation.details.list.AchievementDetailsAdapterDelegate
import relay.ActionRelay
import ya.DependencyLocator

class AchievementDetailsFragment : BottomSheetDialogFragment(),
    MviView<AchievementDetailsState, Nothing> {

    companion object {

        private const val INITIAL_ACHIEVEMENT_ID = "initialAchievementId"

        /**
         * Stores the id as a fragment argument under INITIAL_ACHIEVEMENT_ID. setupDependencies
         * later reads it to build the presenter's module. An unset argument reads as an empty
         * string.
         */
        fun getNewInstance(achievementId: String): AchievementDetailsFragment {
            return AchievementDetailsFragment().also {
                it.achievementId = achievementId
            }
        }

    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: AchievementDetailsFragmentBinding? = null
    private val binding: AchievementDetailsFragmentBinding
        get() = checkNotNull(_binding)

    override val actions: ActionRelay<AchievementDetailsAction> = ActionRelay.create()

    private var achievementId by fragmentArgument(INITIAL_ACHIEVEMENT_ID, "")

    @SuppressLint("InflateParams")
    private fun calculateMaxViewPagerItemHeight(inflater: LayoutInflater): Int {
        val itemView =
            inflater.inflate(R.layout.list_item_achievement_details, null, false).apply {
                findViewById<TextView>(R.id.tv_name).setLines(2)
                findViewById<TextView>(R.id.tv_description).setLines(4)
            }
        itemView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return itemView.measuredHeight
    }

    private fun setupDependencies() {
        DaggerAchievementDetailsComponent.builder()
            .achievementCommonDeps(DependencyLocator.find<AchievementCommonDeps>(this))
            .achievementDetailsModule(AchievementDetailsModule(achievementId))
            .build()
            .inject(this)

        // Needs viewModelFactory, which the inject call above sets. The presenter is tied to this
        // view through the MviLifecycleObserver added here.
        ViewModelProvider(this, viewModelFactory)[AchievementDetailsPresenter::class.java].also {
            lifecycle.addObserver(MviLifecycleObserver(it, this))
        }
    }

    private fun setupViews(inflater: LayoutInflater) {
        // Local copy so the page callback below holds the views directly instead of using the
        // getter, which throws once onDestroyView clears _binding.
        val binding = binding
        binding.vHeader.setOnCloseListener {
            requireDialog().cancel()
        }

        // Fixes the pager height to the measured item height, so the sheet keeps the same height
        // on every page.
        binding.vpAchievements.layoutParams.height = calculateMaxViewPagerItemHeight(inflater)
        binding.vpAchievements.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpAchievements.adapter = AdapterDelegates.build(
            DiffItemCallback(),
            AchievementDetailsAdapterDelegate()
        )
        binding.vpAchievements.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the indicator in step and reports the page to the presenter, which stores it
            // as state.position.
            override fun onPageSelected(position: Int) {
                binding.piAchievements.setCurrentPage(position, animation = true)
                actions.accept(AchievementDetailsAction.UiEvent.PageSelected(position))
            }
        })

        // Disable nested scrolling of the pager's inner view
        val child = binding.vpAchievements.getChildAt(0)
        child.isNestedScrollingEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and presenter setup run before super.onCreate, so viewModelFactory is set and
        // the observer is registered first.
        setupDependencies()
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DalvetoTheme_BottomSheet_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AchievementDetailsFragmentBinding.inflate(inflater, container)
        this._binding = binding
        setupViews(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view references. Calling render or the adapter getter after this fails in
        // checkNotNull.
        this._binding = null
        super.onDestroyView()
    }

    /**
     * The cast relies on setupViews having installed the adapter built by AdapterDelegates.build.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter: DelegationAdapter<DiffItem>
        get() = binding.vpAchievements.adapter as DelegationAdapter<DiffItem>

    override fun render(state: AchievementDetailsState) {
        val binding = binding
        // The pager moves only after submitList commits the items, since the target page may not
        // exist before that. It jumps only when it is on another page, because a jump fires
        // onPageSelected and sends PageSelected back.
        adapter.submitList(state.listItems) {
            if (binding.vpAchievements.currentItem != state.position) {
                binding.vpAchievements.setCurrentItem(state.position, false)
            }
        }
        binding.piAchievements.pagesCount = state.pagesCount
        binding.piAchievements.setCurrentPage(state.position, animation = false)
    }
}
