package com.yandex.dalveto.androidapp.profile.presentation.registration.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.crowd.core.ui.fragment.FragmentArgument
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.profile.di.registration.completion.CompletionDeps
import com.yandex.dalveto.androidapp.profile.di.registration.completion.CompletionModule
import com.yandex.dalveto.androidapp.profile.di.registration.completion.DaggerCompletionComponent
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException

import delegates.lazyValue

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

import relay.ActionRelay

import ya.DependencyLocator

import javax.inject.Inject

class CompletionFragment : Fragment(), MviView<Any, CompletionEvent>, BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val actions: ActionRelay<Any> = ActionRelay.create()

    /**
     * The order matters. any() stops at the first field that fails, so only that field gets a
     * toast. For example, if LAST_NAME is BLANK and COUNTRY is INVALID, only the LAST_NAME toast
     * appears.
     */
    private val registrationFields by lazyValue {
        listOf(
            ProfileField.FIRST_NAME,
            ProfileField.LAST_NAME,
            ProfileField.DATE_OF_BIRTH,
            ProfileField.COUNTRY,
            ProfileField.LANGUAGES,
        )
    }

    /**
     * Kept under the ARG_INPUT_DATA argument key and read in onCreate to build CompletionModule.
     */
    private var inputData: CompletionInput by FragmentArgument(ARG_INPUT_DATA, CompletionInput::class)

    private val actionBar: ActionBar?
        get() = (requireActivity() as? AppCompatActivity)?.supportActionBar

    /**
     * Cleared in onDestroyView so the handlers, built from the activity, do not outlive the view.
     * Reading errorHandlers outside the view's lifetime throws IllegalStateException.
     */
    private var _errorHandlers: StandardErrorHandlers? = null
    private val errorHandlers: StandardErrorHandlers
        get() = checkNotNull(_errorHandlers)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and observer registration run before super.onCreate, so the factory and the
        // presenter observer exist before the create event is dispatched.
        setupDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_registration_completion, container, false)
    }

    override fun onDestroyView() {
        _errorHandlers = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with actionBar?.B() in onStop. Both calls are skipped when the host has no
        // support action bar.
        actionBar?.l()
    }

    override fun onStop() {
        actionBar?.B()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _errorHandlers = StandardErrorHandlers(
            SimpleStandardErrorsView.createNotNull(requireActivity())
        )
    }

    /**
     * Always reports the back press as handled.
     */
    override fun handleOnBackPressed(): Boolean = true

    /**
     * State is ignored here, and all feedback arrives through handle().
     */
    override fun render(state: Any) = Unit

    override fun handle(event: CompletionEvent) {
        when (event) {
            is CompletionEvent.HandleError -> {
                // A validation failure is reported per field. Every other error goes to the
                // standard handlers.
                if (event.throwable is ProfileValidationException) {
                    handleValidationError(event.throwable)
                } else {
                    handleCommonError(event.throwable)
                }
            }
        }.checkRemainingBranches
    }

    private fun setupDependencies() {
        DaggerCompletionComponent
            .builder()
            .completionDeps(
                DependencyLocator.findDependencies(this, CompletionDeps::class.java)
            )
            .completionModule(CompletionModule(inputData))
            .build()
            .inject(this)

        MviLifecycleObserver(
            ViewModelProvider(this, viewModelFactory)
                .get(CompletionPresenter::class.java),
            this
        ).also(lifecycle::addObserver)
    }

    private fun handleCommonError(error: Throwable) {
        // No overrides are passed, and REGISTRATION_UNKNOWN is the code supplied for this screen.
        errorHandlers.handleWithOverride(error, emptyMap(), SandboxErrorCode.REGISTRATION_UNKNOWN)
    }

    private fun handleValidationError(error: ProfileValidationException) {
        val foundFirstError = registrationFields.any { field ->
            handleValidationError(error.validationResult, field)
        }
        // None of the registration fields reports a problem, so a generic validator error is shown
        // instead.
        if (!foundFirstError) {
            errorHandlers.handleUnknown(
                ErrorEvent.wrap(
                    SandboxErrorCode.REGISTRATION_VALIDATOR_ERROR,
                    error
                )
            )
        }
    }

    // Shows a toast for the field's error and returns true if the field is not valid
    private fun handleValidationError(
        validationResult: ProfileValidationResult,
        field: ProfileField
    ): Boolean {
        val fieldValidationResult = validationResult[field]
        return when (fieldValidationResult) {
            ProfileFieldValidationResult.BLANK -> {
                Toasts.show(requireContext(), field.defaultEmptyResId, Toast.LENGTH_LONG)
                true
            }
            ProfileFieldValidationResult.INVALID -> {
                Toasts.show(requireContext(), field.defaultInvalidResId, Toast.LENGTH_LONG)
                true
            }
            ProfileFieldValidationResult.VALID -> false
        }
    }

    companion object {

        private const val ARG_INPUT_DATA = "arg_input_data"

        fun getNewInstance(data: CompletionInput) = CompletionFragment().apply {
            inputData = data
        }
    }
}
