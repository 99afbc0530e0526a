/*
 * Shows the selectable category list with a search box and turns user input into CategoriesAction
 * UI events on the actions relay. A presenter from ViewModelProvider is attached to this
 * fragment's lifecycle through an MviLifecycleObserver. render and handle are the MviView
 * callbacks for state and one-off events. The content and toolbar views are inflated once and kept
 * in fields across view recreation. The toolbar view is added to the activity in onStart and
 * removed in onStop. The lateinit views are set in onCreateView, so every method that touches them
 * relies on it having run.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DelegationAdapters
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.CoreUtils
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFilterSortComponentHolder
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates.CheckableCategoryAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates.CheckableHeaderAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.setTitle
import delegates.DividerAdapterDelegate
import spacing.SpacingDelegate as SpacingAdapterDelegate
import relay.ActionRelay
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2
import io.reactivex.android.schedulers.AndroidSchedulers

class CategoriesFragment : Fragment(), MviView<CategoriesState, CategoriesEvent>, BackPressHandler {

    companion object {

        fun getNewInstance(): CategoriesFragment {
            return CategoriesFragment()
        }

    }

    private lateinit var rvProjectCategories: RecyclerView
    private lateinit var svCategory: MaterialSearchView

    private var vContent: View? = null
    private var vToolbar: View? = null

    /**
     * Every list toggle, search text change and save request from this fragment is pushed into
     * this relay.
     */
    override val actions: ActionRelay<CategoriesAction> = ActionRelay.create()

    /**
     * Lazy, so render detaches and reattaches this same listener instance.
     */
    private val onQueryTextChangeListener: MaterialSearchView.OnQueryTextListener by lazy {
        object : MaterialSearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is sent as an empty string, so queries are never null.
                actions.accept(CategoriesAction.UiEvent.QueryTextChanged(newText.orEmpty()))
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

        }
    }

    /**
     * The cast is valid only after setupContentViews has installed the delegation adapter.
     */
    private val categoriesAdapter: DelegationAdapter<DiffItem>
        get() = rvProjectCategories.adapter as DelegationAdapter<DiffItem>

    private fun injectContentViews(view: View) {
        rvProjectCategories = view.findViewById(R.id.rvProjectCategories)
    }

    private fun injectToolbarViews(view: View) {
        svCategory = view.findViewById(R.id.searchView)
    }

    /**
     * Throws if called before onCreateView has inflated the toolbar.
     */
    private fun requireToolbar(): View {
        return requireNotNull(vToolbar)
    }

    private fun setupContentViews() {
        rvProjectCategories.layoutManager = LinearLayoutManager(requireContext())
        // Rows are diffed with DiffItemCallback. A category row reports its own class, while the
        // header row reports a toggle of all categories.
        rvProjectCategories.adapter = DelegationAdapters.create(DiffItemCallback(),
            CheckableCategoryAdapterDelegate { item, isChecked ->
                actions.accept(CategoriesAction.UiEvent.CategoryCheckedChanged(item.projectClass, isChecked))
            },
            CheckableHeaderAdapterDelegate { _, isChecked ->
                actions.accept(CategoriesAction.UiEvent.AllCategoriesCheckedChanged(isChecked))
            },
            SpacingAdapterDelegate(),
            DividerAdapterDelegate()
        )
        // The RecyclerView's size does not depend on how many rows the adapter holds.
        rvProjectCategories.setHasFixedSize(true)
    }

    private fun setupToolbarViews() {
        svCategory.setOnQueryTextListener(onQueryTextChangeListener)
    }

    /**
     * ViewModelProvider keeps one presenter per fragment scope, so a configuration change reuses
     * the existing presenter instead of creating a new one.
     */
    private fun setupWithInjection(component: AvailableFiltersSortComponent) {
        lifecycle.addObserver(
            MviLifecycleObserver(
                ViewModelProvider(
                    this,
                    component.viewModelFactory()
                ).get(CategoriesPresenter::class.java), this
            )
        )
    }


    override fun handle(event: CategoriesEvent) {
        when (event) {
            // The message is shown as a toast.
            CategoriesEvent.ShowNoOneSelectedMessage -> {
                CoreUtils.getCheckRemainingBranches(
                    Toasts2.show(
                        requireContext(),
                        R.string.available_filters_sort_categories_error_no_one_selected
                    )
                )
            }
        }
    }

    /**
     * Always returns true, so the fragment consumes every back press. An open search is only
     * closed, and otherwise a save is requested.
     */
    override fun handleOnBackPressed(): Boolean {
        if (svCategory.isSearchOpen()) {
            svCategory.closeSearch()
        } else {
            actions.accept(CategoriesAction.UiEvent.SavePressed)

        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called to add the search item.
        setHasOptionsMenu(true)
        val component = AvailableFilterSortComponentHolder.component
        if (component != null) {
            setupWithInjection(component)
        } else {
            // Without a component the screen cannot work, so leave it
            AndroidSchedulers.mainThread().scheduleDirect {
                // Posted to the main thread rather than called inline, so it runs after onCreate
                // has returned.
                activity?.onBackPressed()
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_selector, menu)
        val item = menu.findItem(R.id.action_search)
        // Binds the search view to the menu item that opens it.
        svCategory.setMenuItem(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null checks skip reinflation when the view is recreated, so the same view, adapter
        // and listeners are returned instead of being set up twice.
        if (vContent == null) {
            val v = inflater.inflate(R.layout.fragment_categories, container, false)
            injectContentViews(v)
            setupContentViews()
            vContent = v
        }
        if (vToolbar == null) {
            // Inflated without a parent because it is placed in the activity's toolbar in onStart,
            // not in this fragment's container.
            val v = inflater.inflate(R.layout.material_search, null, false)
            injectToolbarViews(v)
            setupToolbarViews()
            vToolbar = v
        }
        return vContent
    }

    override fun onResume() {
        super.onResume()
        val title = getString(R.string.available_filters_sort_categories_screen_title)
        setTitle(title)
    }

    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        // Only an activity implementing SwitcheableToolbarView gets the search toolbar; any other
        // activity shows none.
        if (activity is SwitcheableToolbarView) {
            activity.addCustomToolbarView(requireToolbar())
        }
    }

    override fun onStop() {
        super.onStop()
        val activity = requireActivity()
        if (activity is SwitcheableToolbarView) {
            activity.removeCustomToolbarView(requireToolbar())
        }
    }

    override fun render(state: CategoriesState) {
        // A non-empty query reopens the search box, for example after the view is rebuilt. An
        // empty query leaves the box as it is.
        if (state.query.isNotEmpty()) {
            if (!svCategory.isSearchOpen()) {
                svCategory.showSearch()
            }
        }
        // The listener is detached so that setting the query here emits no action
        svCategory.setOnQueryTextListener(null)
        // The false argument sets the text without submitting it.
        svCategory.setQuery(state.query, false)
        svCategory.setOnQueryTextListener(onQueryTextChangeListener)
        // submitList diffs against the current rows, so only the changed items are redrawn.
        categoriesAdapter.submitList(state.items)
    }

}
