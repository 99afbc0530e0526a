/*
 * Shows the final step of the languages edit flow. It builds its dependencies from the incoming
 * selection, attaches the presenter through an MVI lifecycle observer and then reacts only to
 * events. Errors arrive as HandleError events: a validation failure on the languages field becomes
 * a toast, and anything else goes to the standard error handlers. The error handlers exist only
 * between onViewCreated and onDestroyView, and the action bar stays hidden for as long as the
 * fragment is started.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.crowd.core.ui.fragment.FragmentArgumentDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.profile.di.edit.languages.completion.CompletionDeps
import com.yandex.dalveto.androidapp.profile.di.edit.languages.completion.CompletionModule
import com.yandex.dalveto.androidapp.profile.di.edit.languages.completion.DaggerCompletionComponent
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import ya.DependencyLocator
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import io.reactivex.subjects.PublishSubject

class CompletionFragment : Fragment(), MviView<Any, CompletionEvent>, BackPressHandler {

    override val actions: PublishSubject<Any> = PublishSubject.create()

    /**
     * Must be set through getNewInstance before onCreate, because setupDependencies reads it to
     * build CompletionModule.
     */
    private var inputData: LanguagesSelectionContract by FragmentArgumentDelegate(ARG_INPUT_DATA, LanguagesSelectionContract::class)

    private var _errorHandlers: StandardErrorHandlers? = null
    /**
     * Throws IllegalStateException when read outside the window between onViewCreated and
     * onDestroyView, where the backing field is null.
     */
    private val errorHandlers: StandardErrorHandlers
        get() = checkNotNull(_errorHandlers)

    /**
     * Null when the host activity is not an AppCompatActivity or has no support action bar;
     * onStart and onStop then do nothing to it.
     */
    private val actionBar: ActionBar?
        get() = (requireActivity() as? AppCompatActivity)?.supportActionBar

    /**
     * Filled by completionComponent.inject and read right after it in setupDependencies; reading
     * it before injection makes the lateinit access throw.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and presenter wiring run before super.onCreate, and need inputData to be set
        // already.
        setupDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.fragment_profile_edit_languages_completion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(requireActivity()))
    }

    override fun onStart() {
        super.onStart()
        // The bar is hidden only while the fragment is started; onStop shows it again before
        // calling super.
        actionBar?.hide()
    }

    override fun onStop() {
        actionBar?.show()
        super.onStop()
    }

    /**
     * Returns true for every press, regardless of state.
     */
    override fun handleOnBackPressed(): Boolean {
        // disabled
        return true
    }

    override fun onDestroyView() {
        _errorHandlers = null
        super.onDestroyView()
    }


    /**
     * The presenter's state is ignored; this screen reacts only to the events passed to handle.
     */
    override fun render(state: Any) {
    }

    override fun handle(event: CompletionEvent) {
        when (event) {
            is CompletionEvent.HandleError -> {
                // Validation errors get feedback specific to the field; any other throwable goes
                // to the standard handlers.
                when (event.throwable) {
                    is ProfileValidationException -> handleValidationError(event.throwable)
                    else -> handleCommonError(event.throwable)
                }
            }
        }.checkRemainingBranches
    }

    private fun setupDependencies() {
        val completionComponent = DaggerCompletionComponent
            .builder()
            .completionDeps(DependencyLocator.findDependencies(this, CompletionDeps::class.java))
            .completionModule(CompletionModule(inputData))
            .build()
        completionComponent.inject(this)

        // Because the presenter comes from ViewModelProvider, it is kept across configuration
        // changes of this fragment. It is then registered as a lifecycle observer paired with this
        // view.
        ViewModelProvider(this, viewModelFactory)
            .get(CompletionPresenter::class.java)
            .let {
                MviLifecycleObserver(it, this)
            }
            .let { observer ->
                lifecycle.addObserver(observer)
            }
    }

    private fun handleValidationError(e: ProfileValidationException) {
        // When the languages field itself is reported VALID, no toast is shown and the exception
        // is wrapped as REGISTRATION_VALIDATOR_ERROR for the generic handler.
        if (!handleValidationError(e.validationResult, ProfileField.LANGUAGES))
            errorHandlers.handleUnknown(
            ErrorEvent.wrap(SandboxErrorCode.REGISTRATION_VALIDATOR_ERROR, e)
        )
    }

    /**
     * Returns true when a toast was shown for field and false when the field is VALID, so the
     * caller knows whether to escalate. For example, a BLANK result shows the field's empty-value
     * message and returns true.
     */
    private fun handleValidationError(result: ProfileValidationResult, field: ProfileField): Boolean {
        when (result[field]) {
            ProfileFieldValidationResult.BLANK -> Toasts.show(requireContext(), field.defaultEmptyResId, 1)
            ProfileFieldValidationResult.INVALID -> Toasts.show(requireContext(), field.defaultInvalidResId, 1)
            ProfileFieldValidationResult.VALID -> return false
        }
        return true
    }

    private fun handleCommonError(e: Throwable): Unit {
        errorHandlers.handle(e)
    }

    companion object {

        private const val ARG_INPUT_DATA =
            "arg_languages_flow_completion_input_data"

        /**
         * inputData is assigned here, before the fragment is attached, so that it is available
         * when onCreate runs setupDependencies.
         */
        fun getNewInstance(data: LanguagesSelectionContract): CompletionFragment {
            return CompletionFragment().apply {
                inputData = data
            }
        }
    }

}
