/*
 * Shows project categories as an MVI view: it renders item lists, turns events into toasts and
 * emits user actions through a relay. onCreate takes the component from a static holder and ties a
 * ProjectCategoriesPresenter from ViewModelProvider to its lifecycle; with no component it leaves
 * the screen. Content and toolbar views are inflated once and reused, and the toolbar goes into
 * the activity in onStart and comes out in onStop.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFilterSortComponentHolder
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import io.reactivex.android.schedulers.AndroidSchedulers

class ProjectCategoriesFragment :
    Fragment(), MviView<List<ListItem>, ProjectCategoriesEvent> {

    /**
     * Adapter clicks, the done button and the back button all push here; PublishRelay delivers
     * only to current subscribers, so actions emitted before anything subscribes are dropped.
     */
    override val actions: PublishRelay<ProjectCategoriesAction> = PublishRelay.create()

    /**
     * Nullable so onCreateView can tell whether these views were already inflated and reuse them.
     */
    private var toolbar: View? = null
    private var contentView: View? = null

    private lateinit var tvTitle: TextView
    private lateinit var ibBack: ImageButton
    private lateinit var btnAction: Button
    private lateinit var rvProjectCategories: RecyclerView
    private lateinit var btnDone: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AvailableFilterSortComponentHolder.component
        if (component != null) {
            setUpWithInjection(component)
        } else {
            // Without a component the screen can't work, so leave it
            AndroidSchedulers.mainThread().scheduleDirect(Runnable {
                activity?.onBackPressed()
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (contentView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView = inflater.inflate(
                R.layout.fragment_categories,
                container,
                false
            ).apply {
                injectContentViews(this)
                setupContentViews()
            }
        }

        if (toolbar == null) {
            // Inflated without a parent; it is placed into the activity later by
            // addCustomToolbarView in onStart.
            toolbar = inflater.inflate(
                R.layout.navigation_bar_layout,
                null,
                false
            ).apply {
                injectToolbarViews(this)
                setupToolbarViews()
            }
        }

        return contentView
    }

    override fun onStart() {
        // With a host that is not a SwitcheableToolbarView the cast yields null and the toolbar is
        // never shown; onStop mirrors this.
        super.onStart()
        (requireActivity() as? SwitcheableToolbarView)?.addCustomToolbarView(requireToolbar())
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as? SwitcheableToolbarView)?.removeCustomToolbarView(requireToolbar())
    }

    /**
     * Hands the full item list to the adapter set in setupContentViews; the unchecked cast assumes
     * that adapter is still in place.
     */
    override fun render(state: List<ListItem>) {
        (rvProjectCategories.adapter as ProjectCategoriesAdapter).submitList(state)
    }

    /**
     * Only ShowNoOneSelectedMessage produces visible output, a toast; every other event is
     * ignored.
     */
    override fun handle(event: ProjectCategoriesEvent) {
        // The when is an expression through checkRemainingBranches, so it must cover every event
        // type; ProjectCategoriesEvent is not sealed, so that takes an else.
        when (event) {
            is ProjectCategoriesEvent.ShowNoOneSelectedMessage ->
                DalvetoToast.show(requireContext(), R.string.project_classification_category_no_one_selected)
            else -> Unit
        }.checkRemainingBranches
    }

    private fun injectContentViews(view: View) {
        rvProjectCategories = view.findViewById(R.id.rvProjectCategories)
        btnDone = view.findViewById(R.id.btnDone)
    }

    private fun injectToolbarViews(view: View) {
        ibBack = view.findViewById(R.id.toolbar_back_button)
        tvTitle = view.findViewById(R.id.navigation_bar_title)
        btnAction = view.findViewById(R.id.toolbar_action_button)
    }

    /**
     * The toolbar is created in onCreateView, so this throws only if called before the first view
     * creation.
     */
    private fun requireToolbar() =
        toolbar ?: throw NullPointerException("Toolbar view is null")

    /**
     * ViewModelProvider keyed on this fragment returns the same presenter across configuration
     * changes, while each new fragment instance adds its own lifecycle observer.
     */
    private fun setUpWithInjection(component: AvailableFiltersSortComponent) {
        val viewModelFactory = component.viewModelFactory()

        ViewModelProvider(this, viewModelFactory)[ProjectCategoriesPresenter::class.java].run {
            lifecycle.addObserver(MviLifecycleObserver(this, this@ProjectCategoriesFragment))
        }
    }

    private fun setupContentViews() {
        rvProjectCategories.layoutManager = LinearLayoutManager(requireContext())
        // Item clicks go straight into actions, so the adapter's callback must supply
        // ProjectCategoriesAction values.
        rvProjectCategories.adapter = ProjectCategoriesAdapter({ actions.accept(it) })
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relayout.
        rvProjectCategories.setHasFixedSize(true)

        btnDone.setOnClickListener {
            actions.accept(ProjectCategoriesAction.UserInteraction.DonePressed())
        }
    }

    private fun setupToolbarViews() {
        tvTitle.text = getString(R.string.project_classification_category_header)
        ibBack.setImageResource(R.drawable.navigation_arrow)
        ibBack.setOnClickListener {
            actions.accept(ProjectCategoriesAction.UserInteraction.BackPressed())
        }
        // The shared toolbar layout has an action button this screen does not use, so it is
        // hidden.
        btnAction.visibility = View.GONE
    }

    companion object {

        val newInstance: ProjectCategoriesFragment
            get() = ProjectCategoriesFragment()
    }
}
