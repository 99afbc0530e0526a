/*
 * Shows a phone-number entry screen and turns what the user does into PhoneAction values for a
 * presenter. Its texts, back icon and back behaviour come from a scenario read from the fragment
 * arguments. Concrete subclasses supply the presenter and a component holder, and that component
 * provides the phone text helper and the saved-state handler. Once the MVI lifecycle observer
 * attaches the presenter, render receives states that update the input, send button and loading
 * view, and handle receives one-off events that open modal error dialogs or start the login
 * activity. Button clicks in those dialogs reach actions through the listener that find hands out.
 */
package com.yandex.dalveto.androidapp.phone

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.KeyboardManager
import com.yandex.crowd.core.ui.fragment.argument
import com.yandex.crowd.core.ui.fragment.createKeyboardManager
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.auth.keycloak.errors.CommonErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.databinding.PhoneFragmentBinding
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.formatText
import com.yandex.dalveto.androidapp.phone.di.PhoneComponent
import com.yandex.dalveto.androidapp.utils.KeyboardUtils
import com.yandex.dalveto.androidapp.utils.setTitle
import delegates.lazyValue
import views.hideKeyboard
import io.reactivex.subjects.PublishSubject

abstract class PhoneFragment<P : PhonePresenter, C : PhoneComponent> : Fragment(), MviView<PhoneState, PhoneEvent>, dependencies.DependencyResolver {

    /**
     * Falls back to the id of PhoneScenario.ADD when the arguments hold no PHONE_SCENARIO value.
     */
    private val phoneScenarioId: Int by argument(PHONE_SCENARIO, PhoneScenario.ADD.id)
    protected val phoneScenario: PhoneScenario by lazy { PhoneScenario.getPhoneScenarioById(phoneScenarioId) }
    abstract val presenter: P
    abstract val componentHolder: ComponentHolder<C>
    /**
     * Taken from the component on first use. savedStateHandler below is first used in onCreate
     * before super.onCreate, so componentHolder must already work at that point.
     */
    private val mobilePhoneTextHelper: MobilePhoneTextHelper by lazyValue {
        componentHolder.component.phoneTextHelper
    }
    private val savedStateHandler: SavedStateHandler by lazyValue { componentHolder.component.savedStateHandler }
    private val keyboardManager: KeyboardManager by lazyValue { createKeyboardManager(this) }

    /**
     * Non-null only between onCreateView and onDestroyView. Accessing binding outside that window
     * throws IllegalArgumentException, so render and the click handlers must only run while the
     * view exists.
     */
    private var _binding: PhoneFragmentBinding? = null
    private val binding: PhoneFragmentBinding get() = _binding ?: throw IllegalArgumentException("Required value was null.")
    /**
     * Every UI interaction reaches the presenter through this subject, including clicks in the
     * logout dialog and in the error dialogs.
     */
    override val actions = PublishSubject.create<PhoneAction>()

    /**
     * Used by both the on-screen back button and the system back callback. When the scenario
     * requires changing the phone, the user cannot just leave, so a logout confirmation opens
     * instead of sending BackPressed.
     */
    private fun handleBackPress() {
        if (phoneScenario.mustChangePhone()) {
            openLogoutDialog()
        } else {
            actions.onNext(PhoneAction.UiEvent.BackPressed)
        }
    }

    /**
     * Picks the dialog config for each OpenError variant. A variant that matches none of these
     * three branches shows nothing.
     */
    private fun handleOpenError(e1: PhoneEvent.OpenError) {
        if (e1 is PhoneEvent.OpenError.SmsLimitExceeded) {
            handleOpenSmsLimitExceedError(e1.smsLimitExceededTimeout)
        } else if (e1 == PhoneEvent.OpenError.Connection) {
            handleOpenNoConnectionError()
        } else if (e1 == PhoneEvent.OpenError.Unknown) {
            handleOpenUnknownError()
        }
    }

    /**
     * In all three error dialogs, isOnlyClose follows mustChangePhone, the same condition that
     * blocks a plain back press.
     */
    private fun handleOpenNoConnectionError() = handleOpenError(
            AuthErrorConfig.noConnection(
                    appFeedbackSource = AuthFeedbackSource.AUTH_PHONE,
                    isOnlyClose = phoneScenario.mustChangePhone()
            )
    )

    private fun handleOpenSmsLimitExceedError(i1: Int) = handleOpenError(
            AuthErrorConfig.smsLimitExceeded(
                    context = requireContext(),
                    smsLimitExceededTimeout = i1,
                    appFeedbackSource = AuthFeedbackSource.AUTH_PHONE,
                    isOnlyClose = phoneScenario.mustChangePhone()
            )
    )

    private fun handleOpenUnknownError() = handleOpenError(
            AuthErrorConfig.unknownError(
                    appFeedbackSource = AuthFeedbackSource.AUTH_PHONE,
                    isOnlyClose = phoneScenario.mustChangePhone()
            )
    )

    /**
     * The negative button emits LogoutClicked, which the presenter's reducer leaves as an
     * unchanged state. The positive button only dismisses the dialog.
     */
    private fun openLogoutDialog() = DalvetoDialog.Builder()
            .setTitle(phoneScenario.logOutTitleRes)
            .setContent(phoneScenario.logOutDescriptionRes)
            .setCancelable(true)
            .setNegativeButton(phoneScenario.logOutNegativeButtonRes) { _, _ -> actions.onNext(PhoneAction.UiEvent.LogoutClicked) }
            .setPositiveButton(phoneScenario.logOutPositiveButtonRes) { di, _ -> di.dismiss() }
            .build(requireContext())
            .show()

    /**
     * Rewrites the input text from state.phone on every render. The two validation errors mark the
     * field invalid and disable send. Success, SmsLimitExceeded or no result clear the error and
     * enable send only if isPhoneValid. The presenter resets isPhoneValid on every send result, so
     * send stays disabled until the number is edited again.
     */
    private fun renderContent(state: PhoneState) {
        val formattedPhone = mobilePhoneTextHelper.formatText(state.phone)
        binding.inputField.setText(formattedPhone)

        when (state.sendPhoneResult) {
            PhoneResult.PhoneValidationError -> {
                binding.inputField.setInvalidWithErrorText(getString(R.string.key_cloak_auth_input_phone_validation_error))
                binding.sendBtn.isEnabled = false
            }
            PhoneResult.SamePhoneValidationError -> {
                binding.inputField.setInvalidWithErrorText(getString(R.string.connection_editing_same_phone_added_error))
                binding.sendBtn.isEnabled = false
            }
            PhoneResult.Success,
            PhoneResult.SmsLimitExceeded,
            null -> {
                binding.inputField.setValid()
                binding.sendBtn.isEnabled = state.isPhoneValid
            }
        }
    }

    private fun renderLoadingState(state: PhoneState) {
        binding.loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Hides the keyboard before emitting SendClicked. The presenter validates whatever phone is in
     * its latest state at that moment.
     */
    private fun setupButtons() {
        binding.backBtn.setImageResource(phoneScenario.backButtonIconRes)
        binding.sendBtn.setOnClickListener {
            KeyboardUtils.hideKeyboardSafe(context, binding.root.focusedChild)
            actions.onNext(PhoneAction.UiEvent.SendClicked)
        }
        binding.sendBtn.setText(phoneScenario.sendButtonTextRes)
        binding.backBtn.setOnClickListener { handleBackPress() }
    }

    private fun setupInputField() {
        binding.title.setText(phoneScenario.titleRes)
        binding.subtitle.setText(html.HtmlText.fromHtml(getString(phoneScenario.subtitleRes)))
        binding.inputField.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.inputField.addMobilePhoneTextWatcher()
        binding.inputField.setOnTextChangeListener {
            // Only the digits are kept and "+" is put in front of them. For example, if
            // extractDigits returns "79001234567", the action carries "+79001234567".
            val phoneString = String.format(PHONE_FORMAT, mobilePhoneTextHelper.extractDigits(it.toString()))
            actions.onNext(PhoneAction.UiEvent.PhoneNumberChanged(phoneString))
        }
        // Puts the cursor after any text already in the field.
        binding.inputField.underlyingEditText.setSelection(binding.inputField.underlyingEditText.text.length)
    }

    /**
     * A request for AuthErrorResultListener.Common gets a new ErrorListener bound to this
     * fragment. Every other class is looked up through the parent resolver.
     */
    override fun find(clazz: Class<out dependencies.AppDependencies>): dependencies.AppDependencies? {
        return if (clazz == AuthErrorResultListener.Common::class.java) {
            ErrorListener()
        } else {
            ya.DependencyLocator.findParentResolver(this).find(clazz)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The handler is filled before the presenter is referenced two lines below, because
        // PhonePresenter's init reads its initial state from this handler.
        savedStateHandler.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))

        // The keyboard opens only on first creation, not after recreation. The lambda reads the
        // nullable _binding because the view may not exist yet.
        if (savedInstanceState == null) {
            keyboardManager.showKeyboard { _binding?.inputField?.underlyingEditText }
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) { handleBackPress() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            PhoneFragmentBinding.inflate(inflater, container, false)
                    .also { _binding = it }
                    .root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Hides the action bar on every resume. The cast throws if the host is not an
        // AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its current state into the handler before the handler is copied
        // into the bundle. In the reverse order, the bundle would hold the previously saved state.
        presenter.saveState()
        savedStateHandler.saveTo(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("")
        setupInputField()
        setupButtons()
    }

    /**
     * Logout starts LoginActivity. Any other event is ignored.
     */
    override fun handle(event: PhoneEvent) {
        if (event is PhoneEvent.OpenError) {
            handleOpenError(event)
        } else if (event is PhoneEvent.Logout) {
            requireActivity().startActivity(LoginActivity.getStartIntent(requireContext()))
        }
    }

    override fun render(state: PhoneState) {
        renderLoadingState(state)
        renderContent(state)
    }

    /**
     * Hides the keyboard before showing the modal as a child fragment under a fixed tag.
     */
    private fun handleOpenError(config: CommonErrorConfig) {
        hideKeyboard()
        ModalAuthErrorFragment
                .getNewInstance(config)
                .show(childFragmentManager, "ModalAuthErrorFragment")
    }

    /**
     * An inner class, so it can push into this fragment's actions. Close forwards the error type,
     * which the presenter passes to its result listener. Submit becomes RetryClicked, which clears
     * the validation flag and the last result. Contact us does nothing.
     */
    private inner class ErrorListener : AuthErrorResultListener.Common {
        override fun onCloseClicked(type: AuthErrorType) {
            actions.onNext(PhoneAction.UiEvent.CloseClicked(type))
        }

        override fun onSubmitClicked(type: AuthErrorType) {
            actions.onNext(PhoneAction.UiEvent.RetryClicked)
        }

        override fun onContactUsClicked(type: AuthErrorType) {}
    }

    companion object {
        const val PHONE_SCENARIO = "phone_scenario"
        /**
         * Used with String.format to put "+" before the extracted digits.
         */
        private const val PHONE_FORMAT = "+%s"
    }

}
