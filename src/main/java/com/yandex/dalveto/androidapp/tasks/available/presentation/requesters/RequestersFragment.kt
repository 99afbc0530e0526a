/*
 * Shows a searchable list of requesters and forwards user input to a presenter as actions. The
 * presenter is attached in onCreate through the injected component. The content view and a
 * separate search toolbar are inflated once and cached in fields, so when the view is recreated
 * they are reused and their listeners and adapter are not set up again. Adapter callbacks, search
 * text changes and back presses are all pushed into the actions subject, and the presenter answers
 * through render and handle.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.databinding.FragmentRequestersBinding
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFilterSortComponentHolder
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.setTitle
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers

class RequestersFragment : Fragment(), MviView<RequestersState, RequestersEvent>, BackPressHandler {

    /**
     * A single stream for every user input from this screen: list item callbacks, search query
     * changes and SaveFilters on back press.
     */
    override val actions: PublishSubject<RequestersAction> = PublishSubject.create<RequestersAction>()
    private var _binding: FragmentRequestersBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; any other access fails the checkNotNull
     * and throws.
     */
    private val binding: FragmentRequestersBinding
        get() = checkNotNull(_binding)
    /**
     * This cast only works after setUpContent has installed a RequestersAdapter on the recycler
     * view.
     */
    private val requestersAdapter: RequestersAdapter
        get() = binding.recyclerViewRequesters.adapter as RequestersAdapter
    private val toolbarSearchView: MaterialSearchView
        get() = requireToolbar().findViewById<MaterialSearchView>(R.id.searchView)

    private var content: View? = null
    private var toolbar: View? = null
    /**
     * True when onCreateView returned views cached from an earlier view lifecycle, which already
     * carry their listeners and adapter.
     */
    private var isViewRetained: Boolean = false

    override fun handle(event: RequestersEvent) {
        when (event) {
            RequestersEvent.ShowNoOneSelectedMessage -> {
                Toasts.show(requireContext(), R.string.available_filters_sort_select_requester)
            }
        }.checkRemainingBranches
    }

    override fun render(state: RequestersState) {
        if (state.isLoading) {
            binding.loadingView.show()
        } else {
            binding.loadingView.hide()
        }
        requestersAdapter.submitList(state.items)
    }

    /**
     * Returns true in both branches, so the back press is always consumed here. The first press
     * closes an open search, and a later press asks the presenter to save the filters.
     */
    override fun handleOnBackPressed(): Boolean {
        val searchView = toolbarSearchView
        if (searchView.isSearchOpen) {
            searchView.closeSearch()
        } else {
            actions.onNext(RequestersAction.SaveFilters)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRequestersBinding.bind(view)
            val activity = requireActivity()
        val title = getString(R.string.available_filters_sort_requesters)
        setTitle(title)
        // The toolbar is attached only if the activity supports custom toolbar views, and
        // onDestroyView detaches it under the same check.
        if (activity is SwitcheableToolbarView) {
            activity.addCustomToolbarView(requireToolbar())
        }
        if (!isViewRetained) {
            setUpToolbar()
            setUpContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = requireActivity()
        if (activity is SwitcheableToolbarView) {
            activity.removeCustomToolbarView(requireToolbar())
        }
        // Only the binding is dropped. The content and toolbar fields stay set, so the next
        // onCreateView returns the same views.
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Evaluated before the inflation below, so it is true only when both views survived from a
        // previous view lifecycle.
        isViewRetained = toolbar != null && content != null
        if (toolbar == null) {
            // Inflated with no parent because the activity attaches it later through
            // addCustomToolbarView.
            toolbar = inflater.inflate(R.layout.material_search, null, false)
        }
        if (content == null) {
            content = inflater.inflate(R.layout.fragment_requesters, container, false)
        }
        return content
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_selector, menu)
        val action = menu.findItem(R.id.action_search)
        // Links the search menu item to the cached search view. requireToolbar throws if the
        // toolbar has not been inflated yet.
        toolbarSearchView.setMenuItem(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val component = AvailableFilterSortComponentHolder.component
        if (component != null) {
            setUpWithInjection(component)
        } else {
            // Without the component the screen cannot work, so leave it
            AndroidSchedulers.mainThread().scheduleDirect {
                activity?.onBackPressed()
            }
        }
    }

    private fun setUpContent() {
        binding.recyclerViewRequesters.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Item callbacks from the adapter go straight into the actions stream.
            adapter = RequestersAdapter(actions::onNext)
            setHasFixedSize(true)
        }
    }

    private fun setUpToolbar() {
        toolbarSearchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is sent as an empty string.
                actions.onNext(RequestersAction.QueryTextChanged(newText ?: ""))
                return false
            }
        })
    }

    private fun setUpWithInjection(component: AvailableFiltersSortComponent) {
        // Keyed to this fragment, so the same presenter instance is returned while the fragment's
        // ViewModel store lives.
        val presenter = ViewModelProvider(this, component.viewModelFactory())[RequestersPresenter::class.java]
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    private fun requireToolbar() = toolbar ?: throw NullPointerException("toolbar == null")

    companion object {
        fun getNewInstance(): RequestersFragment {
            return RequestersFragment()
        }
    }
}
