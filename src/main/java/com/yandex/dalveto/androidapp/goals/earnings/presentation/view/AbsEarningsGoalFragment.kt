/*
 * Base fragment for earnings goal screens that shows its own toolbar in the host activity next to
 * the fragment's content layout. Injection in onPreCreate gets the presenter, links it to this
 * view through a lifecycle observer and sets the money formatter. onCreateView builds and hands
 * over the toolbar, then inflates the subclass layout, and onDestroyView undoes both. User choices
 * leave through the actions relay as EarningsGoalAction values.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.DateFormatFactory
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import views.ViewFinder
import relay.ActionRelay
import viewcache.ViewCache

abstract class AbsEarningsGoalFragment : BaseWorkerFragment(), MviView<EarningsGoalState, Nothing> {
    override val actions = ActionRelay.create<EarningsGoalAction>()

    private var toolbar: View? = null

    private var content: View? = null

    /**
     * Lookup cache shared by toolbar and content views, so an id should belong to only one of the
     * two layouts; cleared in onDestroyView so views from a destroyed hierarchy are not reused.
     */
    protected val views = ViewCache()

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Running injection here assigns moneyFormatter before any view code reads it; reading the
     * lateinit field earlier throws.
     */
    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)
        setupWithInjections(injector)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is given because the toolbar is shown by the activity rather than inside the
        // fragment container.
        toolbar = inflater.inflate(R.layout.toolbar_earnings_goal, null, false)
        setupToolbarViews()
        addCustomToolbarView()
        // The container is passed only for layout params; the fragment framework attaches the
        // returned view itself.
        content = inflater.inflate(getLayoutId(), container, false)
        setupContentViews()
        return content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the toolbar is nulled, because removal looks it up through
        // requireToolbar, which would then throw.
        removeCustomToolbarView()
        views.clear()
        toolbar = null
        content = null
    }

    /**
     * Only forwards to the MviView render; subclasses override it to draw the state.
     */
    override fun render(state: EarningsGoalState) {
        super.render(state)
    }

    /**
     * Throws if called outside the span from onCreateView to onDestroyView.
     */
    private fun requireToolbar(): View = requireNotNull(toolbar)

    protected fun requireContent(): View = requireNotNull(content)

    // Found views are cached in [views] until the view is destroyed.
    private inline fun <reified T : View> requireToolbarView(@IdRes id: Int): T =
        ViewFinder.getOrPut(views, id) { requireToolbar().findViewById<View>(id) } as T

    protected inline fun <reified T : View> requireContentView(@IdRes id: Int): T =
        ViewFinder.getOrPut(views, id) { requireContent().findViewById<View>(id) } as T

    protected val buttonToolbarAction: Button
        get() = requireToolbarView<Button>(R.id.buttonAction)

    protected val imageButtonToolbarAction: ImageButton
        get() = requireToolbarView<ImageButton>(R.id.imageButtonAction)

    private val imageButtonToolbarBack: ImageButton
        get() = requireToolbarView<ImageButton>(R.id.imageButtonBack)

    private val textViewToolbarTitle: TextView
        get() = requireToolbarView<TextView>(R.id.textViewTitle)

    /**
     * Both action buttons start hidden, and a subclass override can show one of them; back goes
     * through the activity's back handling.
     */
    protected open fun setupToolbarViews() {
        textViewToolbarTitle.setText(R.string.earnings_goal_header)
        with(buttonToolbarAction) {
            isVisible = false
        }

        with(imageButtonToolbarAction) {
            isVisible = false
        }

        with(imageButtonToolbarBack) {
            setImageResource(R.drawable.navigation_arrow)
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * If the activity does not implement SwitcheableToolbarView, the toolbar is inflated but never
     * shown.
     */
    private fun addCustomToolbarView() {
        (activity as? SwitcheableToolbarView)?.addCustomToolbarView(requireToolbar())
    }

    private fun removeCustomToolbarView() {
        (activity as? SwitcheableToolbarView)?.removeCustomToolbarView(requireToolbar())
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        val component = injector.earningsGoalComponentBuilder().build()
        val viewModelFactory = component.viewModelFactory()
        // ViewModelProvider scoped to this fragment returns the same presenter while the
        // fragment's ViewModel store lives, so a recreated view reuses it.
        val presenter = ViewModelProvider(this, viewModelFactory).get(EarningsGoalPresenter::class.java)
        // The two lambdas attach the presenter's error observer to the activity and detach it
        // again, at moments the observer chooses.
        lifecycle.addObserver(
            MviLifecycleObserver(
                presenter,
                this,
                { presenter.errorObserver.attach(presenter.errorHandler, requireActivity()) },
                { presenter.errorObserver.detach() }
            )
        )
        moneyFormatter = injector.moneyFormatter
    }

    protected abstract fun setupContentViews()

    /**
     * Only the positive button emits OnResetGoalPressed; cancel or dismissal emits nothing.
     */
    protected fun showResetConfirmationDialog() {
        DalvetoDialog.builder()
            .setTitle(R.string.earnings_goal_reset_dialog_header)
            .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
            .setPositiveButton(R.string.earnings_goal_view_action_reset_goal) { _: DialogInterface, _: Int ->
                actions.accept(EarningsGoalAction.OnResetGoalPressed)
            }
            .setNegativeButton(R.string.core_ui___cancel) { _: DialogInterface, _: Int -> }
            .setCancelable(true).build(requireContext()).show()
    }

    /**
     * Created once per fragment for subclasses to format dates as day plus month name.
     */
    protected val dateFormat =
        DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_NAME)

    protected lateinit var moneyFormatter: MoneyFormatter
}
