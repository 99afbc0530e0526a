/*
 * Shows a searchable list of areas for the AreaType passed in through getNewInstance, with the
 * search field and back button placed in the activity's toolbar. User input leaves as
 * AreaSelectionAction values through the actions subject, state comes in through render and
 * one-off events through handle. onCreate builds the presenter through injection and ties it to
 * the lifecycle with MviLifecycleObserver. onCreateView inflates the views, onViewCreated attaches
 * the toolbar, back callback and list, and onDestroyView detaches them. render touches lateinit
 * views, so it must only run once the view exists.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.ListDiffCallback
import com.yandex.crowd.core.adapterdelegates.createDelegationAdapter
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule
import com.yandex.dalveto.androidapp.profile.presentation.area.list.AreaItemAdpterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.area.list.HintItemAdpterDelegate
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.KeyboardUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import spacing.SpacingDelegate
import com.yandex.dalveto.androidapp.common.SimpleTextWatcher
import io.reactivex.subjects.PublishSubject

class AreaSelectionFragment : Fragment(),
    MviView<AreaSelectionState, AreaSelectionEvent> {

    companion object {
        /**
         * Key under which getNewInstance stores the AreaType that requireAreaType reads back.
         */
        private const val ARG_AREA_TYPE = "area_type"

        /**
         * The only way to create the fragment that carries an AreaType; any other instance makes
         * requireAreaType throw once setupDependencies runs in onCreate.
         */
        fun getNewInstance(areaType: AreaType): AreaSelectionFragment {
            return AreaSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_AREA_TYPE, areaType)
                }
            }
        }
    }

    /**
     * All user input leaves through this subject; a PublishSubject delivers only to subscribers
     * present at emission time, so actions emitted before anything subscribes are dropped.
     */
    override val actions: PublishSubject<AreaSelectionAction> = PublishSubject.create()

    private lateinit var recyclerViewAreas: RecyclerView
    private lateinit var toolbar: View
    private lateinit var buttonNavigation: ImageButton
    private lateinit var editTextAreaSearch: EditText
    private lateinit var errorsView: StandardErrorsView
    private lateinit var errorsHandler: StandardErrorHandlers
    private lateinit var loadingView: LoadingView

    /**
     * Set in onViewCreated and cleared on the next onResume, so the search field gets focus and
     * the keyboard once per created view rather than on every resume.
     */
    private var showSoftInputKeyboard = false

    /**
     * Reports each edit as a query change, e.g. typing "ab" emits actions for "a" and then "ab".
     */
    private val queryTextWatcher = SimpleTextWatcher { s: CharSequence ->
        actions.onNext(AreaSelectionAction.QueryTextChangedAction(s.toString()))
    }

    /**
     * Enabled from the start, so system back emits BackPressedAction instead of popping the
     * fragment; the toolbar arrow calls it directly and emits the same action.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            actions.onNext(AreaSelectionAction.BackPressedAction)
        }
    }

    /**
     * Casts on every access, so it is valid only after setUpAreasRecyclerView has installed the
     * delegation adapter.
     */
    private val areasAdapter: DelegationAdapter<DiffItem>
        get() = recyclerViewAreas.adapter as DelegationAdapter<DiffItem>

    private fun renderAreasList(list: List<DiffItem>) {
        areasAdapter.submitList(list)
    }

    /**
     * A null error means nothing to show; after a non-null one is shown, ErrorViewedAction is
     * sent, since every later render still carrying that error would hand it to the handler again.
     */
    private fun renderError(e: Throwable?) {
        if (e != null) {
            errorsHandler.handle(e, SandboxErrorCode.AREA_SELECTION_UNKNOWN)
            actions.onNext(AreaSelectionAction.ErrorViewedAction)
        }
    }

    private fun renderProgress(visible: Boolean) {
        if (visible) {
            loadingView.show()
        } else {
            loadingView.hide()
        }
    }

    private fun renderQuery(s: String) {
        // Only differing text is written back, so a state echoing what the user just typed leaves
        // the cursor alone; when text is written, the cursor moves to the end.
        if (editTextAreaSearch.text.toString() != s) {
            // The watcher is silenced so that setting the text here is not reported back as a query change
            queryTextWatcher.setIgnoreChanges(true)
            editTextAreaSearch.setText(s)
            editTextAreaSearch.setSelection(editTextAreaSearch.length())
            queryTextWatcher.setIgnoreChanges(false)
        }
    }

    /**
     * Throws IllegalStateException when the argument is missing or is not an AreaType.
     */
    private fun requireAreaType(): AreaType {
        return arguments?.getSerializable(ARG_AREA_TYPE) as? AreaType
            ?: error(
                "You must call AreaSelectionFragment#getNewInstance " +
                        "to obtain the fragment instance"
            )
    }

    @StringRes
    private fun resolveSearchHint(areaType: AreaType): Int {
        // The when is an expression, so every AreaType value needs a hint branch here.
        return when (areaType) {
            AreaType.COUNTRY -> R.string.country
        }
    }

    private fun setUpAreasRecyclerView() {
        recyclerViewAreas.layoutManager = LinearLayoutManager(requireContext())
        // Builds the adapter renderAreasList submits to; AreaItemAdpterDelegate hands back
        // ready-made actions, which are forwarded unchanged to the actions subject.
        recyclerViewAreas.adapter = createDelegationAdapter(
            ListDiffCallback(),
            SpacingDelegate(),
            AreaItemAdpterDelegate {
                actions.onNext(it)
            },
            HintItemAdpterDelegate()
        )

        // Declares that list changes never resize the RecyclerView itself, letting it skip a full
        // layout pass on each update.
        recyclerViewAreas.setHasFixedSize(true)
    }

    private fun setUpToolbar() {
        buttonNavigation.setImageResource(R.drawable.navigation_arrow)
        buttonNavigation.setOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        editTextAreaSearch.setHint(resolveSearchHint(requireAreaType()))
        editTextAreaSearch.addTextChangedListener(queryTextWatcher)
        // The search key hides the keyboard and re-sends the current text as a query change,
        // although the watcher already sent it; returning true consumes the key, while other
        // editor actions fall through to default handling.
        editTextAreaSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboardSafe(requireContext(), view)

                val query: String = editTextAreaSearch.text.toString()
                actions.onNext(AreaSelectionAction.QueryTextChangedAction(query))

                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    private fun setupDependencies() {
        // Without a profile component the method returns early, so no presenter is created or
        // observed and the screen never receives state.
        val profileComponent = DalvetoApplication.getInjectManager().profileComponent
            ?: return

        val factory = profileComponent
            .areaSelectionComponentBuilder()
            .areaSelectionModule(AreaSelectionModule(requireAreaType()))
            .build()
            .viewModelFactory()

        // ViewModelProvider keeps the presenter in the fragment's scope, so it outlives
        // configuration changes while the fragment is recreated.
        val presenter = ViewModelProvider(this, factory).get(AreaSelectionPresenter::class.java)

        // The observer gets both presenter and view and follows the fragment lifecycle from here
        // on.
        val observer = MviLifecycleObserver(presenter, this)
        lifecycle.addObserver(observer)
    }

    override fun handle(event: AreaSelectionEvent) {
        // Used as an expression with checkRemainingBranches so every event type must have a
        // branch.
        return when (event) {
            is AreaSelectionEvent.HideKeyboard -> {
                KeyboardUtils.hideKeyboardSafe(requireContext(), view)
            }
        }.checkRemainingBranches
    }

    override fun render(state: AreaSelectionState) {
        // Each render applies the whole state; the error is handled last, after progress, query
        // and list are updated.
        renderProgress(state.searching)
        renderQuery(state.query)
        renderAreasList(state.listItems)
        renderError(state.error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupDependencies()

        // Created after setupDependencies and before any view exists; renderError needs
        // errorsHandler to be ready.
        errorsView = SimpleStandardErrorsView.createNotNull(this)
        errorsHandler = StandardErrorHandlers(errorsView)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent because it goes into the activity's toolbar in onViewCreated
        // rather than the fragment container, hence the lint suppression.
        toolbar = inflater.inflate(R.layout.toolbar_area_selection, null, false)
        buttonNavigation = toolbar.findViewById(R.id.buttonNavigation)
        editTextAreaSearch = toolbar.findViewById(R.id.editTextSearch)

        val view = inflater.inflate(R.layout.fragment_area_selection, container, false)
        recyclerViewAreas = view.findViewById(R.id.recyclerViewAreas)
        loadingView = view.findViewById(R.id.loadingView)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val activity = requireActivity()

        // The callback was added without a lifecycle owner, so it must be removed by hand; the
        // toolbar is taken off so a recreated view does not add a second one.
        onBackPressedCallback.remove()

        if (activity is SwitcheableToolbarView) {
            activity.removeCustomToolbarView(toolbar)
        }
    }

    override fun onResume() {
        super.onResume()

        if (showSoftInputKeyboard) {
            // Focus comes first so the shown keyboard types into the search field.
            editTextAreaSearch.requestFocus()
            KeyboardUtils.showSoftInputKeyboardSafe(editTextAreaSearch)
            showSoftInputKeyboard = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()

        // Registered without a lifecycle owner, so it keeps intercepting back until onDestroyView
        // removes it.
        activity.onBackPressedDispatcher.addCallback(onBackPressedCallback)

        if (activity is SwitcheableToolbarView) {
            activity.addCustomToolbarView(toolbar, false)
        }

        setUpToolbar()
        setUpAreasRecyclerView()

        showSoftInputKeyboard = true
    }
}
