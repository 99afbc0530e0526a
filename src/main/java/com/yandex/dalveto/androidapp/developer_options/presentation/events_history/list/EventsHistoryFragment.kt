/*
 * Hosts the events-history screen. It inflates a list and a separate search bar, sends each change
 * to the search text into an action relay, and renders each state by submitting its items to the
 * adapter. The presenter comes from a ViewModelProvider during onCreate and is tied to the
 * fragment's lifecycle by an MviLifecycleObserver. The content view is inflated once and kept
 * across view recreations. The search bar sits in the activity's toolbar between onStart and
 * onStop, but only when the activity supports custom toolbar views.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.setTitle
import relay.ActionRelay

class EventsHistoryFragment : BaseWorkerFragment(), MviView<EventsHistoryState, Nothing>, BackPressHandler {
    override val actions = ActionRelay.create<EventsHistoryAction>()

    private lateinit var searchView: MaterialSearchView
    private lateinit var eventsHistoryList: RecyclerView

    /**
     * Cached root view; onCreateView reuses it, so the list, its adapter and the search bar are
     * built once per fragment instance rather than on every view recreation.
     */
    private var createdView: View? = null
    private lateinit var toolbarView: View

    /**
     * Valid only after onCreateView has installed the adapter, since eventsHistoryList is
     * lateinit.
     */
    private val eventsHistoryAdapter: EventsHistoryAdapter
        get() = eventsHistoryList.adapter as EventsHistoryAdapter

    /**
     * Null when the host activity does not implement SwitcheableToolbarView; the search bar is
     * then never shown.
     */
    private val switcheableToolbarView: SwitcheableToolbarView?
        get() = requireActivity() as? SwitcheableToolbarView

    private fun injectContentViews(view: View) {
        eventsHistoryList = view.findViewById(R.id.recyclerViewEvnentsHistory)
    }

    private fun injectToolbarViews(view: View) {
        searchView = view.findViewById(R.id.searchView)
    }

    private fun setupContentViews() {
        eventsHistoryList.layoutManager = LinearLayoutManager(requireContext())
        eventsHistoryList.adapter = EventsHistoryAdapter()
        eventsHistoryList.setHasFixedSize(true)
    }

    private fun setupToolbarViews() {
        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is sent as an empty query, so the action always carries a string.
                actions.accept(EventsHistoryAction.QueryTextChanged(newText ?: ""))
                return false
            }
        })
    }

    /**
     * Consumes a back press only to close an open search; otherwise it returns false so normal
     * back handling goes on.
     */
    override fun handleOnBackPressed(): Boolean {
        if (searchView.isSearchOpen) {
            searchView.closeSearch()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        setHasOptionsMenu(true)
        setupWithInjections(injector)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_selector, menu)
        val menuItem = menu.findItem(R.id.action_search)
        // Relies on onCreateView having already run, because searchView is lateinit and is set
        // there.
        searchView.setMenuItem(menuItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (createdView == null) {
            val view = inflater.inflate(R.layout.fragment_events_history, container, false)
            injectContentViews(view)
            setupContentViews()
            createdView = view

            // Inflated without a parent because it is attached to the activity's toolbar in
            // onStart, not to this fragment's layout.
            val toolbarView = inflater.inflate(R.layout.material_search, null, false)
            injectToolbarViews(toolbarView)
            setupToolbarViews()
            this.toolbarView = toolbarView
        }
        return createdView
    }

    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.events_history_screen_title))
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the shared toolbar holds the search bar only while
        // this fragment is started.
        switcheableToolbarView?.addCustomToolbarView(toolbarView)
    }

    override fun onStop() {
        super.onStop()
        switcheableToolbarView?.removeCustomToolbarView(toolbarView)
    }

    override fun render(state: EventsHistoryState) {
        // ListAdapter diffs the new items against the current list with the item callback before
        // dispatching updates.
        eventsHistoryAdapter.submitList(state.items)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        val viewModelProviderFactory = injector.eventsHistoryComponentBuilder().build().viewModelFactory()

        this.let { fragment ->
            val presenter = ViewModelProvider(fragment, viewModelProviderFactory).get(EventsHistoryPresenter::class.java)
            // The observer ties the presenter to this fragment as its MviView, and registering it
            // on the lifecycle makes that binding follow the fragment's lifecycle events.
            val observer = MviLifecycleObserver(presenter, fragment)
            fragment.lifecycle.addObserver(observer)
        }
    }

    companion object {
        fun getNewInstance() = EventsHistoryFragment()
    }
}
