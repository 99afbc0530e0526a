/*
 * Shows the map task selector for a set of pool ids, with a filter button in the options menu and
 * a bottom-sheet reward picker. Pool ids and a keep-context flag travel in the fragment arguments
 * set by newInstace and reach the presenter as soon as it is created. showFiltersButton builds the
 * filter button lazily, then invalidates the options menu so onCreateOptionsMenu attaches it. The
 * button's icon tracks whether a minimum reward is stored in worker preferences, and clicks in the
 * menu and dialog go to the presenter.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.PriceFilterView
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.MenuButton
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragment
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import javax.inject.Inject
import decimal.DecimalConverter

class MapAvailableSelectorFragment : MapSelectorViewFragment<MapAvailableSelectorPresenter>(),
    MapAvailableSelectorView {

    @Inject
    lateinit var workerPrefs: WorkerPrefs

    @Inject
    lateinit var moneyFormatter: MoneyFormatter
    /**
     * Stays null until showFiltersButton runs; while null, the options menu gets no filter item
     * and icon refreshes do nothing.
     */
    private var menuFilterButton: MenuButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu is not called, so the filter button
        // could never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (menuFilterButton != null) {
            menuFilterButton!!.setMenuItem(menu.add(2, 2, 1, ""))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Syncs the icon with stored preferences each time the view is rebuilt; does nothing if
        // the button does not exist yet.
        refreshFilterButtonText()
    }

    override fun screenId(): Int {
        // Uses the interface's default explicitly, so the screen id is R.id.tasks_available_map.
        return super<MapAvailableSelectorView>.screenId()
    }

    override fun setupDependencies(workerComponent: WorkerComponent) {
        super.setupDependencies(workerComponent)
        // Fills workerPrefs and moneyFormatter; reading them before this throws because they are
        // lateinit.
        workerComponent.inject(this)
    }

    override fun openRewardDialog() {
        val mBottomSheetDialog = BottomSheetDialog(requireContext())
        mBottomSheetDialog.setContentView(R.layout.reward_dialog)
        // checkNotNull throws IllegalStateException if the reward_dialog layout lacks this view.
        val btnSave: Button = checkNotNull(mBottomSheetDialog.findViewById<Button>(R.id.btn_save))
        btnSave.setOnClickListener {
            // The price view is looked up on click, so the value is read at save time.
            val priceFilterView: PriceFilterView =
                checkNotNull(mBottomSheetDialog.findViewById<PriceFilterView>(R.id.price_filter_view))
            presenter.onNewRewardChosen(priceFilterView.currentPrice)
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.setOnShowListener {
            // Skipping the collapsed state and expanding on show makes the sheet open fully.
            mBottomSheetDialog.behavior.setSkipCollapsed(true)
            mBottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        mBottomSheetDialog.show()
    }

    override fun showFiltersButton() {
        // Created only once; later calls just invalidate the menu again.
        if (menuFilterButton == null) {
            menuFilterButton = MenuButton(requireContext())
            menuFilterButton!!.setImageResource(R.drawable.ic_filter_menu)
            menuFilterButton!!.setOnClickListener { presenter.onFilterButtonClicked() }
            refreshFilterButtonText()
        }
        // Makes onCreateOptionsMenu run again so the button gets its menu item.
        requireActivity().invalidateOptionsMenu()
    }

    override fun refreshFilterButtonText() {
        if (menuFilterButton != null) {
            // Only the icon changes: the plain icon when the stored minimum reward is zero, the
            // edited one otherwise.
            if (DecimalConverter.isZero(workerPrefs.minAssignmentReward)) {
                menuFilterButton!!.setImageResource(R.drawable.ic_filter_menu)
            } else {
                menuFilterButton!!.setImageResource(R.drawable.ic_filter_menu_edited)
            }
        }
    }

    private val poolIds: List<Long>
        get() {
            val bundle = arguments
            // Missing arguments or key give an empty list.
            return bundle?.getLongArray(POOL_IDS_PARAM)?.toList() ?: emptyList()
        }

    private val keepPoolSelectionContext: Boolean
        get() {
            val bundle = arguments
            // Defaults to false when no arguments are set.
            return bundle?.getBoolean(KEEP_POOL_SELECTION_CONTEXT_PARAM) ?: false
        }

    override fun createPresenter(workerComponent: WorkerComponent): MapAvailableSelectorPresenter {
        val presenter = MapAvailableSelectorPresenterImpl(this, workerComponent)
        // Pool ids are passed in before the presenter is returned.
        presenter.onPoolIdsRestored(poolIds, keepPoolSelectionContext)
        return presenter
    }

    companion object {
        private const val POOL_IDS_PARAM = "pool_ids_param"
        private const val KEEP_POOL_SELECTION_CONTEXT_PARAM = "keep_pool_selection_context"

        /**
         * @return instance of [MapAvailableSelectorFragment]
         */
        fun newInstace(
            poolIds: LongArray,
            keepPoolSelectionContext: Boolean
        ): MapAvailableSelectorFragment {
            val fragment = MapAvailableSelectorFragment()
            val args = Bundle()
            args.putLongArray(POOL_IDS_PARAM, poolIds)
            args.putBoolean(KEEP_POOL_SELECTION_CONTEXT_PARAM, keepPoolSelectionContext)
            fragment.arguments = args
            return fragment
        }
    }
}
