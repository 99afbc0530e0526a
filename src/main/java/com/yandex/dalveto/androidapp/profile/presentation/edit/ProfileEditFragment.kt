/*
 * Shows a profile editing screen as an MVI view. Each `ProfileEditState` is drawn into the field
 * widgets, and user input goes out as `ProfileEditAction` values on `actions`. `onCreate` creates
 * the presenter and ties it to the fragment lifecycle. `onCreateView` inflates the layout once and
 * reuses that root later, and `onViewCreated` attaches listeners only on the pass that inflated
 * it. `render` calls the renderers in a fixed order and ends with the two that send
 * acknowledgement actions back. Layout animations are switched on 500 ms after resume and removed
 * on pause.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.design.view.ConfigurableScrollView
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationBirthdateFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationClickableFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView
import com.yandex.dalveto.androidapp.profile.presentation.common.setValidity
import com.yandex.dalveto.androidapp.profile.presentation.common.smoothScrollTo
import com.yandex.dalveto.androidapp.utils.KeyboardUtils
import com.yandex.dalveto.androidapp.utils.setTitle
import views.setVisible
import relay.ActionRelay
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

/**
 * Takes whole states in `render` and one-off events in `handle`, and sends all intents through
 * `actions`; the presenter link is made in `setupDependencies`.
 */
class ProfileEditFragment : Fragment(), MviView<ProfileEditState, ProfileEditEvent> {
    /**
     * Carries every listener, menu and back-press intent, plus the acknowledgements sent after the
     * error toast and the scroll-to-invalid step are consumed.
     */
    override val actions: ActionRelay<ProfileEditAction> = ActionRelay.create()

    private var errorView: StandardErrorsView? = null

    private lateinit var buttonSave: Button

    private lateinit var cardViewTooltip: CardView
    private lateinit var buttonTooltipAccept: Button

    private lateinit var labelPersonalInfo: TextView
    private lateinit var fieldViewFirstName: RegistrationInputFieldView
    private lateinit var fieldViewLastName: RegistrationInputFieldView

    private lateinit var fieldViewGender: RegistrationClickableFieldView
    /**
     * Holds the gender dialog while the state has a selection model, so later renders reuse the
     * open dialog instead of stacking new ones; it is nulled when the model disappears or the view
     * is destroyed.
     */
    private var genderDialog: DalvetoDialog? = null

    /**
     * Keeps the provider registered on the last render, so the next render can remove it before
     * adding a new one and only one menu provider stays active.
     */
    private var menuProvider: MenuProvider? = null

    private lateinit var fieldViewBirthdate: RegistrationBirthdateFieldView
    private lateinit var fieldViewCountry: RegistrationClickableFieldView
    private lateinit var fieldViewIdentityDocument: RegistrationFieldView
    private lateinit var fieldViewTaxpayer: RegistrationFieldView
    private lateinit var fieldViewPhoneNumber: RegistrationClickableFieldView

    private lateinit var labelPhoneNumber: TextView

    private lateinit var scrollView: ConfigurableScrollView
    private lateinit var constraintLayout: ConstraintLayout

    private lateinit var groupCommon: Group

    private lateinit var groupDocuments: Group

    private lateinit var loadingView: LoadingView

    /**
     * True only between an inflation in `onCreateView` and the next `onDestroyView`;
     * `onViewCreated` attaches listeners only while it is true.
     */
    private var isFragmentViewInflated = false

    /**
     * Cached root view, returned again when the view is recreated, so the lateinit widget fields
     * keep pointing at the same widgets.
     */
    private var fragmentRootView: View? = null

    /**
     * `setOf` keeps insertion order, and `findFirstInvalidField` walks this order: if both last
     * name and country are invalid, the scroll target is last name.
     */
    private val profileFields: Set<ProfileField> = setOf(
        ProfileField.FIRST_NAME,
        ProfileField.LAST_NAME,
        ProfileField.GENDER,
        ProfileField.DATE_OF_BIRTH,
        ProfileField.COUNTRY
    )

    /**
     * Lazy and built from lateinit fields, so it must not be read before `injectContentViews` has
     * run, or the uninitialized field access throws.
     */
    private val commonGroupViews: List<View> by lazy {
        listOf(
            fieldViewFirstName,
            fieldViewLastName,
            fieldViewGender,
            fieldViewBirthdate,
            fieldViewCountry,
        )
    }

    private val documentsGroupViews: List<View> by lazy {
        listOf(
            fieldViewIdentityDocument,
            fieldViewTaxpayer
        )
    }

    /**
     * Only the bottom inset is set, equal to the max snippet button height; it is used as the
     * scroll view's offset and as the margin in `smoothScrollTo`.
     */
    private val scrollOffset: Rect by lazy {
        val snippetButtonHeight = resources.getDimensionPixelOffset(R.dimen.max_snippet_button_height)
        Rect(0, 0, 0, snippetButtonHeight)
    }

    /**
     * Posted with a 500 ms delay in `onResume`, so layout changes made before it runs happen
     * without `LayoutTransition` animation.
     */
    private val layoutTransitionCallback: Runnable = Runnable {
        constraintLayout.layoutTransition = LayoutTransition()
    }

    /**
     * Enabled from the start and sends `BackPressedAction` instead of the default back handling;
     * it is registered in `onViewCreated` and removed in `onDestroyView`.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            actions.accept(ProfileEditAction.BackPressedAction)
        }
    }

    /**
     * Returns the enum ordinal, or -1 for no selection; the dialog lists `Gender.values()` in
     * ordinal order, so ordinal 1 checks the second item.
     */
    private fun checkedIndexOf(enum: Enum<*>?): Int {
        return enum?.ordinal ?: -1
    }

    /**
     * Returns the first of the five fields whose result is anything other than VALID, or null when
     * all five are valid.
     */
    private fun findFirstInvalidField(result: ProfileValidationResult): ProfileField? {
        return profileFields.firstOrNull { field ->
            val validationResult = result.get(field)
            validationResult != ProfileFieldValidationResult.VALID
        }
    }

    /**
     * Must run before any setup or render call, because every lateinit widget field is assigned
     * only here.
     */
    private fun injectContentViews(contentView: View) {
        scrollView = contentView.findViewById(R.id.scrollViewProfileEdit)
        constraintLayout = contentView.findViewById(R.id.constraintLayoutProfileEdit)
        buttonSave = contentView.findViewById(R.id.buttonSave)
        cardViewTooltip = contentView.findViewById(R.id.cardViewTooltip)
        buttonTooltipAccept = contentView.findViewById(R.id.buttonTooltipAccept)
        labelPersonalInfo = contentView.findViewById(R.id.labelPersonalInfo)
        fieldViewFirstName = contentView.findViewById(R.id.fieldFirstName)
        fieldViewLastName = contentView.findViewById(R.id.fieldLastName)
        fieldViewGender = contentView.findViewById(R.id.fieldGender)
        fieldViewBirthdate = contentView.findViewById(R.id.fieldBirthdate)
        fieldViewCountry = contentView.findViewById(R.id.fieldCountry)
        fieldViewIdentityDocument = contentView.findViewById(R.id.fieldIdentityDocument)
        fieldViewTaxpayer = contentView.findViewById(R.id.fieldTaxpayer)
        fieldViewPhoneNumber = contentView.findViewById(R.id.phoneNumber)
        groupCommon = contentView.findViewById(R.id.groupCommon)
        groupDocuments = contentView.findViewById(R.id.groupDocuments)
        labelPhoneNumber = contentView.findViewById(R.id.labelPhoneNumber)
        loadingView = contentView.findViewById(R.id.loadingView)
    }

    /**
     * A null state hides the whole documents group. The taxpayer field is shown or hidden on its
     * own, and its texts are updated only while it is visible, so the old text stays in the hidden
     * view.
     */
    private fun renderDocuments(documentsState: VerificationDocumentsState?) {
        if (documentsState == null) {
            groupDocuments.visibility = View.GONE
            return
        }

        groupDocuments.visibility = View.VISIBLE
        fieldViewIdentityDocument.setLabelText(documentsState.documentTitle)
        fieldViewIdentityDocument.setText(documentsState.documentInfo)

        fieldViewTaxpayer.setVisible(documentsState.isTaxpayerFieldVisible)
        if (documentsState.isTaxpayerFieldVisible) {
            fieldViewTaxpayer.setLabelText(documentsState.taxpayerTitle)
            fieldViewTaxpayer.setText(documentsState.taxpayerInfo)
        }
    }

    /**
     * Only the common fields are switched; the document fields stay disabled from
     * `setupDocumentsFields`, and the save button exists only in edit mode.
     */
    private fun renderEditingState(isEditMode: Boolean) {
        commonGroupViews.setEnabledForViews(isEditMode)
        buttonSave.setVisible(isEditMode)
    }

    /**
     * Null does nothing. Each non-null error shows one toast and then sends `ErrorViewedAction`;
     * without that, the next render would toast again while the state still carries the error.
     */
    private fun renderError(error: ErrorCategory?) {
        error?.let {
            when (it) {
                ErrorCategory.NO_CONNECTION,
                ErrorCategory.NO_SECURITY_CONNECTION,
                ErrorCategory.NO_SERVER_CONNECTION -> {
                    showToast(R.string.profile_sync_error_no_connection)
                }
                ErrorCategory.CONFLICT_STATE -> {
                    showToast(R.string.profile_sync_error)
                }
                ErrorCategory.WORKER_HAS_SYSTEM_BAN -> {
                    showToast(R.string.banned_error_title)
                }
                else -> showToast(R.string.profile_sync_error)
            }
            actions.accept(ProfileEditAction.ErrorViewedAction)
        }
    }

    /**
     * A model with no open dialog builds and shows one. A model with an open dialog keeps it as
     * is, and its checked item is not refreshed. A null model dismisses and clears the dialog.
     * Button clicks do not dismiss it, so it closes only when the state drops the model.
     */
    private fun renderGenderSelection(genderModel: SelectionModel<Gender>?) {
        genderDialog = genderModel?.let {
            val selectedItem = genderDialog
            if (selectedItem == null)
                DalvetoDialog.Builder()
                    .setTitle(R.string.profile_edit_gender_dialog_title)
                    .setPositiveButtonWithChoice(
                        R.string.action_save,
                        Gender.values().map { resolveGenderText(it) },
                        checkedIndexOf(it.value)
                    ) { position: Int? ->
                        val gender = Gender.valueOrNull(position!!)
                        // When `valueOrNull` gives no gender for the chosen position, the choice
                        // is reported as a cancellation.
                        val action =
                            if (gender != null) ProfileEditAction.GenderSelectedAction(gender)
                            else ProfileEditAction.GenderSelectionCancelledAction
                        actions.accept(action)
                    }
                    .setDismissOnButtonClick(false)
                    .setOnCancelListener {
                        actions.accept(ProfileEditAction.GenderSelectionCancelledAction)
                    }.build(requireContext()).apply {
                        show()
                    }
            else
                selectedItem
        } ?: run {
            genderDialog?.dismiss()
            null
        }
    }

    /**
     * Either flag shows the loader and disables save: with loading false and saving true, the
     * loader is shown and save is disabled.
     */
    private fun renderLoading(isLoading: Boolean, isSaving: Boolean) {
        val isProgress = isLoading || isSaving
        if (isProgress) {
            loadingView.show()
        } else {
            loadingView.hide()
        }

        buttonSave.isEnabled = !isProgress
    }

    /**
     * A null gender or country is shown as empty text; gender is shown through
     * `resolveGenderText`, so it follows the localized strings.
     */
    private fun renderProfile(profile: ProfileEditContract) {
        fieldViewFirstName.setText(profile.firstName)
        fieldViewLastName.setText(profile.lastName)
        fieldViewGender.setText(profile.gender?.let { resolveGenderText(it) } ?: "")
        fieldViewBirthdate.setDate(profile.dateOfBirth)
        fieldViewCountry.setText(profile.country?.name ?: "")
        fieldViewPhoneNumber.setText(profile.phone)
    }

    /**
     * Runs only when the state asks for it. It scrolls to the first invalid field, if any, and
     * always sends `ContentScrolledAction`, even when every field is valid and nothing scrolls.
     */
    private fun renderScrollView(shouldScroll: Boolean, result: ProfileValidationResult) {
        if (shouldScroll == false) {
            return
        }

        val invalidField = findFirstInvalidField(result)
        invalidField?.let {
            val fieldView = resolveFieldView(invalidField)

            fieldView?.let {
                scrollView.smoothScrollTo(it, scrollOffset)
            }
        }

        actions.accept(ProfileEditAction.ContentScrolledAction)
    }

    /**
     * Replaces the menu provider on every render. The provider is tied to the view lifecycle at
     * RESUMED, so its items appear only while the view is resumed and it is dropped when the view
     * is destroyed.
     */
    private fun renderToolbarMenu(editable: Boolean, verified: Boolean, isEditMode: Boolean) {
        menuProvider?.let { requireActivity().removeMenuProvider(it) }
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Clearing first means inflating `menu_edit` never adds a second copy of its
                    // items to a menu that already holds them.
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_edit, menu)
                    // Edit shows only for an editable, unverified profile outside edit mode:
                    // editable=true, verified=false, isEditMode=false shows edit and hides cancel.
                    menu.findItem(R.id.edit).isVisible =
                        editable && !verified && !isEditMode
                    menu.findItem(R.id.cancel).isVisible = isEditMode
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.cancel -> {
                            // The title is changed here on the spot, before the presenter gets the
                            // mode change.
                            this@ProfileEditFragment.setTitle(getString(R.string.profile_title))
                            actions.accept(ProfileEditAction.DisableEditMode)
                        }
                        R.id.edit -> {
                            this@ProfileEditFragment.setTitle(getString(R.string.profile_edit_personal_data_title))
                            actions.accept(ProfileEditAction.EnableEditMode)
                        }
                    }
                    // Reports every item as handled, including ids this provider does not match.
                    return true
                }
            }.also { menuProvider = it },

            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * The tooltip card is visible exactly when the profile is verified.
     */
    private fun renderTooltip(verified: Boolean) {
        cardViewTooltip.setVisible(verified)
    }

    /**
     * Only the five personal fields are validated. Gender and country have only an empty-value
     * message, while birthdate's second message is the too-young one.
     */
    private fun renderValidation(result: ProfileValidationResult) {
        fieldViewFirstName.setValidity(
            result.get(ProfileField.FIRST_NAME),
            R.string.ve__first_name_empty,
            R.string.ve__first_name_invalid
        )
        fieldViewLastName.setValidity(
            result.get(ProfileField.LAST_NAME),
            R.string.ve__last_name_empty,
            R.string.ve__last_name_invalid
        )
        fieldViewGender.setValidity(
            result.get(ProfileField.GENDER),
            R.string.ve__gender_empty
        )
        fieldViewBirthdate.setValidity(
            result.get(ProfileField.DATE_OF_BIRTH),
            R.string.ve__birth_day_empty,
            R.string.registration_too_young
        )
        fieldViewCountry.setValidity(
            result.get(ProfileField.COUNTRY),
            R.string.ve__country_empty
        )
    }

    /**
     * Maps the five validated fields to their views; any other `ProfileField` gives null, and
     * `renderScrollView` then skips scrolling.
     */
    private fun resolveFieldView(field: ProfileField): View? {
        return when (field) {
            ProfileField.FIRST_NAME -> fieldViewFirstName
            ProfileField.LAST_NAME -> fieldViewLastName
            ProfileField.GENDER -> fieldViewGender
            ProfileField.DATE_OF_BIRTH -> fieldViewBirthdate
            ProfileField.COUNTRY -> fieldViewCountry
            else -> null
        }
    }

    /**
     * Needs the fragment to be attached, because `getString` reads from its resources.
     */
    private fun resolveGenderText(gender: Gender): String {
        return when (gender) {
            Gender.MALE -> getString(R.string.gender_male)
            Gender.FEMALE -> getString(R.string.gender_female)
            Gender.OTHER -> getString(R.string.gender_other)
        }
    }

    private fun List<View>.setEnabledForViews(isEnabled: Boolean) {
        forEach {
            it.isEnabled = isEnabled
        }
    }

    /**
     * Save and phone first hide the keyboard for the focused view, then send their action.
     */
    private fun setupButtons() {
        buttonTooltipAccept.setOnClickListener {
            actions.accept(ProfileEditAction.TooltipPressedAction)
        }
        buttonSave.setOnClickListener {
            KeyboardUtils.hideKeyboardSafe(requireContext(), requireActivity().currentFocus)
            actions.accept(ProfileEditAction.SavePressedAction)
        }

        fieldViewPhoneNumber.setOnClickAction {
            KeyboardUtils.hideKeyboardSafe(requireContext(), requireActivity().currentFocus)
            actions.accept(ProfileEditAction.PhoneNumberPressed)
        }
    }

    /**
     * Returns early when either DI component is null, and then no presenter is created for this
     * fragment. `ViewModelProvider` keys the presenter to this fragment, so a configuration change
     * gets the same instance back.
     */
    private fun setupDependencies() {
        val injectManager = DalvetoApplication.getInjectManager()
        val profileComponent = injectManager.profileComponent ?: return
        val workerComponent = injectManager.workerComponent ?: return
        val profileEditComponentBuilder = profileComponent.profileEditComponentBuilder()
        val profileEditModule = ProfileEditModule(
            workerComponent.workerManager,
            workerComponent.fiscalInteractor,
            workerComponent.updateWorkerInteractor,
            workerComponent.contactUsInteractor,
            workerComponent.feedbackTracker
        )
        val factory = profileEditComponentBuilder
            .profileEditModule(profileEditModule)
            .build()
            .viewModelFactory()
        val presenter = ViewModelProvider(this, factory)[ProfileEditPresenter::class.java]
        val releaser = MviLifecycleObserver(presenter, this)
        // Observes the fragment lifecycle, not the view lifecycle, so the link outlives view
        // recreation.
        lifecycle.addObserver(releaser)
    }

    private fun setupDocumentsFields() {
        // Document fields are display-only and are never enabled again by `renderEditingState`.
        documentsGroupViews.setEnabledForViews(false)
    }

    private fun setupPersonalInfoFields() {
        // Each text change sends the full current text. First name hands focus down to last name,
        // and last name shows the Done IME action.
        fieldViewFirstName.run {
            setLabelText(getString(R.string.field_firstname))
            setOnTextChangeListener {
                actions.accept(ProfileEditAction.FirstNameChangedAction(it.toString()))
            }
            setNextFocusDownId(R.id.fieldLastName)
        }
        fieldViewLastName.run {
            setLabelText(getString(R.string.field_lastname))
            setOnTextChangeListener {
                actions.accept(ProfileEditAction.LastNameChangedAction(it.toString()))
            }
            setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        fieldViewGender.run {
            setLabelText(getString(R.string.gender))
            setOnClickAction {
                actions.accept(ProfileEditAction.GenderPressedAction)
            }
        }
        fieldViewBirthdate.run {
            setLabelText(getString(R.string.birth_day))
            // The date picker is hosted in `childFragmentManager`, so it belongs to this fragment.
            setFragmentManager(childFragmentManager)
            setOnDateSetListener {
                // Assumes the listener always gets a non-null date.
                actions.accept(ProfileEditAction.DateOfBirthSelectedAction(it!!))
            }
        }
    }

    private fun setupResidenceFields() {
        fieldViewCountry.run {
            setLabelText(getString(R.string.country))
            setOnClickAction { actions.accept(ProfileEditAction.CountryPressedAction) }
        }
    }

    private fun showToast(@StringRes messageId: Int) {
        Toasts.show(requireContext(), messageId)
    }

    override fun handle(event: ProfileEditEvent) {
        // Only `RequestFocus` is handled; any other event is ignored.
        if (event != ProfileEditEvent.RequestFocus) return

        fieldViewFirstName.requestFocus()
        // Focuses first name and opens the soft keyboard for it.
        KeyboardUtils.showSoftInputKeyboardSafe(fieldViewFirstName)
    }

    /**
     * Updates every view first; the error toast and the scroll come last, so the acknowledgement
     * actions they send follow a fully updated screen.
     */
    override fun render(state: ProfileEditState) {
        renderLoading(state.loading, state.saving)
        renderToolbarMenu(state.editable, state.verified, state.isEditMode)
        renderTooltip(state.verified)
        renderEditingState(state.isEditMode)
        renderProfile(state.profile)
        renderValidation(state.validationResult)
        renderDocuments(state.documents)
        renderGenderSelection(state.genderSelectionModel)
        renderError(state.errorCode)
        renderScrollView(state.scrollToInvalid, state.validationResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDependencies()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call, without attaching to the container; later calls return
        // the cached root, and `isFragmentViewInflated` stays false for them.
        if (fragmentRootView == null) {
            val contentView = inflater.inflate(R.layout.fragment_profile_edit, container, false)
            injectContentViews(contentView)
            fragmentRootView = contentView
            isFragmentViewInflated = true
        }
        return fragmentRootView
    }

    /**
     * The back callback and gender dialog are released here. `fragmentRootView` is kept for reuse,
     * so the next `onViewCreated` skips setup and the reused widgets keep their listeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.remove()
        genderDialog?.dismiss()
        genderDialog = null
        isFragmentViewInflated = false
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending callback stops a transition being installed after pause; clearing
        // it stops animations while paused.
        constraintLayout.removeCallbacks(layoutTransitionCallback)
        constraintLayout.layoutTransition = null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        // Shows the action bar and installs the layout transition 500 ms later.
        constraintLayout.postDelayed(layoutTransitionCallback, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            // Registered without a lifecycle owner, so `onDestroyView` must remove it, or the
            // callbacks would pile up on each view recreation.
            onBackPressedDispatcher.addCallback(onBackPressedCallback)
            setTitle(R.string.profile)
        }

        if (isFragmentViewInflated) {
            // Passes only the bottom inset as the scroll view's offset.
            scrollView.scrollOffset = scrollOffset.bottom

            setupPersonalInfoFields()
            setupResidenceFields()
            setupDocumentsFields()
            setupButtons()
        }
    }

    companion object {
        /**
         * A getter, not a stored value, so each read creates a new fragment.
         */
        val newInstance: ProfileEditFragment
            get() = ProfileEditFragment()
    }
}
