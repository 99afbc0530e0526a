/*
 * Shows the local config list as an MVI view. In onCreate a presenter is taken from a
 * ViewModelProvider and handed, with this fragment, to an MviLifecycleObserver. render applies
 * each LocalConfigState, and user input goes back as Wish values pushed into actions. Content and
 * toolbar views are inflated once and reused when the view is recreated. The toolbar is added to
 * the host activity while the fragment is started.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.SwipeToDeleteCallback
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import io.reactivex.subjects.PublishSubject

class LocalConfigFragment :
    BaseWorkerFragment(),
    MviView<LocalConfigState, Nothing>,
    BackPressHandler {

    companion object {
        fun getNewInstance() = LocalConfigFragment()
    }

    /**
     * Item interactions from the adapter, the add button and back presses all go out here. A
     * PublishSubject delivers only to current subscribers, so a wish sent while none is subscribed
     * is lost.
     */
    override val actions: PublishSubject<LocalConfigAction.Wish> = PublishSubject.create()

    private lateinit var rvLocalConfig: RecyclerView
    private lateinit var fabAdd: FloatingActionButton
    private lateinit var loadingView: LoadingView

    private lateinit var btnBack: ImageView
    private lateinit var btnAction: Button
    private lateinit var tvTitle: TextView

    private lateinit var toolbarView: View
    /**
     * Caches the inflated content view, so a later onCreateView returns the same view. The
     * lateinit fields and the adapter are then set up only once.
     */
    private var createdView: View? = null

    /**
     * Reads the adapter back from the RecyclerView, so it works only after setupContentViews has
     * run.
     */
    private val localConfigAdapter: LocalConfigAdapter
        get() = rvLocalConfig.adapter as LocalConfigAdapter

    /**
     * Null when the host activity is not a SwitcheableToolbarView; then the toolbar is never added
     * or removed.
     */
    private val switcheableToolbarView get() = requireActivity() as? SwitcheableToolbarView

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // This runs before any view exists. render reads loadingView and rvLocalConfig, which are
        // set only in onCreateView.
        setupWithInjections(injector)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call inflates and wires views; later calls skip straight to returning the
        // cached view.
        if (this.createdView == null) {

            // initialize content views
            this.injectContentViews(
                view = inflater
                    .inflate(R.layout.fragment_local_config, container, false)
                    .also { createdView = it }
            )
            this.setupContentViews()

            // initialize toolbar views
            this.injectToolbarViews(
                view = inflater
                    .inflate(R.layout.navigation_bar_layout, null, false)
                    .also { toolbarView = it }
            )
            this.setupToolbarViews()
        }

        return createdView
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the custom toolbar is shown only while this fragment is started.
        switcheableToolbarView?.addCustomToolbarView(toolbarView)
    }

    override fun onStop() {
        super.onStop()
        switcheableToolbarView?.removeCustomToolbarView(toolbarView)
    }

    override fun render(state: LocalConfigState) {
        ViewUtils.updateVisibility(loadingView, ViewUtils.VISIBLE_GONE_TRANSFORMER(state.isLoadingVisible))
        // submitList diffs against the current list off the main thread, using the adapter's item
        // callback, so only changed rows are rebound.
        localConfigAdapter.submitList(state.listItems)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        val viewModelFactory = injector
            .localConfigComponentBuilder()
            .build()
            .viewModelFactory()

        // Scoped to this fragment, so the same presenter instance is returned across configuration
        // changes.
        val presenter = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        )[LocalConfigPresenter::class.java]
        lifecycle.addObserver(
            MviLifecycleObserver(
                presenter,
                this
            )
        )
    }

    private fun injectContentViews(view: View) {
        rvLocalConfig = view.findViewById(R.id.recyclerViewLocalConfig)
        fabAdd = view.findViewById(R.id.fabAdd)
        loadingView = view.findViewById(R.id.loadingView)
    }

    private fun injectToolbarViews(view: View) {
        btnBack = view.findViewById(R.id.toolbar_back_button)
        btnAction = view.findViewById(R.id.toolbar_action_button)
        tvTitle = view.findViewById(R.id.navigation_bar_title)
    }

    private fun setupContentViews() {
        rvLocalConfig.layoutManager = LinearLayoutManager(requireContext())
        rvLocalConfig.adapter = LocalConfigAdapter(
            interactionListener = { actions.onNext(it) }
        )
        rvLocalConfig.setHasFixedSize(true)

        val swipeDeleteCallback = SwipeToDeleteCallback(
            requireContext()
        )
        val touchHelper = ItemTouchHelper(
            swipeDeleteCallback
        )
        touchHelper.attachToRecyclerView(rvLocalConfig)

        fabAdd.setOnClickListener { actions.onNext(LocalConfigAction.Wish.OnAddPressed) }
    }

    private fun setupToolbarViews() {
        btnBack.setImageResource(R.drawable.navigation_arrow)
        btnBack.setOnClickListener { requireActivity().onBackPressed() }

        // Hidden because this screen has no toolbar action.
        btnAction.visibility = View.GONE
        tvTitle.setText(R.string.local_config_screen_title)
    }

    /**
     * Always reports the press as handled. What happens next is left to whoever reacts to the
     * OnBackPressed wish.
     */
    override fun handleOnBackPressed(): Boolean =
        true.also { actions.onNext(LocalConfigAction.Wish.OnBackPressed) }
}
