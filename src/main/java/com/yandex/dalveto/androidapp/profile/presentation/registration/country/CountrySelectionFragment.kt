/*
 * Shows a country search screen with a query field, a suggestion list and a continue button,
 * driven through an MVI loop. Each user input becomes a CountrySelectionAction pushed into the
 * actions relay. The presenter comes from ViewModelProvider and is bound to the lifecycle by
 * MviLifecycleObserver, and render then draws each CountrySelectionState. Dependencies are
 * injected in onCreate before super.onCreate. Views exist only between onCreateView and
 * onDestroyView.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegates
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.FragmentArgument
import com.yandex.crowd.core.ui.fragment.KeyboardManager
import com.yandex.crowd.core.ui.fragment.KeyboardManagerFactory
import com.yandex.dalveto.androidapp.profile.di.registration.country.CountrySelectionDeps
import com.yandex.dalveto.androidapp.profile.di.registration.country.CountrySelectionModule
import com.yandex.dalveto.androidapp.profile.di.registration.country.DaggerCountrySelectionComponent
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.profile.presentation.area.list.HintItemAdpterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.list.CountrySuggestAdapterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.list.CountrySuggestViewModel

import javax.inject.Inject

import spacing.SpacingDelegate

import com.yandex.dalveto.androidapp.common.SimpleTextWatcher
import views.getErrorMessage
import views.hideKeyboard
import views.setErrorText
import views.setTextIfChanged
import views.textOf

import relay.ActionRelay

import ya.locate

class CountrySelectionFragment : Fragment(), MviView<CountrySelectionState, Any> {

    companion object {
        private const val ARG_INPUT_DATA = "input_data"

        /**
         * The data is set through the inputData delegate before the fragment is attached, so
         * setupDependencies can hand it to CountrySelectionModule.
         */
        fun getNewInstance(data: CountrySelectionContract?) =
            CountrySelectionFragment().apply {
                inputData = data
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var registrationTracker: RegistrationTracker

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once they
     * are gone.
     */
    private var _binding: CountrySelectionFragmentBinding? = null

    override val actions = ActionRelay.create<CountrySelectionAction>()

    private var inputData: CountrySelectionContract? by FragmentArgument(ARG_INPUT_DATA, CountrySelectionContract::class)

    /**
     * render passes this same watcher to setTextIfChanged when it writes state.query back into the
     * field.
     */
    private val queryTextWatcher = SimpleTextWatcher {
        actions.accept(CountrySelectionAction.UiEvent.QueryTextChanged(it.toString()))
    }

    /**
     * When the query field loses focus, this moves the cursor and scroll back to the start, so a
     * long query shows its beginning.
     */
    private val scrollToStartFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus && v is EditText) {
            v.setSelection(0)
            v.scrollTo(0, 0)
        }
    }

    private val keyboardManager: KeyboardManager = KeyboardManagerFactory.create(this)

    /**
     * Throws IllegalStateException if read while no view exists, for example from a callback that
     * runs after onDestroyView.
     */
    private val binding: CountrySelectionFragmentBinding get() = checkNotNull(_binding)

    @Suppress("UNCHECKED_CAST")
    private val countriesAdapter get() = binding.rvCountries.adapter as DelegationAdapter<DiffItem>

    /**
     * Builds the component from the located deps and inputData, then injects the fields.
     * ViewModelProvider returns the same presenter on each recreation, while a new observer is
     * attached to each fragment lifecycle.
     */
    private fun setupDependencies() {
        DaggerCountrySelectionComponent.builder()
            .countrySelectionDeps(locate<CountrySelectionDeps>())
            .countrySelectionModule(CountrySelectionModule(inputData))
            .build()
            .inject(this)

        ViewModelProvider(this, viewModelFactory)
            .get(CountrySelectionPresenter::class.java)
            .also { presenter ->
                val observer = MviLifecycleObserver(presenter, this)
                lifecycle.addObserver(observer)
            }
    }

    private fun setupViews() {
        binding.etQuery.addTextChangedListener(queryTextWatcher)
        binding.etQuery.addFocusChangeListener(scrollToStartFocusChangeListener)
        // The keyboard's search key hides the keyboard and re-sends the current text. It returns
        // true to consume that action and false for others, which keeps their default handling.
        binding.etQuery.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                hideKeyboard()
                actions.accept(CountrySelectionAction.UiEvent.QueryTextChanged(textOf(binding.etQuery)))
                true
            } else {
                false
            }
        }
        binding.rvCountries.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Only the suggestion delegate takes a click callback: a tap hides the keyboard and
            // sends SuggestClicked.
            adapter = AdapterDelegates.build(
                DiffItemCallback(),
                CountrySuggestAdapterDelegate { suggest: CountrySuggestViewModel ->
                    hideKeyboard()
                    actions.accept(CountrySelectionAction.UiEvent.SuggestClicked(suggest))
                },
                HintItemAdpterDelegate(),
                SpacingDelegate()
            )
            setHasFixedSize(true)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only drags while the query field has focus hide the keyboard; settling and
                    // idle states are ignored.
                    super.onScrollStateChanged(recyclerView, newState)
                    // hide the keyboard once the user starts dragging the list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                        binding.etQuery.isFocused
                    ) {
                        hideKeyboard()
                    }
                }
            })
        }

        binding.btnContinue.setOnClickListener {
            hideKeyboard()
            actions.accept(CountrySelectionAction.UiEvent.ContinueClicked)
        }
    }

    override fun handle(action: Any) = super.handle(action)

    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencies()
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a restored fragment neither requests focus again nor
        // tracks the screen start twice. The focus lambda reads _binding lazily because no view
        // exists yet in onCreate.
        if (savedInstanceState == null) {
            keyboardManager.setFocusView { _binding?.etQuery }
            registrationTracker.trackRunRegistrationCountrySelection()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CountrySelectionFragmentBinding.inflate(inflater, container)
        // setupViews needs _binding, so it must run after inflation.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Leaving the screen sets the window back to ADJUST_RESIZE for whatever is shown next in the
     * activity.
     */
    override fun onPause() {
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // While resumed, the keyboard does not resize the layout.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Writes the query only when it differs from the field, shows the message for queryError, and
     * submits the list items to the adapter.
     */
    override fun render(state: CountrySelectionState) {
        binding.apply {
            etQuery.setTextIfChanged(state.query, queryTextWatcher)
            tilQuery.setErrorText(this@CountrySelectionFragment.getErrorMessage(state.queryError))
            countriesAdapter.submitList(state.listItems)
        }
    }
}
