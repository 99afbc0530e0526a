/*
 * Shows a searchable list of languages that the user can switch on and save, and connects it to a
 * presenter in an MVI loop. User wishes go out through `actions`: query changes, back navigation,
 * save and list item toggles. The presenter, bound in onCreate through MviLifecycleObserver, sends
 * back states that render draws and one-shot events that handle reacts to. The search view comes
 * from its own toolbar layout. It is added to the host activity's toolbar between onStart and
 * onStop, and only if the activity implements SwitcheableToolbarView.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.adapterdelegates.createDelegationAdapter
import com.yandex.crowd.core.adapterdelegates.delegates.EqualDelegation
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.LoadingView
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView
import com.yandex.dalveto.androidapp.profile.presentation.area.list.HintItemAdpterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.language.list.FooterAdapterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.language.list.LanguagesAdapterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.language.list.LanguagesHeaderAdapterDelegate
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import h.d.b.c

class LanguageSelectionFragment : Fragment(), MviView<LanguageSelectionState, LanguageSelectionEvent> {

    private lateinit var searchView: MaterialSearchView
    private lateinit var toolbarView: View

    /**
     * This is the single outlet for user wishes: the back callback, the search listener, the list
     * delegate and the save button all push into it.
     */
    override val actions = c.f<LanguageSelectionAction>()

    private lateinit var recyclerViewLanguages: RecyclerView
    private lateinit var buttonSave: Button

    /**
     * This is only valid after onViewCreated has installed the adapter, because it casts whatever
     * adapter the RecyclerView currently holds.
     */
    private val languagesAdapter: DelegationAdapter<DiffItem>
        get() = recyclerViewLanguages.adapter as DelegationAdapter<DiffItem>

    /**
     * The callback is enabled from creation, so it takes every back press while registered. An
     * open search is closed first, and only a later press asks the presenter to navigate back.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (searchView.isSearchOpen) {
                searchView.closeSearch()
            } else {
                actions.accept(LanguageSelectionAction.Wish.NavigateBack)
            }
        }
    }

    /**
     * This is null when the host activity does not implement the interface, and then the search
     * toolbar is never attached.
     */
    private val switcheableToolbarView: SwitcheableToolbarView?
        get() = (requireActivity() as? SwitcheableToolbarView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is wired before any view exists, so the observer added here receives every
        // later lifecycle event of this fragment.
        setupDependencies()

        // Without this call, onCreateOptionsMenu is never invoked and the search menu item is
        // never bound.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_selector, menu)

        val item = menu.findItem(R.id.action_search)
        // searchView is a lateinit set in onCreateView, so this relies on the menu being created
        // after the view.
        searchView.setMenuItem(item)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // It is inflated with no parent because it goes into the activity's toolbar, not this
        // fragment's layout.
        val view = inflater.inflate(R.layout.material_search, null, false)
        injectToolbarViews(view)
        // This must come after injectToolbarViews because it reads the lateinit searchView.
        setupToolbarViews()
        toolbarView = view

        val layoutId = R.layout.fragment_language_selection

        val layout = inflater.inflate(layoutId, container, false)
        injectViews(layout)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This undoes the addCallback in onViewCreated, so a recreated view does not leave a
        // second callback registered.
        onBackPressedCallback.remove()
    }

    override fun onStart() {
        super.onStart()

        // It is paired with the removal in onStop, so the search toolbar shows only while the
        // fragment is started.
        switcheableToolbarView?.addCustomToolbarView(toolbarView)
    }

    override fun onStop() {
        super.onStop()

        switcheableToolbarView?.removeCustomToolbarView(toolbarView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is registered without a lifecycle owner, which is why onDestroyView removes
        // it by hand.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)

        requireActivity().setTitle(R.string.languages)

        recyclerViewLanguages.layoutManager = LinearLayoutManager(requireContext())
        recyclerViewLanguages.adapter = createDelegationAdapter(
                DiffItemCallback(),
                EqualDelegation(),
                HintItemAdpterDelegate(),
                LanguagesHeaderAdapterDelegate(),
                LanguagesAdapterDelegate { actions.accept(it) },
                FooterAdapterDelegate()
        )
        recyclerViewLanguages.setHasFixedSize(true)

        buttonSave.setOnClickListener {
            actions.accept(LanguageSelectionAction.Wish.SaveLanguages)
        }
    }

    override fun handle(event: LanguageSelectionEvent) {
        when (event) {
            LanguageSelectionEvent.NoOneSelected -> {
                DalvetoToast.show(requireContext(), R.string.languages_no_one_selected, Toast.LENGTH_LONG)
            }
            LanguageSelectionEvent.ToManySelected -> {
                // The same constant is both the plural selector and the format argument, so the
                // count in the text and the chosen plural form always agree.
                DalvetoToast.show(requireContext(), resources.getQuantityString(R.plurals.languages_to_many_selected, 6, 6), Toast.LENGTH_LONG)
            }
            LanguageSelectionEvent.HideKeyboard -> {
                searchView.closeSearch()
            }
        }.checkRemainingBranches
    }

    /**
     * This is called for each new state, and it redraws both the filtered list and the loading
     * indicator.
     */
    override fun render(state: LanguageSelectionState) {
        renderList(state.filteredItems)
        renderProgress(state.isLoading)
    }

    private fun injectViews(view: View) {
        view.run {
            recyclerViewLanguages = findViewById(R.id.recyclerViewLanguages)
            buttonSave = findViewById(R.id.buttonSave)
        }
    }

    private fun injectToolbarViews(view: View) {
        view.run {
            searchView = findViewById(R.id.searchView)
        }
    }

    private fun setupToolbarViews() {
        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(text: String?): Boolean {
                actions.accept(LanguageSelectionAction.Wish.QueryTextChanged(text.orEmpty()))
                return false
            }

        })
    }

    private fun renderList(list: List<DiffItem>) {
        languagesAdapter.swapData(list)
    }

    private fun renderProgress(show: Boolean) {
        if (show) {
            // The loading view is looked up on every call and needs the fragment view to exist, so
            // render must only run while the view is alive.
            view!!.findViewById<LoadingView>(R.id.loadingView).show()
        } else {
            view!!.findViewById<LoadingView>(R.id.loadingView).hide()
        }
    }

    private fun setupDependencies() {
        // If profileComponent is null, nothing is bound: no presenter exists, so no states or
        // events ever reach this fragment.
        DalvetoApplication.getInjectManager()
                .profileComponent
                ?.also {
                    val factory = it.languageSelectionComponentBuilder().build().viewModelFactory()

                    // A ViewModelProvider scoped to this fragment returns the same presenter
                    // across configuration changes, while each new fragment instance gets its own
                    // observer.
                    val presenter = ViewModelProvider(this, factory).get(LanguageSelectionPresenter::class.java)
                    val observer = MviLifecycleObserver(presenter, this)
                    lifecycle.addObserver(observer)
                }
    }

    companion object {
        fun getNewInstance() = LanguageSelectionFragment()
    }

}
