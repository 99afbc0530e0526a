/*
 * Shows the filter and sort settings for available tasks and sends the user's choices to a
 * presenter as MVI wishes. The presenter comes from ViewModelProvider and is bound to this view by
 * an MviLifecycleObserver. The presenter's states reach render and its events reach handle. Click
 * listeners push Wish values onto the actions relay, while render only writes widget state. A
 * separate toolbar view is inflated here, attached to the host activity in onViewCreated and
 * detached in onDestroyView. The toolbar and content views survive view destruction, so listeners
 * are set up only the first time.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.OnBackPressedHandler
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.core.utils.updateText
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.databinding.FragmentAvailableFiltersSortBinding
import com.yandex.dalveto.androidapp.databinding.NavigationBarLayoutBinding
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFilterSortComponentHolder
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.AvailableFiltersState
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.jakewharton.rxrelay2.PublishRelay

class AvailableFiltersSortFragment :
    BaseWorkerFragment(),
    OnBackPressedHandler,
    MviView<AvailableFiltersSortState, AvailableFiltersSortEvent> {

    /**
     * Every listener in this fragment emits here. A PublishRelay delivers only to subscribers
     * present at emission time and replays nothing.
     */
    override val actions: PublishRelay<AvailableFiltersSortAction.Wish> = PublishRelay.create()

    /**
     * Assigned in onCreate; calling handle before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorHandlers: StandardErrorHandlers

    /**
     * Neither view is nulled in onDestroyView, so when the view is recreated the same instances
     * are returned and re-attached.
     */
    private var toolbar: View? = null
    private var content: View? = null

    private var _binding: FragmentAvailableFiltersSortBinding? = null
    /**
     * Throws IllegalStateException outside the window between onViewCreated and onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * True when onCreateView found both views already inflated, meaning their click listeners are
     * still attached.
     */
    private var isViewRetained: Boolean = false

    /**
     * Read from the arguments on each access and defaults to false when the key is absent;
     * requireArguments throws if no arguments were set.
     */
    private val projectLabelsEnabled: Boolean
        get() = requireArguments().getBoolean(ARG_PROJECT_LABELS_ENABLED, false)

    override fun handle(event: AvailableFiltersSortEvent) {
        when (event) {
            is AvailableFiltersSortEvent.Error -> {
                errorHandlers.handle(event.error, SandboxErrorCode.AVAILABLE_FILTERS_SORT_UNKNOWN)
            }
        }.checkRemainingBranches
    }

    /**
     * Redraws the whole screen from one state object; each call rewrites every section.
     */
    override fun render(state: AvailableFiltersSortState) {
        // A single loading indicator covers three flags and is shown while any of them is true.
        renderLoading(
            state.isLoadingFilters,
            state.isLoadingSort,
            state.isSaving
        )

        renderFilters(state.filters, state.showAdultContentFilter)

        renderSort(state.sort)

        renderProjectClasses(state.selectedProjectClasses, state.showProjectClasses)

        renderRequesters(state.selectedRequesters)
    }

    private fun renderRequesters(selectedRequesters: List<String>) {
        binding.textViewRequesters.text =
            if (selectedRequesters.isNotEmpty()) {
                // Uses the default ", " separator, so ["A", "B"] shows "A, B"; an empty list shows
                // the all-requesters label instead.
                selectedRequesters.joinToString()
            } else {
                getString(R.string.available_filters_sort_all_requesters)
            }
    }

    private fun renderProjectClasses(
        selectedProjectClasses: List<String>,
        showProjectClasses: Boolean
    ) {
        // GONE rather than INVISIBLE, so the hidden group takes no space; its text is left
        // untouched while hidden.
        binding.groupProjectClasses.updateVisibility(
            VISIBLE_GONE_TRANSFORMER(showProjectClasses)
        )

        if (showProjectClasses) {
            // For ["Survey", "Images"] this gives "survey, images", then "Survey, images"; only
            // the first character of the joined string is uppercased.
            val text = selectedProjectClasses.joinToString(", ").lowercase().capitalize()
            // An empty list would join to an empty string, so the all-categories label replaces
            // it.
            val displayText = if (selectedProjectClasses.isEmpty()) {
                getString(R.string.available_filters_sort_categories_label_all_categories)
            } else text
            binding.textViewProjectClasses.updateText(displayText)
        }
    }

    private fun renderSort(sort: AvailableSort) {
        // The when has no else branch, so the compiler requires a radio button id for every
        // AvailableSort value.
        binding.radioGroup.check(
            when (sort) {
                AvailableSort.UNORDERED -> R.id.buttonUnordered
                AvailableSort.BY_PRICE -> R.id.buttonPrice
                AvailableSort.BY_RATING -> R.id.buttonRating
                AvailableSort.BY_START_TIME -> R.id.buttonNewest
                AvailableSort.BOOKMARKED_FIRST -> R.id.buttonFavorites
                AvailableSort.ACTIVE_FIRST -> R.id.buttonActive
            }
        )
    }

    private fun renderFilters(state: AvailableFiltersState, showAdult: Boolean) {
        // Setting isChecked from code fires no OnClickListener, so rendering does not echo
        // CheckFilter wishes back to the presenter.
        binding.checkboxAdult.isChecked = state.showAdult
        binding.checkboxIgnored.isChecked = state.showIgnored
        binding.checkboxMapTasks.isChecked = state.showMapTasks
        binding.checkboxPostAccept.isChecked = state.showPostAccepted
        binding.checkboxTraining.isChecked = state.showTraining
        binding.checkboxUnavailable.isChecked = state.showUnavailable

        // Visibility comes from the separate showAdult flag, while the checked state comes from
        // state.showAdult; the view is written only when the value differs.
        val newVisibility = if (showAdult) View.VISIBLE else View.GONE
        if (newVisibility != binding.checkboxAdult.visibility) {
            binding.checkboxAdult.visibility = newVisibility
        }
    }

    private fun renderLoading(
        isLoadingFilters: Boolean,
        isLoadingSort: Boolean,
        isSaving: Boolean
    ) {
        if (isLoadingFilters || isLoadingSort || isSaving) {
            binding.loadingView.show()
        } else {
            binding.loadingView.hide()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Computed before the null checks below, so it is true only when both views survive from
        // an earlier view lifecycle.
        isViewRetained = toolbar != null && content != null

        if (toolbar == null) {
            // Inflated with a null parent because it is not placed in this fragment's container
            // but added to the activity's toolbar in onViewCreated.
            toolbar = inflater.inflate(R.layout.navigation_bar_layout, null, false)
        }
        if (content == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            content = inflater.inflate(R.layout.fragment_available_filters_sort, container, false)
        }

        return content
    }

    override fun onDestroyView() {
        // Pairs with addCustomToolbarView in onViewCreated, so the retained toolbar is detached
        // before it is added again later.
        super.onDestroyView()

        (requireActivity() as? SwitcheableToolbarView)?.removeCustomToolbarView(requireToolbar())

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebound on every view creation, even when the view is retained; the binding then points
        // at the same widgets as before.
        _binding = FragmentAvailableFiltersSortBinding.bind(view)

        ((activity as? SwitcheableToolbarView))?.addCustomToolbarView(requireToolbar())

        // On a retained view the old listeners are still attached, so setting them up again is
        // skipped.
        if (!isViewRetained) {
            setUpToolbar()
            setUpContent()
        }
    }

    private fun setUpContent() {
        binding.checkboxAdult.setOnClickListener(
            createFilterClickListener(FilterField.ADULT, binding.checkboxAdult)
        )
        binding.checkboxIgnored.setOnClickListener(
            createFilterClickListener(FilterField.IGNORED, binding.checkboxIgnored)
        )
        binding.checkboxMapTasks.setOnClickListener(
            createFilterClickListener(FilterField.MAP_TASKS, binding.checkboxMapTasks)
        )
        binding.checkboxPostAccept.setOnClickListener(
            createFilterClickListener(FilterField.POST_ACCEPTED, binding.checkboxPostAccept)
        )
        binding.checkboxTraining.setOnClickListener(
            createFilterClickListener(FilterField.TRAINING, binding.checkboxTraining)
        )
        binding.checkboxUnavailable.setOnClickListener(
            createFilterClickListener(FilterField.UNAVAILABLE, binding.checkboxUnavailable)
        )

        binding.buttonUnordered.setOnClickListener(
            createRadioButtonClickListener(AvailableSort.UNORDERED)
        )
        binding.buttonPrice.setOnClickListener(
            createRadioButtonClickListener(AvailableSort.BY_PRICE)
        )
        binding.buttonRating.setOnClickListener(
            createRadioButtonClickListener(AvailableSort.BY_RATING)
        )
        binding.buttonNewest.setOnClickListener(
            createRadioButtonClickListener(AvailableSort.BY_START_TIME)
        )
        binding.buttonFavorites.setOnClickListener(
            createRadioButtonClickListener(AvailableSort.BOOKMARKED_FIRST)
        )
        binding.buttonActive.setOnClickListener(
            createRadioButtonClickListener(AvailableSort.ACTIVE_FIRST)
        )

        binding.textViewProjectClasses.setOnClickListener {
            actions.accept(AvailableFiltersSortAction.Wish.NavigateToProjectClassesSelectionScreen)
        }

        binding.textViewRequesters.setOnClickListener {
            actions.accept(AvailableFiltersSortAction.Wish.NavigateToRequestsSelectionScreen)
        }
    }

    private fun createFilterClickListener(
        field: FilterField,
        checkbox: CheckBox
    ): View.OnClickListener {
        return View.OnClickListener {
            // A CheckBox toggles itself before its click listener runs, so this reads the new
            // value: an unchecked box that is clicked reports true.
            val isSelected = checkbox.isChecked
            actions.accept(AvailableFiltersSortAction.Wish.CheckFilter(field, isSelected))
        }
    }

    private fun createRadioButtonClickListener(sort: AvailableSort): View.OnClickListener {
        // Emits even when the clicked sort is already selected.
        return View.OnClickListener {
            actions.accept(AvailableFiltersSortAction.Wish.SelectSort(sort))
        }
    }

    private fun setUpToolbar() {
        val toolbarBinding = NavigationBarLayoutBinding.bind(requireToolbar())

        toolbarBinding.toolbarBackButton.setImageResource(R.drawable.navigation_arrow)
        // Behaves like the system back: a Save wish is sent carrying the price currently held by
        // the price view.
        toolbarBinding.toolbarBackButton.setOnClickListener {
            actions.accept(
                AvailableFiltersSortAction.Wish.Save(
                    binding.priceFilterView.currentPrice
                )
            )
        }

        toolbarBinding.navigationBarTitle.setText(R.string.filters_dialog_title)
        toolbarBinding.toolbarActionButton.setText(R.string.available_filters_sort_reset)
        toolbarBinding.toolbarActionButton.setOnClickListener {
            // The price view keeps its own current price and render never writes it, so a reset
            // must clear it here as well as sending the Reset wish.
            actions.accept(AvailableFiltersSortAction.Wish.Reset)
            binding.priceFilterView.resetCurrentPrice()
        }
    }

    /**
     * Back is turned into a Save wish with the current price, and the method always returns true.
     */
    override fun handleOnBackPressed(): Boolean {
        actions.accept(
            AvailableFiltersSortAction.Wish.Save(
                binding.priceFilterView.currentPrice
            )
        )
        return true
    }

    /**
     * Once inflated, the toolbar is never set back to null, so this throws only before the first
     * onCreateView.
     */
    private fun requireToolbar(): View = toolbar ?: throw NullPointerException("toolbar == null")

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // Runs before errorHandlers is assigned; the presenter is attached through the lifecycle
        // observer set up there.
        setupWithInjections(injector)

        errorHandlers = StandardErrorHandlers(
            SimpleStandardErrorsView.createNotNull(this)
        )
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // The holder is a ViewModel, so it is kept across configuration changes together with the
        // component it returns.
        val holder = ViewModelProvider(this).get(AvailableFilterSortComponentHolder::class.java)
        val component = holder.initAndGet(injector, projectLabelsEnabled)

        val viewModelFactory = component.viewModelFactory()
        val presenter = ViewModelProvider(this, viewModelFactory).get(
            AvailableFiltersSortPresenter::class.java
        )
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    companion object {
        private const val ARG_PROJECT_LABELS_ENABLED = "project_labels_enabled"

        /**
         * Sets the argument that projectLabelsEnabled reads; a fragment built any other way
         * without arguments makes that getter throw.
         */
        fun getNewInstance(projectLabelsEnabled: Boolean) = AvailableFiltersSortFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_PROJECT_LABELS_ENABLED, projectLabelsEnabled)
            }
        }
    }
}
