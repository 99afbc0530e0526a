/*
 * Drives a login flow as a step machine on top of a Cicerone Router. The step and error methods
 * look at the current step, pick a navigation helper, build a new parcelable back stack of
 * StepNode entries and then issue the matching Cicerone commands. The private State mirrors the
 * navigator's stack, so currentStep can be read without asking the UI. Every assignment of state
 * goes through setState, which writes the value to the SavedStateHandler first, so the stack
 * survives recreation. Companion functions only build new State values; instance helpers apply
 * them before executing commands, so getCurrentScreen sees the updated stack.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import android.os.Parcelable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AccountWasBannedErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.auth.keycloak.errors.PhoneDuplicationErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.SomethingWentWrongErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import kotlinx.parcelize.Parcelize

class KeycloakLoginFlowRouter(
    private val stateHandler: SavedStateHandler,
) : Router() {

    /**
     * Steps recorded in the back stack; routing decisions in this class switch on the last one.
     */
    enum class Step {
        NONE_INIT,
        ERROR,
        INIT_LOGIN_FLOW,
        SOCIAL_LIST,
        REQUEST_TOKEN,
        CHECK_USER_STATUS,
        INPUT_PHONE,
        VERIFY_SMS,
        INPUT_REGISTRATION_DATA,
        MAIN_WORKER_SCREEN,
    }

    /**
     * One back stack entry, pairing a step with the screen shown for it. errorConfig is only
     * filled for ERROR entries, through toError.
     */
    @Parcelize
    data class StepNode(
        val step: Step,
        val screen: KeycloakLoginFlowScreen,
        val errorConfig: AuthErrorConfig? = null
    ) : Parcelable

    @Parcelize
    private data class State(
        val backStack: List<StepNode> = emptyList()
    ) : Parcelable {
        /**
         * An empty stack reports NONE_INIT, which back() treats as a place to finish the chain.
         */
        val currentStep: Step
            get() = backStack.lastOrNull()?.step ?: Step.NONE_INIT
    }

    private var state: State = State()
    /**
     * The default runs the navigation at once; a custom interceptor can delay it, wrap it or never
     * run it.
     */
    private var openSocialListInterceptor: Consumer<Action> = Consumer { it.run() }

    val currentStep: Step
        get() = state.currentStep

    init {
        // Restores the stack saved under this class's name if there is one; otherwise starts
        // empty. Either way setState writes the result back to the handler.
        restoreState(stateHandler)?.let {
            setState(it)
        } ?: run {
            setState(State())
        }
    }

    // region STEPS

    fun hardResetToInitLoginFlowStep() {
        // Clears the stack so INIT_LOGIN_FLOW becomes its only entry and the navigator's root.
        newRootScreen(
            step = Step.INIT_LOGIN_FLOW,
            screen = KeycloakLoginFlowScreen.InitLoginFlowScreen
        )
    }

    fun hardResetToSocialListStep() {
        val navigationTask = Action {
            newRootScreen(
                step = Step.SOCIAL_LIST,
                screen = KeycloakLoginFlowScreen.SocialListScreen
            )
        }

        // Only this reset passes through the interceptor. back() also reaches it, so an
        // interceptor that holds the task also holds back navigation from those steps.
        openSocialListInterceptor.accept(navigationTask)
    }

    fun hardResetToCheckUserStatusStep(identityProvider: auth.AuthProvider) {
        // Rebuilds the stack as [SOCIAL_LIST, CHECK_USER_STATUS], so back from the status check
        // lands on the social list.
        newRootChain(
            Step.SOCIAL_LIST to KeycloakLoginFlowScreen.SocialListScreen,
            Step.CHECK_USER_STATUS to KeycloakLoginFlowScreen.CheckUserStatusScreen(identityProvider)
        )
    }

    fun toRequestTokenStep(provider: auth.AuthProvider) {
        when (currentStep) {
            // From the social list the token request is simply pushed on top.
            Step.SOCIAL_LIST -> {
                navigateTo(
                    step = Step.REQUEST_TOKEN,
                    screen = KeycloakLoginFlowScreen.RequestTokenScreen(provider)
                )
            }

            Step.VERIFY_SMS,
            Step.INPUT_PHONE,
            Step.ERROR,
            Step.CHECK_USER_STATUS,
            Step.INIT_LOGIN_FLOW,
            Step.MAIN_WORKER_SCREEN,
            Step.NONE_INIT,
            Step.REQUEST_TOKEN,
            Step.INPUT_REGISTRATION_DATA -> {
                // From any other step the stack is cut back to the first SOCIAL_LIST entry before
                // the push. If there is none, backToAndNavigate just pushes.
                backToAndNavigate(
                    backToStep = Step.SOCIAL_LIST,
                    step = Step.REQUEST_TOKEN,
                    screen = KeycloakLoginFlowScreen.RequestTokenScreen(provider)
                )
            }
        }
    }

    fun toCheckUserStatusStep(provider: auth.AuthProvider?) {
        // The token screen is replaced rather than kept, so the stack never holds REQUEST_TOKEN
        // under CHECK_USER_STATUS.
        if (currentStep == Step.REQUEST_TOKEN) {
            replaceScreen(
                step = Step.CHECK_USER_STATUS,
                screen = KeycloakLoginFlowScreen.CheckUserStatusScreen(provider)
            )
        } else {
            navigateTo(
                step = Step.CHECK_USER_STATUS,
                screen = KeycloakLoginFlowScreen.CheckUserStatusScreen(provider)
            )
        }
    }

    fun toInputPhoneStep() {
        when (currentStep) {
            Step.CHECK_USER_STATUS -> {
                replaceScreen(
                    step = Step.INPUT_PHONE,
                    screen = KeycloakLoginFlowScreen.InputPhoneScreen
                )
            }

            Step.VERIFY_SMS -> {
                // Example: [SOCIAL_LIST, INPUT_PHONE, VERIFY_SMS] is cut to [SOCIAL_LIST,
                // INPUT_PHONE]. If no INPUT_PHONE entry exists, VERIFY_SMS is replaced by it.
                backToOrReplace(
                    step = Step.INPUT_PHONE,
                    screen = KeycloakLoginFlowScreen.InputPhoneScreen
                )
            }

            Step.MAIN_WORKER_SCREEN,
            Step.NONE_INIT,
            Step.INPUT_PHONE,
            Step.INIT_LOGIN_FLOW,
            Step.REQUEST_TOKEN,
            Step.INPUT_REGISTRATION_DATA,
            Step.SOCIAL_LIST,
            Step.ERROR -> {
                backToAndNavigate(
                    backToStep = Step.SOCIAL_LIST,
                    step = Step.INPUT_PHONE,
                    screen = KeycloakLoginFlowScreen.InputPhoneScreen
                )
            }
        }
    }

    fun toVerifySmsStep(securePhone: SecurePhone, smsData: SmsData) {
        when (currentStep) {
            Step.VERIFY_SMS,
            Step.INPUT_PHONE,
            Step.REQUEST_TOKEN,
            Step.ERROR,
            Step.INPUT_REGISTRATION_DATA,
            Step.INIT_LOGIN_FLOW,
            Step.MAIN_WORKER_SCREEN,
            Step.NONE_INIT,
            Step.SOCIAL_LIST -> {
                navigateTo(
                    step = Step.VERIFY_SMS,
                    screen = KeycloakLoginFlowScreen.VerifySmsScreen(
                        initialPhone = securePhone,
                        smsData = smsData
                    )
                )
            }

            // The status check is replaced, so back from SMS verification cannot return to it.
            Step.CHECK_USER_STATUS -> {
                replaceScreen(
                    step = Step.VERIFY_SMS,
                    screen = KeycloakLoginFlowScreen.VerifySmsScreen(
                        initialPhone = securePhone,
                        smsData = smsData
                    )
                )
            }
        }
    }

    fun toInputRegistrationDataStep() {
        // Replaces whatever step is on top, so the stack must not be empty here.
        replaceScreen(
            step = Step.INPUT_REGISTRATION_DATA,
            screen = KeycloakLoginFlowScreen.InputRegistrationDatatScreen
        )
    }

    fun toMainWorkerScreen() {
        replaceScreen(
            step = Step.MAIN_WORKER_SCREEN,
            screen = KeycloakLoginFlowScreen.MainWorkerScreen
        )
    }

    // endregion

    // region ERRORS

    fun toUnsupportedUserRoleError(appFeedbackSource: AuthFeedbackSource) {
        toError(
            SomethingWentWrongErrorConfig(
                appFeedbackSource = appFeedbackSource,
                R.string.welcome_unsupported_roles
            )
        )
    }

    fun toDeletedWorkerRoleError(appFeedbackSource: AuthFeedbackSource) {
        toError(
            SomethingWentWrongErrorConfig(
                appFeedbackSource = appFeedbackSource,
                R.string.welcome_deleted_worker_role,
                showSubmitBtn = false
            )
        )
    }

    fun toPhoneDuplicationError(providers: List<auth.AuthProvider>, phone: String) {
        toError(PhoneDuplicationErrorConfig(providers, phone))
    }

    fun toAccountBannedError(appFeedbackSource: AuthFeedbackSource) {
        toError(AccountWasBannedErrorConfig(appFeedbackSource = appFeedbackSource))
    }

    /**
     * Every error is shown one level above the social list. Example: [SOCIAL_LIST, REQUEST_TOKEN,
     * CHECK_USER_STATUS] becomes [SOCIAL_LIST, ERROR].
     */
    private fun toError(errorConfig: AuthErrorConfig) {
        backToAndNavigate(
            backToStep = Step.SOCIAL_LIST,
            step = Step.ERROR,
            screen = KeycloakLoginFlowScreen.AuthErrorScreen(errorConfig),
            errorConfig = errorConfig
        )
    }

    // endregion

    fun saveState() {
        // Writes the current stack again; setState already does this on each change.
        saveState(stateHandler, state)
    }

    /**
     * Back is handled here for every step and always reports that it was consumed.
     */
    fun back(): Boolean {
        when (currentStep) {
            Step.NONE_INIT,
            Step.SOCIAL_LIST,
            Step.INIT_LOGIN_FLOW -> {
                // Finishes the whole chain from the first steps of the flow.
                finishChain()
            }

            Step.REQUEST_TOKEN,
            Step.CHECK_USER_STATUS,
            Step.ERROR,
            Step.INPUT_PHONE -> {
                hardResetToSocialListStep()
            }

            // SMS verification goes back to phone input, reusing an existing INPUT_PHONE entry
            // when there is one.
            Step.VERIFY_SMS -> {
                toInputPhoneStep()
            }

            Step.INPUT_REGISTRATION_DATA,
            Step.MAIN_WORKER_SCREEN -> {
                // Do nothing
            }
        }
        return true
    }

    private fun setState(value: State) {
        // The handler is written before the field, so the saved copy always holds the newest
        // value.
        saveState(stateHandler, value)
        state = value
    }

    private fun replaceScreen(
        step: Step,
        screen: KeycloakLoginFlowScreen,
        errorConfig: AuthErrorConfig? = null
    ) {
        // replaceCurrent needs at least one entry. Replace then shows the new top.
        setState(replaceCurrent(state, step, screen, errorConfig))
        executeCommands(Replace(getCurrentScreen(state)))
    }

    private fun navigateTo(step: Step, screen: KeycloakLoginFlowScreen) {
        setState(addNext(state, step, screen))
        executeCommands(Forward(getCurrentScreen(state)))
    }

    private fun newRootScreen(
        step: Step,
        screen: KeycloakLoginFlowScreen
    ) {
        // Cleared and pushed in two saves. BackTo(null) returns the navigator to its root, and
        // Replace swaps the root for the new screen.
        setState(clearBackStack(state))
        setState(addNext(state, step, screen))
        executeCommands(
            BackTo(null),
            Replace(screen)
        )
    }

    private fun newRootChain(vararg chain: Pair<Step, KeycloakLoginFlowScreen>) {
        val forwardCommands =  mutableListOf<KeycloakLoginFlowScreen>()

        setState(clearBackStack(state))

        // Each pair is pushed onto the emptied stack in order, and its screen is collected for the
        // navigator.
        chain.forEach { (step, screen) ->
            setState(addNext(state, step, screen))
            forwardCommands += screen
        }

        // With plain screens as arguments, this resolves to the base Router's newRootChain rather
        // than to this private overload.
        newRootChain(*forwardCommands.toTypedArray())
    }

    private fun backToAndNavigate(
        backToStep: Step,
        step: Step,
        screen: KeycloakLoginFlowScreen,
        errorConfig: AuthErrorConfig? = null
    ) {
        // Uses the first entry with backToStep. The new stack is built in a local value and saved
        // once.
        val index = state.backStack.indexOfFirst { it.step == backToStep }
        val socialNode = state.backStack.getOrNull(index)

        if (socialNode != null) {
            // Example: with index 0, subList(0, 1) keeps only the SOCIAL_LIST entry, and then the
            // new step is added on top.
            var demoState = resetToStep(state, index)
            demoState = addNext(demoState, step, screen, errorConfig)
            setState(demoState)

            executeCommands(
                BackTo(socialNode.screen),
                Forward(screen)
            )
        } else {
            // When backToStep is absent, the step is pushed onto the existing stack unchanged.
            setState(addNext(state, step, screen, errorConfig))

            executeCommands(Forward(screen))
        }
    }

    private fun backToOrReplace(
        step: Step,
        screen: KeycloakLoginFlowScreen,
        errorConfig: AuthErrorConfig? = null
    ) {
        // Looks for the target step itself. Finding it truncates to it; not finding it replaces
        // the top entry.
        val index = state.backStack.indexOfFirst { it.step == step }
        val stepNode = state.backStack.getOrNull(index)

        if (stepNode != null) {
            setState(resetToStep(state, index))
            executeCommands(BackTo(stepNode.screen))
        } else {
            setState(replaceCurrent(state, step, screen, errorConfig))
            executeCommands(Replace(screen))
        }
    }

    /**
     * Replaces the hook used by hardResetToSocialListStep and by back() on its reset branch.
     */
    fun setOpenSocialListInterceptor(interceptor: Consumer<Action>) {
        this.openSocialListInterceptor = interceptor
    }

    private fun throwIllegalStateException() {
        throw IllegalStateException("Don't use Router method! Use only custom!")
    }

    companion object {
        private fun addNext(
            state: State,
            step: Step,
            screen: KeycloakLoginFlowScreen,
            errorConfig: AuthErrorConfig? = null
        ): State {
            val newStack = state.backStack + StepNode(
                step = step,
                screen = screen,
                errorConfig = errorConfig
            )
            return state.copy(backStack = newStack)
        }

        private fun resetToStep(state: State, index: Int): State {
            // Keeps entries 0..index, so index must point at an existing entry.
            val newStack = state.backStack.subList(0, index + 1)
            return state.copy(backStack = newStack)
        }

        private fun replaceCurrent(
            state: State,
            step: Step,
            screen: KeycloakLoginFlowScreen,
            errorConfig: AuthErrorConfig? = null
        ): State {
            // Drops the last entry and appends the new node. Example: [A, B] becomes [A, new]. An
            // empty stack gives subList(0, -1), so callers need at least one entry.
            val newStack = state.backStack.subList(0, state.backStack.lastIndex) + StepNode(
                step = step,
                screen = screen,
                errorConfig = errorConfig
            )
            return state.copy(backStack = newStack)
        }

        private fun clearBackStack(state: State): State {
            return state.copy(backStack = emptyList())
        }

        private fun getCurrentScreen(state: State): KeycloakLoginFlowScreen {
            // Called only right after a push or replace, when the stack has at least one entry.
            return state.backStack.last().screen
        }

        private fun restoreState(stateHandler: SavedStateHandler): State? {
            // One key per class name, so all instances sharing a handler read and write the same
            // slot.
            return stateHandler.getParcelable(
                KeycloakLoginFlowRouter::class.java.name,
                State::class.java
            )
        }

        private fun saveState(stateHandler: SavedStateHandler, state: State) {
            stateHandler.putParcelable(
                KeycloakLoginFlowRouter::class.java.name,
                state
            )
        }
    }
}
