/*
 * Shows the account registration form and connects it to a presenter through an MVI loop. User
 * input, such as typing, picking a date, tapping a field or checkbox, pressing Register or Back,
 * is sent as a RegistrationAction on the actions subject. Each RegistrationState the presenter
 * produces is drawn by render, which fills the form from the profile, marks invalid fields, shows
 * progress and errors, and can scroll to the first invalid field. Some steps also send an
 * acknowledging action back to the presenter, after showing an error or after scrolling. The root
 * view is kept across view recreation, so widget lookup and listener setup run once per inflation.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.AvatarImageURLView
import com.yandex.dalveto.androidapp.common.LoadingView
import com.yandex.dalveto.androidapp.dialogs.InvalidEmailDialogFactory
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.RegistrationCode
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationBirthdateFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationClickableFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.setValidity
import com.yandex.dalveto.androidapp.profile.presentation.common.smoothScrollTo
import com.yandex.dalveto.androidapp.profile.presentation.language.list.LanguagesAdapterDelegateKt
import com.yandex.dalveto.androidapp.utils.KeyboardUtils
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils

import com.yandex.dalveto.androidapp.utils.Consumer
import io.reactivex.subjects.PublishSubject

class RegistrationFragment : Fragment(), MviView<RegistrationState, Any> {

    /**
     * Single outgoing stream of user intents. As a PublishSubject, it drops any action sent before
     * the presenter subscribes.
     */
    override val actions: PublishSubject<RegistrationAction> = PublishSubject.create<RegistrationAction>()

    /**
     * True only between a fresh inflation and the next onDestroyView. When the kept root view is
     * reused, it stays false, so onViewCreated skips attaching listeners again to widgets that
     * already have them.
     */
    private var isFragmentViewInflated: Boolean = false

    /**
     * Kept after onDestroyView so the same widgets, with their text and listeners, come back when
     * the view is recreated.
     */
    private var fragmentRootView: View? = null

    private lateinit var loadingView: LoadingView
    private lateinit var scrollView: ScrollView
    private lateinit var textViewReferral: TextView
    private lateinit var imageViewAvatar: AvatarImageURLView
    private lateinit var textViewDisplayName: TextView
    private lateinit var fieldViewFirstName: RegistrationInputFieldView
    private lateinit var fieldViewLastName: RegistrationInputFieldView
    private lateinit var fieldViewDateOfBirth: RegistrationBirthdateFieldView
    private lateinit var fieldViewCountry: RegistrationClickableFieldView
    private lateinit var fieldViewCity: RegistrationClickableFieldView
    private lateinit var fieldViewCitizenship: RegistrationClickableFieldView
    private lateinit var fieldViewLanguages: RegistrationClickableFieldView
    private lateinit var checkboxAdult: CheckBox
    private lateinit var textViewAdult: TextView
    private lateinit var checkboxAgreements: CheckBox
    private lateinit var textViewAgreements: TextView
    private lateinit var buttonRegister: Button

    /**
     * Field order for findFirstInvalidField. setOf keeps insertion order, so the first invalid
     * field found is the one highest on the form. LANGUAGES is not in this set, so it never
     * becomes the scroll target.
     */
    private val registrationFields = setOf(
            ProfileField.FIRST_NAME,
            ProfileField.LAST_NAME,
            ProfileField.DATE_OF_BIRTH,
            ProfileField.COUNTRY,
            ProfileField.CITY,
            ProfileField.CITIZENSHIP,
            ProfileField.AGREEMENTS_ACCEPTED
    )

    /**
     * Enabled from creation, so it takes every back press while registered. Instead of the default
     * pop, it reports the press to the presenter.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            actions.onNext(RegistrationAction.BackPressedAction)
        }
    }

    private lateinit var errorHandler: StandardErrorHandlers
    private lateinit var errorView: StandardErrorsView

    /**
     * setupDependencies must run here, before any view exists, so the lifecycle observer is
     * attached early. The error handler is built once per fragment instance and is used by
     * renderError.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDependencies()
        errorView = SimpleStandardErrorsView.createNotNull(this)
        errorHandler = StandardErrorHandlers(errorView)
    }

    /**
     * Inflates only on the first call. Later calls return the kept root without calling
     * findViewById again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (fragmentRootView == null) {
            fragmentRootView = inflater.inflate(R.layout.fragment_registration, container, false)
            injectContentViews(fragmentRootView!!)
            isFragmentViewInflated = true
        }
        return fragmentRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        activity.setTitle(R.string.registration_complete)

        // Registered without a lifecycle owner, so onDestroyView must remove it. Otherwise the
        // activity would keep sending back presses to this fragment after its view is gone.
        activity.onBackPressedDispatcher.addCallback(onBackPressedCallback)

        if (isFragmentViewInflated) {
            setupFields()
            setupCheckboxes()
            setupButtons()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.remove()
        isFragmentViewInflated = false
    }

    override fun handle(event: Any) = super.handle(event)

    /**
     * Draws the whole state on every emission. renderError and renderScrollView come after the
     * content, because they can send actions back to the presenter.
     */
    override fun render(state: RegistrationState) {
        renderProgress(state.isLoading, state.isRegister, state.isGoingBack)
        renderProfile(state.profile)
        renderValidation(state.validationResult)
        renderButton(state.isRegistrationButtonActivated)
        renderRegistrationCode(state.registrationCode)
        renderError(state.error)
        renderScrollView(state.isScrollToInvalid, state.validationResult)
    }

    /**
     * The spinner shows if any of the three flags is set. For example, loading=false,
     * register=true and back=false still shows it. It hides only when all three are false.
     */
    private fun renderProgress(isLoading: Boolean, isRegister: Boolean, isBackPressed: Boolean) {
        if (isLoading || isRegister || isBackPressed) {
            loadingView.show()
        } else {
            loadingView.hide()
        }
    }

    /**
     * Missing names and selections become empty strings, and missing checkbox values become
     * unchecked. The display name is compared first so that equal text is not set again.
     */
    private fun renderProfile(contract: ProfileEditContract) {
        imageViewAvatar.setSrc(contract.avatar)
        val displayName = contract.displayName.orEmpty()
        if (textViewDisplayName.text != displayName) {
            textViewDisplayName.text = displayName
        }
        fieldViewFirstName.text = contract.firstName.orEmpty()
        fieldViewLastName.text = contract.lastName.orEmpty()
        fieldViewDateOfBirth.setDate(contract.dateOfBirth)
        fieldViewCountry.text = contract.country?.name.orEmpty()
        fieldViewCity.text = contract.city?.name.orEmpty()
        fieldViewCitizenship.text = contract.citizenship?.name.orEmpty()
        // Each language is formatted, blank results are dropped, and the rest are joined with the
        // default comma separator.
        fieldViewLanguages.text = contract.languages
                .map { LanguagesAdapterDelegateKt.toSimpleFormattedString(it) }
                .filter { !it.isEmpty() }
                .joinToString()
        checkboxAdult.isChecked = contract.isAdultAllowed ?: false
        checkboxAgreements.isChecked = contract.isAgreementsAccepted ?: false
    }

    /**
     * For each field, the empty message and the invalid message are passed to setValidity, which
     * picks one from that field's result. The agreements checkbox has no message and is only
     * marked activated while its result is not VALID.
     */
    private fun renderValidation(validationResult: ProfileValidationResult) {
        fieldViewFirstName.setValidity(
                validationResult.get(ProfileField.FIRST_NAME),
                R.string.ve__first_name_empty,
                R.string.ve__first_name_invalid
        )

        fieldViewLastName.setValidity(
                validationResult.get(ProfileField.LAST_NAME),
                R.string.ve__last_name_empty,
                R.string.ve__last_name_invalid
        )

        fieldViewDateOfBirth.setValidity(
                validationResult.get(ProfileField.DATE_OF_BIRTH),
                R.string.ve__birth_day_empty,
                R.string.registration_too_young
        )

        fieldViewCountry.setValidity(validationResult.get(ProfileField.COUNTRY),
                R.string.ve__country_empty
        )

        fieldViewCity.setValidity(validationResult.get(ProfileField.CITY),
                R.string.ve__city_id_empty
        )

        fieldViewCitizenship.setValidity(validationResult.get(ProfileField.CITIZENSHIP),
                R.string.ve__citizenship_empty
        )

        fieldViewLanguages.setValidity(validationResult.get(ProfileField.LANGUAGES),
                resources.getString(R.string.ve__languages_empty),
                resources.getQuantityString(R.plurals.languages_to_many_selected, 6, 6)
        )

        val agreementsAccepted = validationResult.get(ProfileField.AGREEMENTS_ACCEPTED)
        checkboxAgreements.isActivated = agreementsAccepted != ProfileFieldValidationResult.VALID
    }

    private fun renderButton(enabled: Boolean) {
        buttonRegister.isActivated = enabled
    }

    /**
     * The referral line is visible only when a code value exists. Its text is still chosen from
     * isValid when it is hidden, so it is already correct if it becomes visible.
     */
    private fun renderRegistrationCode(registrationCode: RegistrationCode) {
        val referralCodeVisibility = if (registrationCode.value != null) View.VISIBLE else View.GONE
        if (textViewReferral.visibility != referralCodeVisibility) {
            textViewReferral.visibility = referralCodeVisibility
        }
        val referralCodeStringRes = if (registrationCode.isValid) R.string.referral_code_valid_text else R.string.referral_code_invalid_text
        val referralCodeString = getString(referralCodeStringRes)
        if (textViewReferral.text != referralCodeString) {
            textViewReferral.text = referralCodeString
        }
    }

    /**
     * Null means there is nothing to show. Otherwise the standard handlers run with one override:
     * REGISTRATION_DEFAULT_EMAIL opens the invalid-email dialog. REGISTRATION_UNKNOWN is passed as
     * the fallback error.
     */
    private fun renderError(error: Throwable?) {
        if (error == null) return

        errorHandler.handleWithOverride(
                error,
                mapOf(TerminalErrorCode.REGISTRATION_DEFAULT_EMAIL to Consumer<DalvetoAppException> { InvalidEmailDialogFactory.show(requireActivity()) }),
                InteractorError.REGISTRATION_UNKNOWN
        )

        // Tells the presenter the error has been shown.
        actions.onNext(RegistrationAction.ErrorViewedAction)
    }

    /**
     * Runs only when the state asks for it. ContentScrolledAction is sent even when no invalid
     * field or view is found, so the request is acknowledged in every case.
     */
    private fun renderScrollView(isScrollToInvalid: Boolean, validationResult: ProfileValidationResult) {
        if (!isScrollToInvalid) return

        findFirstInvalidField(validationResult)
                ?.let { resolveFieldView(it) }
                ?.let { scrollView.smoothScrollTo(it) }

        actions.onNext(RegistrationAction.ContentScrolledAction)
    }

    /**
     * Walks registrationFields in order and returns the first field whose result is not VALID. For
     * example, if the names and the date are valid but COUNTRY and CITY are not, it returns
     * COUNTRY. It returns null when all listed fields are valid.
     */
    private fun findFirstInvalidField(validationResult: ProfileValidationResult): ProfileField? {
        for (field in registrationFields) {
            if (validationResult.get(field) != ProfileFieldValidationResult.VALID) {
                return field
            }
        }
        return null
    }

    /**
     * Maps a field to the widget to scroll to. Fields with no widget here, such as
     * AGREEMENTS_ACCEPTED, give null, and then nothing scrolls.
     */
    private fun resolveFieldView(field: ProfileField): View? {
        return when (field) {
            ProfileField.FIRST_NAME -> fieldViewFirstName
            ProfileField.LAST_NAME -> fieldViewLastName
            ProfileField.DATE_OF_BIRTH -> fieldViewDateOfBirth
            ProfileField.COUNTRY -> fieldViewCountry
            ProfileField.CITY -> fieldViewCity
            ProfileField.CITIZENSHIP -> fieldViewCitizenship
            ProfileField.LANGUAGES -> fieldViewLanguages
            else -> null
        }
    }

    /**
     * Called once per inflation. The lateinit widgets below are used by render and the setup
     * methods, so those must only run after this has filled them.
     */
    private fun injectContentViews(view: View) {
        loadingView = view.findViewById(R.id.loadingView)
        scrollView = view.findViewById(R.id.scrollViewRegistration)
        textViewReferral = view.findViewById(R.id.textViewReferral)
        imageViewAvatar = view.findViewById(R.id.imageViewAvatar)
        textViewDisplayName = view.findViewById(R.id.textViewDisplayName)
        fieldViewFirstName = view.findViewById(R.id.fieldViewFirstName)
        fieldViewLastName = view.findViewById(R.id.fieldViewLastName)
        fieldViewDateOfBirth = view.findViewById(R.id.fieldViewDateOfBirth)
        fieldViewCountry = view.findViewById(R.id.fieldViewCountry)
        fieldViewCity = view.findViewById(R.id.fieldViewCity)
        fieldViewCitizenship = view.findViewById(R.id.fieldViewCitizenship)
        fieldViewLanguages = view.findViewById(R.id.fieldViewLanguages)
        checkboxAdult = view.findViewById(R.id.checkboxAdult)
        textViewAdult = view.findViewById(R.id.textViewAdult)
        checkboxAgreements = view.findViewById(R.id.checkboxAgreements)
        textViewAgreements = view.findViewById(R.id.textViewAgreements)
        buttonRegister = view.findViewById(R.id.buttonRegister)
    }

    /**
     * When no profile component is available, it returns early and the fragment gets no presenter
     * or lifecycle observer. ViewModelProvider scopes the presenter to this fragment, so the same
     * presenter survives a configuration change. MviLifecycleObserver pairs it with this view.
     */
    private fun setupDependencies() {
        val component = DalvetoApplication.getInjectManager().profileComponent ?: return
        component.registrationComponentBuilder()
                .build()
                .viewModelFactory()
                .let { ViewModelProvider(this, it).get(RegistrationPresenter::class.java) }
                .let { lifecycle.addObserver(MviLifecycleObserver(it, this)) }
    }

    /**
     * Gives each field its label and a listener that turns its event into the matching action.
     * Text fields send the current text as a String, and the date field sends the picked date.
     */
    private fun setupFields() {
        fieldViewFirstName.labelText = getString(R.string.field_firstname)
        fieldViewFirstName.setOnTextChangeListener { text ->
            actions.onNext(RegistrationAction.FirstNameChangedAction(text.toString()))
        }
        fieldViewFirstName.nextFocusDownId = R.id.fieldLastName

        fieldViewLastName.labelText = getString(R.string.field_lastname)
        fieldViewLastName.setOnTextChangeListener { text ->
            actions.onNext(RegistrationAction.LastNameChangedAction(text.toString()))
        }
        // The Done key on last name ends text entry, since the fields that follow are pickers
        // rather than text inputs.
        fieldViewLastName.setImeOptions(EditorInfo.IME_ACTION_DONE)

        fieldViewDateOfBirth.labelText = getString(R.string.birth_day)
        // The date field needs the child fragment manager to host its picker dialog.
        fieldViewDateOfBirth.fragmentManager = childFragmentManager
        fieldViewDateOfBirth.setOnDateSetListener { date ->
            actions.onNext(RegistrationAction.DateOfBirthSelectedAction(date))
        }

        fieldViewCountry.labelText = getString(R.string.country)
        fieldViewCountry.setOnClickAction {
            actions.onNext(RegistrationAction.CountryPressedAction)
        }

        fieldViewCity.labelText = getString(R.string.city)
        fieldViewCity.setOnClickAction {
            actions.onNext(RegistrationAction.CityPressedAction)
        }

        fieldViewCitizenship.labelText = getString(R.string.citizenship)
        fieldViewCitizenship.setOnClickAction {
            actions.onNext(RegistrationAction.CitizenshipPressedAction)
        }

        fieldViewLanguages.labelText = getString(R.string.profile_languages)
        fieldViewLanguages.setOnClickAction {
            actions.onNext(RegistrationAction.LanguagesPressedAction)
        }
    }

    /**
     * Tapping a label calls performClick on its checkbox. The checkbox toggles before its click
     * listener runs, so the action carries the new checked state whether the box or the label was
     * tapped.
     */
    private fun setupCheckboxes() {
        textViewAdult.setOnClickListener { checkboxAdult.performClick() }
        checkboxAdult.setOnClickListener {
            actions.onNext(RegistrationAction.AdultAllowedCheckedChangeAction(checkboxAdult.isChecked))
        }

        textViewAgreements.text = buildAgreementsCheckboxText()
        m.a.a.a.i(textViewAgreements)
        textViewAgreements.setOnClickListener { checkboxAgreements.performClick() }
        checkboxAgreements.setOnClickListener {
            actions.onNext(RegistrationAction.AgreementsAcceptedCheckedChangeAction(checkboxAgreements.isChecked))
        }
    }

    /**
     * Fills the two agreement URLs into the checkbox text and parses the result as HTML into a
     * Spanned.
     */
    private fun buildAgreementsCheckboxText(): Spanned {
        val text = getString(
                R.string.registration_license_and_term_argreements_checkbox,
                getString(R.string.about_license_agreement_url),
                getString(R.string.about_user_agreement_url)
        )
        return DalvetoTextUtils.fromHtml(text)
    }

    /**
     * Register is only marked activated by renderButton and is never disabled, so every tap sends
     * RegisterPressedAction. The keyboard is hidden first so it does not cover the form.
     */
    private fun setupButtons() {
        buttonRegister.setOnClickListener {
            KeyboardUtils.hideKeyboardSafe(requireContext(), requireActivity().currentFocus)
            actions.onNext(RegistrationAction.RegisterPressedAction)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun getNewInstance() = RegistrationFragment()
    }
}
