/*
 * Runs the screen where the user types the SMS code sent to a phone number, driven by an MVI
 * presenter. Text edits and button taps become actions pushed into a subject the presenter
 * observes; the presenter answers with whole states passed to render and with one-off events
 * passed to handle. The component, presenter and saved-state handler come through the viewModel
 * delegate rather than being held directly, while the view binding lives only between onCreateView
 * and onDestroyView. Error dialogs are child fragments whose button clicks come back as actions
 * through the listener that find hands out.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.FragmentArgument
import com.yandex.crowd.core.ui.fragment.KeyboardManager
import com.yandex.crowd.core.ui.fragment.createKeyboardManager
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.auth.keycloak.errors.CommonErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.sms.di.SmsVerificationComponent
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.auth.keycloak.utils.viewModel
import com.yandex.dalveto.androidapp.databinding.AuthKeycloakSmsVerificationFragmentBinding
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.formatText
import com.yandex.dalveto.androidapp.utils.setTextHtml
import dependencies.AppDependencies
import dependencies.DependencyResolver
import dependencies.findDependencies
import dependencies.requireDependencies
import com.yandex.dalveto.androidapp.common.FreezableTextWatcher
import views.hideKeyboard
import views.setErrorText
import io.reactivex.subjects.PublishSubject

class SmsVerificationFragment : Fragment(), MviView<SmsVerificationState, SmsVerificationEvent>,
    DependencyResolver {

    /**
     * The builder lambda reads initialPhone and initialSms, so both arguments must already be set,
     * as getNewInstance does, before anything first touches componentHolder.
     */
    private val componentHolder: ComponentHolder<SmsVerificationComponent> by viewModel(
        SmsVerificationComponent::class.java.name
    ) {
        val component = SmsVerificationComponent.builder()
            .dependencies(requireDependencies())
            .initialPhone(initialPhone)
            .initialSms(initialSms)
            .build()
        ComponentHolder(component)
    }

    /**
     * Reading presenter also builds componentHolder if nothing has done so yet.
     */
    private val presenter by viewModel {
        componentHolder.component.presenter
    }

    /**
     * Lazy because its first read, in onCreate, is what builds the component.
     */
    private val savedStateHandler: SavedStateHandler by lazy {
        componentHolder.component.savedStateHandler
    }

    private val keyboardManager: KeyboardManager by lazy { createKeyboardManager() }

    private var _binding: AuthKeycloakSmsVerificationFragmentBinding? = null
    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * fails in requireNotNull.
     */
    private val binding get() = requireNotNull(_binding)

    private val mobileTextHelper by lazy {
        MobilePhoneTextHelper()
    }

    /**
     * Sends the whole current text on every edit. While frozen it stays silent, so text that
     * render writes is not echoed back as user input.
     */
    private val smsCodeTextWatcher by lazy {
        FreezableTextWatcher { s ->
            sendAction(SmsVerificationAction.UI.SmsCodeChanged(s.toString()))
        }
    }

    /**
     * The presenter reads user input from this subject. Being a PublishSubject, it drops anything
     * emitted while nothing is subscribed.
     */
    override val actions: PublishSubject<SmsVerificationAction> = PublishSubject.create()

    private var initialPhone: SecurePhone by FragmentArgument(SecurePhone::class.java.name, SecurePhone::class)
    private var initialSms: SmsData by FragmentArgument(SmsData::class.java.name, SmsData::class)

    companion object {
        // Sets both arguments before the fragment is attached, which the component builder needs.
        fun getNewInstance(
            initialPhone: SecurePhone,
            smsData: SmsData
        ): SmsVerificationFragment {
            val fragment = SmsVerificationFragment()
            fragment.initialPhone = initialPhone
            fragment.initialSms = smsData
            return fragment
        }
    }

    /**
     * A lookup for AuthErrorResultListener.Common gets a new ErrorListener bound to this
     * fragment's actions. Every other class falls through to findDependencies.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? {
        return if (clazz == AuthErrorResultListener.Common::class.java) {
            ErrorListener()
        } else {
            findDependencies(clazz)
        }
    }

    /**
     * Handles one-shot events, as opposed to the state that render redraws.
     */
    override fun handle(event: SmsVerificationEvent) {
        when (event) {
            is SmsVerificationEvent.ContactUs -> {
                openContactUs(event.url)
            }
            is SmsVerificationEvent.OpenError -> {
                handleOpenError(event)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the handler before super.onCreate and before the presenter is attached to the
        // lifecycle below.
        savedStateHandler.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(MviLifecycleObserver(presenter, this))

        // Only on first creation; after recreation the keyboard is not forced open again.
        if (savedInstanceState == null) {
            // Uses the nullable _binding because no view exists yet in onCreate; the lambda is
            // evaluated later by the keyboard manager.
            keyboardManager.showKeyboardOn { _binding?.editTextSms }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AuthKeycloakSmsVerificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references, because the fragment can outlive its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides the action bar on every resume; the cast throws if the host is not an
        // AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        (activity).supportActionBar?.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter first writes its state into the handler, and only then is the handler
        // copied into the bundle; swapping these two calls would save stale values.
        presenter.saveState()
        savedStateHandler.saveTo(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Every call redraws all widgets from the state, so the view holds no separate UI state.
     */
    override fun render(state: SmsVerificationState) {
        updatePhoneNumberInSubtitle(state.phone)
        updateInputEditText(state)
        updateInputLayout(state)
        updateCounterDown(state)
        updateSubmitBtn(state)
        updateResendCodeBtn(state)
        renderCounterVisibility(state)
        renderLoadingState(state)
    }

    private fun handleOpenError(event: SmsVerificationEvent.OpenError) {
        // SmsLimitExceeded is matched by type because it carries a timeout; the other cases are
        // compared by equality. An event matching none of them shows nothing.
        if (event is SmsVerificationEvent.OpenError.SmsLimitExceeded) {
            openError(
                config = AuthErrorConfig.smsLimitExceeded(
                    context = requireContext(),
                    smsLimitExceededTimeout = event.smsLimitExceededTimeout,
                    appFeedbackSource = AuthFeedbackSource.AUTH_PHONE,
                )
            )
        } else if (event == SmsVerificationEvent.OpenError.Connection) {
            openError(
                config = AuthErrorConfig.noConnection(
                    appFeedbackSource = AuthFeedbackSource.AUTH_PHONE
                )
            )
        } else if (event == SmsVerificationEvent.OpenError.Unknown) {
            openError(
                config = AuthErrorConfig.unknownError(
                    appFeedbackSource = AuthFeedbackSource.AUTH_PHONE
                )
            )
        } else if (event == SmsVerificationEvent.OpenError.RefreshInvalid) {
            // Refresh failures get an inline config, shown as a dialog with the generic
            // unknown-error title.
            openError(
                config = CommonErrorConfig(
                    type = AuthErrorType.SMS_REFRESH_INVALID,
                    errorTitleId = R.string.key_cloak_auth_unknown_error_title,
                    errorMessageId = R.string.feature_antifraud___sms_error_validation_error_on_refresh,
                    isDialog = true,
                    appFeedbackSource = AuthFeedbackSource.AUTH_PHONE
                )
            )
        }
    }

    private fun openContactUs(url: String) {
        // Failures from startActivity, such as no installed app handling the URL, are swallowed,
        // so the tap simply does nothing.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun openError(config: CommonErrorConfig) {
        // The keyboard is hidden before the modal is shown.
        hideKeyboard()
        ModalAuthErrorFragment
            .getNewInstance(config)
            .show(childFragmentManager, "ModalAuthErrorFragment")
    }

    private fun renderCounterVisibility(state: SmsVerificationState) {
        // Example: counterDown 12 shows the countdown, and 0 hides it.
        binding.textViewRefreshCountDown.isVisible = state.counterDown > 0
    }

    private fun renderLoadingState(state: SmsVerificationState) {
        binding.loadingView.isVisible = state.isLoading
    }

    private fun sendAction(ui: SmsVerificationAction.UI) {
        actions.onNext(ui)
    }

    private fun setupViews() {
        binding.backBtn.setOnClickListener {
            sendAction(SmsVerificationAction.UI.BackPressed)
        }
        updatePhoneNumberInSubtitle(initialPhone)
        binding.editTextSms.addTextChangedListener(smsCodeTextWatcher)

        binding.btnContactUs.setOnClickListener {
            sendAction(SmsVerificationAction.UI.ContactUsClicked)
        }

        binding.btnResendCode.setOnClickListener {
            sendAction(SmsVerificationAction.UI.RefreshSmsClicked)
        }

        binding.sendBtn.setOnClickListener {
            sendAction(SmsVerificationAction.UI.SubmitClicked)
        }
    }

    private fun updateCounterDown(state: SmsVerificationState) {
        // The text is refreshed even while the view is hidden, so it is already current when it
        // reappears.
        binding.textViewRefreshCountDown.text =
            getString(
                R.string.key_cloak_verify_sms_counter_template,
                state.counterDown.toString()
            )
    }

    private fun updateInputEditText(state: SmsVerificationState) {
        // Replacing only on a mismatch keeps the cursor in place while the user types, because the
        // state then already equals the typed text.
        if (binding.editTextSms.text.toString() != state.code) {
            // Keep the watcher quiet while the text is replaced programmatically
            smsCodeTextWatcher.isFrozen = true
            binding.editTextSms.setText(state.code, TextView.BufferType.EDITABLE)
            // Puts the cursor at the end of the replaced code.
            binding.editTextSms.setSelection(state.code.length)
            smsCodeTextWatcher.isFrozen = false
        }
    }

    private fun updateInputLayout(state: SmsVerificationState) {
        // A null message id becomes null text for setErrorText.
        binding.textInputLayoutSms.setErrorText(state.highlightedErrorMessage?.let { requireContext().getString(it) })
    }

    private fun updatePhoneNumberInSubtitle(phone: SecurePhone) {
        // Saved numbers are shown as stored; Input and Changing numbers go through the phone
        // formatter.
        val phoneString = when (phone) {
            is SecurePhone.Input -> mobileTextHelper.formatText(phone.phoneNumber)
            is SecurePhone.Saved -> phone.phoneNumber
            is SecurePhone.Changing -> mobileTextHelper.formatText(phone.phoneNumber)
        }
        // The number is wrapped in b tags so it is bold inside the HTML subtitle template.
        binding.subtitle.setTextHtml(R.string.key_cloak_verify_sms_subtitle_template, "<b>$phoneString</b>")
    }

    private fun updateResendCodeBtn(state: SmsVerificationState) {
        // Example: counterDown 30 disables resend; at 0 it becomes enabled.
        val enabled = state.counterDown == 0
        // Returns early when nothing changed, so the color is set only on a transition.
        if (binding.btnResendCode.isEnabled == enabled) return
        binding.btnResendCode.isEnabled = enabled
        if (enabled) {
            // The color is set by hand alongside isEnabled.
            binding.btnResendCode.setTextColor(requireContext().getColor(R.color.azure))
        } else {
            binding.btnResendCode.setTextColor(requireContext().getColor(R.color.steel))
        }
    }

    private fun updateSubmitBtn(state: SmsVerificationState) {
        // Whether the code may be sent is decided by the state, not by the fragment.
        binding.sendBtn.isEnabled = state.sendCodeEnabled
    }

    /**
     * Inner so that dialog clicks go into this fragment's actions subject.
     */
    private inner class ErrorListener : AuthErrorResultListener.Common {

        override fun onCloseClicked(type: AuthErrorType) {
            // Passes the error type on so the presenter can tell which dialog was closed.
            actions.onNext(SmsVerificationAction.UI.CloseClicked(type))
        }

        override fun onSubmitClicked(type: AuthErrorType) {
            // Any dialog's submit maps to the same RetryClicked action, whatever its type.
            actions.onNext(SmsVerificationAction.UI.RetryClicked)
        }

        override fun onContactUsClicked(type: AuthErrorType) {
            // no-op
        }
    }
}
