/*
 * Runs a screen for creating an earnings goal: it inflates a separate toolbar view and the content
 * layout, gives the toolbar to the host activity when that activity is a SwitcheableToolbarView,
 * and turns radio group, seek bar and create-button events into actions pushed on the actions
 * relay. In onPreCreate, setupWithInjections gets the presenter from ViewModelProvider and
 * registers an MviLifecycleObserver built from that presenter and this fragment. The same observer
 * attaches the error observer on start and detaches it on stop. State comes back through render,
 * which sets the checked duration and the seek bar position, and bolds the label of the selected
 * amount.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.create

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalAmountViewModel
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.text.DecimalFormat
import kotlin.collections.getOrPut
import relay.ActionRelay
import viewcache.ViewCache

class CreateEarningsGoalFragment :
    BaseWorkerFragment(),
    MviView<CreateEarningsGoalState, Nothing> {

    /**
     * Holds looked-up views by resource id for both the content and the toolbar, so ids from the
     * two layouts share one map.
     */
    private val views = ViewCache()
    /**
     * Set in onCreateView and nulled in onDestroyView; requireToolbar throws
     * IllegalArgumentException outside that window.
     */
    private var toolbar: View? = null
    private var content: View? = null
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    override val actions: ActionRelay<CreateEarningsGoalAction> = ActionRelay.create()

    /**
     * Must be set before onCreateView, because setupContentViews formats every label with it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var moneyFormatter: MoneyFormatter
    private lateinit var decimalFormat: DecimalFormat

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)

        regularTypeface = Typeface.DEFAULT
        boldTypeface = Typeface.DEFAULT_BOLD
        // The pattern keeps at most two decimals and drops a zero fraction, so a value of 5 shows
        // as "5" and 2.5 as "2.5".
        decimalFormat = DecimalFormat("#.##")
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent because the activity attaches it; its views are set up before
        // addCustomToolbar hands it over.
        toolbar = inflater.inflate(R.layout.navigation_bar_layout, null, false)
        setupToolbarViews()
        addCustomToolbar()
        // content is assigned before setupContentViews because every content getter goes through
        // requireContent.
        return inflater.inflate(R.layout.fragment_create_earnings_goal, container, false).also {
            content = it
            setupContentViews()
        }
    }

    private fun setupToolbarViews() {
        getImageButtonToolbarBack().apply {
            setImageResource(R.drawable.navigation_arrow)
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        getButtonToolbarAction().visibility = View.GONE
        getTextViewToolbarTitle().setText(R.string.earnings_goal_create_header_screen)
    }

    private fun setupContentViews() {
        // Fills the label for each amount constant once per view creation; render only changes
        // their weight later.
        EarningsGoalAmountViewModel.values().forEach { amount ->
            seekBarLabel(amount.viewId).text = moneyFormatter.formatWithDollarSign(decimalFormat.format(amount.value))
        }
        getRadiouGroupDuration().setOnCheckedChangeListener { _, checkedId ->
            val durationViewModel = EarningsGoalDurationViewModel.valueOf(checkedId)
            actions.accept(CreateEarningsGoalAction.OnDurationChanged(durationViewModel))
        }
        getSeekBarAmount().setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so progress set from code also emits OnAmountChanged.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is read as an enum ordinal, so progress 2 picks the constant with
                // ordinal 2; a progress with no matching ordinal makes first throw
                // NoSuchElementException.
                val amountViewModel = EarningsGoalAmountViewModel.values().first { it.ordinal == progress }
                actions.accept(CreateEarningsGoalAction.OnAmountChanged(amountViewModel))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        getButtonCreate().setOnClickListener {
            actions.accept(CreateEarningsGoalAction.OnSavePressed)
        }
    }

    override fun render(state: CreateEarningsGoalState) {
        // The radio button id comes from the duration's viewId mapping.
        ViewUtils.updateCheck(getRadiouGroupDuration(), state.duration.viewId)
        ViewUtils.updateProgress(getSeekBarAmount(), state.amount.ordinal)
        EarningsGoalAmountViewModel.values().forEach { amount ->
            val label = seekBarLabel(amount.viewId)
            // Only the label of the selected amount is bold; all the others are reset to normal on
            // every render.
            if (amount.ordinal == state.amount.ordinal) {
                label.updateAppearance(Typeface.BOLD)
            } else {
                label.updateAppearance(Typeface.NORMAL)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before toolbar is nulled, because removeCustomToolbar reads it through
        // requireToolbar.
        removeCustomToolbar()
        // Clearing the cache stops later lookups from returning views of the destroyed hierarchy.
        views.clear()
        toolbar = null
        content = null
    }

    private fun TextView.updateAppearance(appearance: Int) {
        when {
            // Skips setTypeface when the style already matches, so a repeated render leaves the
            // label as it is.
            this.typeface.style == appearance -> return
            appearance == Typeface.BOLD -> setTypeface(boldTypeface, appearance)
            else -> setTypeface(regularTypeface, appearance)
        }
    }

    private fun getButtonCreate(): Button = requireContentView(R.id.buttonCreateGoal)
    private fun getSeekBarAmount(): SeekBar = requireContentView(R.id.seekBarAmount)
    private fun getRadiouGroupDuration(): RadioGroup = requireContentView(R.id.radioGroupDuration)
    private fun getImageButtonToolbarBack(): ImageButton = requireToolbarView(R.id.toolbar_back_button)
    private fun getTextViewToolbarTitle(): TextView = requireToolbarView(R.id.navigation_bar_title)
    private fun getButtonToolbarAction(): Button = requireToolbarView(R.id.toolbar_action_button)
    private fun seekBarLabel(id: Int): TextView = requireContentView(id)
    private fun addCustomToolbar() {
        // If the host activity is not a SwitcheableToolbarView, the toolbar is built but never
        // shown.
        if (activity is SwitcheableToolbarView) {
            (activity as SwitcheableToolbarView).addCustomToolbarView(requireToolbar())
        }
    }

    private fun removeCustomToolbar() {
        if (activity is SwitcheableToolbarView) {
            (activity as SwitcheableToolbarView).removeCustomToolbarView(requireToolbar())
        }
    }

    /**
     * The presenter comes from ViewModelProvider scoped to this fragment, so the provider hands
     * back the same instance while this fragment's ViewModelStore lives.
     */
    override fun setupWithInjections(injector: WorkerComponent) {

        val builder = injector
            .createEarningsComponentBuilder()
        val component = builder.build()

        val viewModelFactory: ViewModelProvider.Factory = component.viewModelFactory()
        val presenter: CreateEarningsGoalPresenter = ViewModelProvider(this, viewModelFactory)
            .get(CreateEarningsGoalPresenter::class.java)

        lifecycle.addObserver(
            MviLifecycleObserver(
                presenter,
                this,
                doOnStart = {
                    presenter.errorObserver.attach(presenter.errorHandler, requireActivity())
                },
                doOnStop = {
                    presenter.errorObserver.detach()
                }
            )
        )
        // Runs after the presenter is registered and before onCreateView, which reads
        // moneyFormatter.
        injector.inject(this)
    }

    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)

        // Injection happens here, before onCreate and before any view is created.
        setupWithInjections(injector)
    }

    internal fun requireContent(): View = requireNotNull(content)
    internal fun requireToolbar(): View = requireNotNull(toolbar)

    // Views are looked up once and kept in the cache until the view hierarchy is destroyed.
    private inline fun <reified T : View> requireContentView(id: Int): T =
        views.getOrPut(id) { requireContent().findViewById<View>(id) } as T
    /**
     * The cached View is cast unchecked to the requested type, so asking for the wrong type for an
     * id throws ClassCastException at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : View> requireToolbarView(id: Int): T =
        views.getOrPut(id) { requireToolbar().findViewById<View>(id) } as T

    companion object {

        /**
         * Takes no arguments; all screen state comes from the presenter.
         */
        fun newInstance() = CreateEarningsGoalFragment()
    }
}
