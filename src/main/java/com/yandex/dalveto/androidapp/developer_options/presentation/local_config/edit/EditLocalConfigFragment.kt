/*
 * Hosts the screen for creating or editing one local config entry as an MVI view. Each listener
 * turns user input into an EditLocalConfigAction.Wish and pushes it into the actions relay. render
 * redraws the fields from an EditLocalConfigState, and handle reacts to one-shot events by opening
 * the type dialog. The optional config id comes from the fragment arguments; it is passed into the
 * DI module and also picks the toolbar title. The separately inflated toolbar is attached to the
 * activity only between onStart and onStop.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationClickableFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.KeyboardUtils

import com.jakewharton.rxrelay2.PublishRelay

class EditLocalConfigFragment : BaseWorkerFragment(),
    MviView<EditLocalConfigState, EditLocalConfigEvent> {

    private lateinit var btnBack: ImageView
    private lateinit var btnAction: Button
    private lateinit var tvTitle: TextView
    private lateinit var coordinator: CoordinatorLayout
    private lateinit var fvType: RegistrationClickableFieldView
    private lateinit var fvKey: RegistrationInputFieldView
    private lateinit var fvValue: RegistrationInputFieldView
    private lateinit var btnSave: Button

    private lateinit var toolbarView: View
    private var createdView: View? = null

    /**
     * Read from the arguments on every access. Null, which is the default from getNewInstance,
     * means a new entry rather than an edit.
     */
    private val localConfigId: String? get() = requireArguments().getString(KEY_CONFIG_ID)

    /**
     * Null when the host activity does not implement SwitcheableToolbarView; in that case the
     * toolbar is never shown.
     */
    private val switcheableToolbarView: SwitcheableToolbarView? get() = requireActivity() as? SwitcheableToolbarView

    private fun injectToolbarViews(view: View) {
        btnBack = view.findViewById(R.id.toolbar_back_button)
        btnAction = view.findViewById(R.id.toolbar_action_button)
        tvTitle = view.findViewById(R.id.navigation_bar_title)
    }

    private fun injectContentViews(view: View) {
        coordinator = view.findViewById(R.id.coordinator)
        fvType = view.findViewById(R.id.fieldViewType)
        fvKey = view.findViewById(R.id.fieldViewKey)
        fvValue = view.findViewById(R.id.fieldViewValue)
        btnSave = view.findViewById(R.id.buttonSave)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Views are inflated, wired and cached once. A later onCreateView returns the same view
        // with its listeners and text intact instead of building a new one.
        if (createdView == null) {
            createdView = inflater.inflate(
                    R.layout.fragment_edit_local_config,
                    container,
                    false
            )
            createdView?.run {
                injectContentViews(this)
                setupContentViews()
            }
            // Inflated without a parent because it is not part of this fragment's layout. It is
            // handed to the activity's toolbar in onStart, which is why InflateParams is
            // suppressed.
            val toolbarView = inflater.inflate(R.layout.navigation_bar_layout, null, false)
            toolbarView.run {
                injectToolbarViews(this)
                setupToolbarViews()
            }
            this.toolbarView = toolbarView
        }
        return createdView
    }

    private fun setupContentViews() {
        // Tapping empty space around the fields closes the keyboard.
        coordinator.setOnClickListener { hideKeyboard() }

        // Each edit is reported as raw text; validity is decided by the state and shown through
        // isValid in render.
        fvKey.setOnTextChangeListener {
            actions.accept(EditLocalConfigAction.Wish.KeyChanged(it.toString()))
        }
        fvKey.setSelectAllOnFocus(true)

        fvValue.setOnTextChangeListener {
            actions.accept(EditLocalConfigAction.Wish.ValueChanged(it.toString()))
        }
        fvValue.setSelectAllOnFocus(true)

        fvType.setOnClickAction {
            actions.accept(EditLocalConfigAction.Wish.TypeFieldPressed)
        }

        btnSave.setOnClickListener {
            actions.accept(EditLocalConfigAction.Wish.SavePressed)
        }
    }

    private fun setupToolbarViews() {
        btnBack.setImageResource(R.drawable.navigation_arrow)
        btnBack.setOnClickListener {
            hideKeyboard()
            requireActivity().onBackPressed()
        }

        btnAction.visibility = View.GONE

        // A passed-in id means an existing entry is being edited; otherwise a new one is created.
        tvTitle.setText(
                if (localConfigId != null)
                    R.string.local_config_edit_parameter
                else
                    R.string.local_config_new_parameter
        )
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // The id goes into the module, so the built component's presenter knows which config to
        // load, or that there is none.
        val viewModelFactory =
                injector.editLocalConfigComponentBuilder()
                        .module(EditLocalConfigModule(localConfigId))
                        .build()
                        .viewModelFactory()
        // Obtained through a ViewModelProvider scoped to this fragment, so the same presenter
        // instance is returned across configuration changes.
        val presenter = ViewModelProvider(this, viewModelFactory).get(
                EditLocalConfigPresenter::class.java
        )
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    override fun onCreate(
            savedInstanceState: Bundle?,
            injector: WorkerComponent
    ) {
        super.onCreate(savedInstanceState, injector)
        setupWithInjections(injector)
    }

    /**
     * Single outbound stream. Every click and text listener above pushes a Wish here, and nothing
     * in this class emits an Effect.
     */
    override val actions: PublishRelay<EditLocalConfigAction>
            = PublishRelay.create()

    override fun render(state: EditLocalConfigState) {
        fvType.setText(resolveTypeText(state.type))
        fvKey.setText(state.key)
        fvKey.visibility = ViewUtils.VISIBLE_GONE_TRANSFORMER(state.isKeyFieldVisible())
        fvValue.setText(state.value)
        fvValue.setInputType(state.getValueInputType())
        // Activated rather than enabled, so the button still takes clicks and sends SavePressed
        // even when the state is invalid.
        btnSave.isActivated = state.isValid()
    }

    override fun handle(event: EditLocalConfigEvent) {
        when(event) {
            is EditLocalConfigEvent.ShowTypeSelectionDialog -> showTypeSelectionDialog(event.type)
        }.checkRemainingBranches
    }

    override fun onStart() {
        super.onStart()
        // Added on start and removed on stop, so the custom toolbar shows only while this fragment
        // is visible; these two calls must stay paired.
        switcheableToolbarView?.addCustomToolbarView(toolbarView)
    }

    override fun onStop() {
        super.onStop()
        switcheableToolbarView?.removeCustomToolbarView(toolbarView)
    }

    private fun hideKeyboard() =
            KeyboardUtils.hideKeyboardSafe(requireContext(), requireActivity().currentFocus)

    /**
     * Lists every type in enum order and preselects type.ordinal, then maps the chosen index back
     * with values()[it], so the list order must match the enum order. For example, with the
     * current type at ordinal 1 the second entry starts checked, and picking the third entry sends
     * ConfigTypeSelected(values()[2]).
     */
    private fun showTypeSelectionDialog(type: LocalConfig.Type) {
        DalvetoDialog.Builder()
                .setTitle(R.string.local_config_type)
                .setPositiveButtonWithChoice(
                        R.string.action_save,
                        LocalConfig.Type.values().map(::resolveTypeText),
                        type.ordinal) {
                    actions.accept(
                            EditLocalConfigAction.Wish.ConfigTypeSelected(LocalConfig.Type.values()[it])
                    )
                }
                .setDismissOnButtonClick(true)
                .build(requireContext())
                .show()
    }

    /**
     * The when is used as an expression, so it must cover every LocalConfig.Type; adding a
     * constant fails to compile until a string is mapped here.
     */
    private fun resolveTypeText(type: LocalConfig.Type): String =
            getString(
                    when(type) {
                        LocalConfig.Type.TEST_ID -> R.string.local_config_test_id
                        LocalConfig.Type.ENV -> R.string.local_config_env_config
                        LocalConfig.Type.PLATFORM -> R.string.local_config_platform_params
                    }
            )

    companion object {
        private const val KEY_CONFIG_ID = "config_id"

        // Passing no id opens the screen for a new entry; the key is stored in the bundle even
        // when the id is null.
        fun getNewInstance(id: String? = null): EditLocalConfigFragment =
            EditLocalConfigFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONFIG_ID, id)
                }
            }
    }
}
