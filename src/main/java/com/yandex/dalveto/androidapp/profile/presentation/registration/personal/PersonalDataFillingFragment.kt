/*
 * Collects a user's first name, last name, birth date and two consent checkboxes as a registration
 * step, in an MVI arrangement. Every user edit is pushed as a UiEvent into the actions subject,
 * and the presenter attached in setupDependencies answers with PersonalDataFillingState values
 * that render writes back into the views. Dependencies are injected in onCreate, views and
 * listeners are wired in onCreateView, and the binding is dropped in onDestroyView. Because render
 * writes into the same fields the listeners watch, the birth date path uses a flag to stop its own
 * writes from being re-emitted as user input.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.databinding.FragmentRegistrationPersonalDataFillingBinding
import com.yandex.dalveto.androidapp.profile.di.registration.personal.DaggerPersonalDataFillingComponent
import com.yandex.dalveto.androidapp.profile.di.registration.personal.PersonalDataFillingDeps
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import androidx.core.text.parseAsHtml
import javax.inject.Inject
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import com.yandex.dalveto.androidapp.common.SimpleTextWatcher
import views.hideKeyboard
import views.setCheckedState
import views.setErrorState
import views.setTextIfChanged
import com.yandex.dalveto.androidapp.core.utils.updateText
import views.setErrorText
import views.updateHelperText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.subjects.PublishSubject
import ya.locate

@Suppress("TooManyFunctions")
class PersonalDataFillingFragment :
    Fragment(),
    MviView<PersonalDataFillingState, Any> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var registrationTracker: RegistrationTracker

    /**
     * PublishSubject keeps no history, so any event emitted before the presenter subscribes is
     * lost rather than replayed.
     */
    override val actions = PublishSubject.create<PersonalDataFillingAction>()

    private var _binding: FragmentRegistrationPersonalDataFillingBinding? = null
    /**
     * Throws IllegalStateException outside the view lifecycle, that is before onCreateView or
     * after onDestroyView, so any callback that touches binding must only run while the view
     * exists.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var maskedBirthDateTextWatcher: MaskedTextChangedListener
    /**
     * True only while render is writing the birth date programmatically, so birthDateTextWatcher
     * can tell state echoes apart from user typing.
     */
    private var isBirthDateWatcherFrozen = false

    // ///////////////////
    // TextChangeListeners
    // ///////////////////

    private val firstNameTextWatcher = SimpleTextWatcher {
        actions.onNext(PersonalDataFillingAction.UiEvent.FirstNameTextChanged(it.toString()))
    }

    private val lastNameTextWatcher = SimpleTextWatcher {
        actions.onNext(PersonalDataFillingAction.UiEvent.LastNameTextChanged(it.toString()))
    }

    /**
     * Shared by both name fields: when a field loses focus, its cursor and horizontal scroll go
     * back to position 0, so a long name shows its beginning instead of its end.
     */
    private val scrollToStartFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            (v as? EditText)?.let {
                it.setSelection(0)
                it.scrollTo(0, 0)
            }
        }
    }

    private val birthDateTextWatcher = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(fromUser: Boolean, extractedValue: String, formattedValue: String) {
            // Without this check, every render would emit BirthDateTextChanged with the value it
            // just received and send it back to the presenter.
            if (!isBirthDateWatcherFrozen) {
                actions.onNext(PersonalDataFillingAction.UiEvent.BirthDateTextChanged(formattedValue))
            }
        }
    }

    // ///////////////////
    // Tooltip
    // ///////////////////

    private var adultContentTooltipView: ViewTooltip.TooltipView? = null

    /**
     * Closing the tooltip is expected to trigger its hide listener, which clears
     * adultContentTooltipView.
     */
    private fun hideAdultTooltip() {
        adultContentTooltipView?.close()
    }

    // ///////////////////
    // MviConnector
    // ///////////////////

    private fun setupDependencies() {
        // Fills the lateinit fields, and must finish before onCreate reads registrationTracker.
        DaggerPersonalDataFillingComponent.builder()
            .personalDataFillingDeps(locate<PersonalDataFillingDeps>())
            .build()
            .inject(this)

        // The presenter is scoped to this fragment through ViewModelProvider, and
        // MviLifecycleObserver ties it to this view through the fragment lifecycle.
        ViewModelProvider(this, viewModelFactory).get(PersonalDataFillingPresenter::class.java)
            .let { MviLifecycleObserver(it, this) }
            .also(lifecycle::addObserver)
    }

    override fun render(state: PersonalDataFillingState) = with(state) {
        // With isShowReferralCode set, the subtitle becomes two lines: the usual subtitle, then
        // the referral label, ": " and the code, e.g. "label: ABC123".
        binding.tvSubtitle.updateText(
            if (state.isShowReferralCode) {
                getString(R.string.registration_personal_data_subtitle) + "\n" +
                    getString(R.string.referral_code_test_build_title) + ": " + state.referralCode
            } else {
                getString(R.string.registration_personal_data_subtitle)
            }
        )

        firstNameValidationState.getErrorMessage(requireContext()).also { error ->
            binding.etFirstName.setTextIfChanged(firstName, firstNameTextWatcher)
            binding.tilFirstName.setErrorText(error)
        }

        lastNameValidationState.getErrorMessage(requireContext()).also { error ->
            binding.etLastName.setTextIfChanged(lastName, lastNameTextWatcher)
            binding.tilLastName.setErrorText(error)
        }

        // The birth date error message is built from datePattern, the same pattern shown as helper
        // text below.
        birthDateValidationState.getErrorMessage(requireContext(), datePattern).also { error ->
            maskedBirthDateTextWatcher.primaryFormat = dateMask
            isBirthDateWatcherFrozen = true
            binding.etBirthDate.setTextIfChanged(birthDate)
            isBirthDateWatcherFrozen = false
            binding.tilBirthDate.setErrorText(error)
            binding.tilBirthDate.updateHelperText(datePattern)
        }

        agreementsValidationState.getErrorMessage(requireContext()).also { error ->
            binding.chkDalvetoAgreements.setCheckedState(isAgreementsChecked)
            // Only whether an error exists matters for the checkbox, because it shows an error
            // state and no message.
            binding.chkDalvetoAgreements.setErrorState(error != null)
        }

        binding.chkAdultContent.setCheckedState(isAdultContentChecked)
    }

    // //////////////
    // Lifecycle
    // //////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencies()
        // Injection runs before super.onCreate, so the injected fields are ready as soon as the
        // fragment starts creating.
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // A non-null bundle means the fragment is being recreated, so the event is tracked
            // once per fresh entry into this step.
            registrationTracker.trackRunRegistrationPersonalDataFilling()
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is released here and must not be used
        // afterwards.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentRegistrationPersonalDataFillingBinding
        .inflate(inflater, container, false)
        .also {
            _binding = it
            // setupViews reads binding, so _binding has to be assigned first.
            setupViews()
        }
        .root

    private fun setupViews() {
        with(binding) {

            etFirstName.addTextChangedListener(firstNameTextWatcher)
            etFirstName.addFocusChangeListener(scrollToStartFocusChangeListener)

            etLastName.addTextChangedListener(lastNameTextWatcher)
            etLastName.addFocusChangeListener(scrollToStartFocusChangeListener)

            // Installs with a placeholder mask; render replaces it with state.dateMask, so render
            // must not run before this has been called.
            maskedBirthDateTextWatcher = MaskedTextChangedListener.installOn(
                etBirthDate,
                "[\u2026]",
                birthDateTextWatcher
            )

            ivAdultContent.setOnClickListener {
                // The keyboard is hidden first, likely so it does not cover the tooltip that opens
                // below the icon.
                hideKeyboard()
                showAdultContentTooltip()
            }

            chkAdultContent.setOnCheckedChangeListener { _, checked ->
                actions.onNext(PersonalDataFillingAction.UiEvent.AdultContentCheckedChanged(checked))
            }

            // The string resource holds HTML, which is parsed into spans; linkifyHtml then makes
            // its links tappable.
            getString(R.string.registration_personal_data_agreements_text)
                .parseAsHtml()
                .also { tvDalvetoAgreements.text = it }
                .also { BetterLinkMovementMethod.linkifyHtml(tvDalvetoAgreements) }

            // The checkbox change is only emitted as an event; the checked and error states shown
            // come back through render.
            chkDalvetoAgreements.setOnCheckedChangeListener { _, checked ->
                actions.onNext(PersonalDataFillingAction.UiEvent.AgreementsCheckedChanged(checked))
            }

            // Data protection agreements

            getString(R.string.registration_personal_data_data_protection_text)
                .parseAsHtml()
                .also { tvDataProtectionAgreements.text = it }
                .also { BetterLinkMovementMethod.linkifyHtml(tvDataProtectionAgreements) }

            // Continue Button

            btnContinue.setOnClickListener {
                // Both keyboard and tooltip are cleared before the presenter gets ContinueClicked,
                // so neither stays open over whatever comes next.
                hideKeyboard()
                hideAdultTooltip()
                actions.onNext(PersonalDataFillingAction.UiEvent.ContinueClicked)
            }

            // END OF SETUP VIEWS
        }
    }

    private fun showAdultContentTooltip() {
        // Allows only one tooltip at a time; repeated clicks are ignored until the hide listener
        // resets the field to null.
        if (adultContentTooltipView == null) {
            adultContentTooltipView = ViewTooltip
                .on(binding.ivAdultContent)
                .position(ViewTooltip.Position.BOTTOM)
                .setDescription(R.string.registration_personal_data_adult_content_tooltip)
                .setButtonText(R.string.tooltip_button_ok)
                .setButtonListener {}
                .setOnHideListener { adultContentTooltipView = null }
                .applyDefaults(requireContext())
                .show()
        }
    }

    companion object {
        /**
         * Takes no arguments, so all screen data comes from the presenter and none from fragment
         * arguments.
         */
        fun getNewInstance(): PersonalDataFillingFragment = PersonalDataFillingFragment()
    }
}
