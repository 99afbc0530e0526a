/*
 * Runs a multi-step registration wizard on top of a Cicerone-style router. Each Step constant
 * supplies its own screen and its previous step, and it picks its next step from the state
 * gathered so far. finishStep merges a step's result into RegistrationFlowState and then moves
 * forward; when no next step exists, it replaces the flow with the main activity. flowExit walks
 * back the same way and falls back to the login activity. currentStep and state are the shared
 * mutable pair. They are saved and restored through the instance-state methods, and
 * onRestoreInstanceState with a null bundle is what shows the first screen.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionFragment
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionFragment
import com.yandex.dalveto.androidapp.profile.presentation.registration.languages.RegistrationLanguagesSelectionFragment
import com.yandex.dalveto.androidapp.profile.presentation.registration.personal.PersonalDataFillingFragment
import com.yandex.dalveto.androidapp.profile.presentation.registration.termination.TerminationFragment
import com.yandex.dalveto.androidapp.survey.newbie.presentation.NewbieSurveyFragment
import auth.AuthServices

class RegistrationFlowRouter(authType: AuthServices.Method) : Router() {

    private var currentStep = INITIAL_STEP

    /**
     * Seeded only with the auth method. Each finishStep swaps it for the result of updateWith, and
     * later steps read their contracts and completion data from it.
     */
    private var state = RegistrationFlowState(authType)

    /**
     * The getter builds a new anonymous screen on every access, keyed by LoginActivity.TAG, so
     * that backTo-style lookups by key match the activity.
     */
    private val loginScreen: Screen
        get() = object : ActivityScreen {
            override val screenKey: String
                get() = LoginActivity.TAG

            override fun createIntent(context: Context): Intent =
                LoginActivity.getStartIntent(context)
        }

    private val mainScreen: Screen
        get() = object : ActivityScreen {
            override val screenKey: String
                get() = RootActivity::class.java.name

            override fun createIntent(context: Context): Intent =
                Intent(context, RootActivity::class.java)
        }

    override fun finishStep(result: Any) {
        // State must be updated before the next step is chosen, because COMPLETION decides between
        // NEWBIE_SURVEY and the end of the flow from the completion output stored in state.
        state = state.updateWith(result)
        // A null next step ends the flow. For example, finishing COMPLETION with
        // isShowNewbieSurvey false gives null, and the main screen replaces the current one.
        currentStep.getNextStep(state)?.let { nextStep ->
            currentStep = nextStep
            nextStep.navigateForward(this)
        } ?: run {
            replaceScreen(mainScreen)
        }
    }

    /**
     * Backward traces: COUNTRY goes to PERSONAL_DATA through backTo, and PERSONAL_DATA goes to
     * TERMINATION through its override. TERMINATION and NEWBIE_SURVEY have no previous step, so
     * exiting from them replaces the screen with login.
     */
    override fun flowExit() {
        currentStep.previousStep?.let { previousStep ->
            currentStep = previousStep
            previousStep.navigateBackward(this)
        } ?: run {
            replaceScreen(loginScreen)
        }
    }

    fun onRestoreInstanceState(bundle: Bundle?) {
        // A null bundle means a fresh start, so the initial step's screen is opened. A restored
        // bundle only reloads the fields and navigates nowhere.
        if (bundle == null) {
            navigateTo(currentStep.getScreen(state))
        } else {
            // If a key is absent, the current default is kept: PERSONAL_DATA for the step, or the
            // state built from authType.
            if (bundle.containsKey(KEY_STEP)) {
                currentStep = bundle.getSerializable(KEY_STEP) as Step
            }
            if (bundle.containsKey(KEY_STATE)) {
                // The !! throws if the key exists but holds no parcelable.
                state = bundle.getParcelable<RegistrationFlowState>(KEY_STATE)!!
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Step is an enum and therefore Serializable, which lets it go straight into the bundle.
        outState.putSerializable(KEY_STEP, currentStep)
        outState.putParcelable(KEY_STATE, state)
    }

    /**
     * A fixed chain: PERSONAL_DATA, COUNTRY, LANGUAGES, COMPLETION, then optionally NEWBIE_SURVEY.
     * TERMINATION is reachable only by going back from PERSONAL_DATA.
     */
    private enum class Step {
        TERMINATION {
            override val previousStep: Step? = null

            override fun getScreen(state: RegistrationFlowState): Screen =
                object : FragmentScreen {
                    override val screenKey: String
                        get() = TerminationFragment::class.java.name

                    override fun createFragment(factory: FragmentFactory): Fragment =
                        TerminationFragment.newIntance
                }

            // No step leads forward to TERMINATION, so its screen is never on the stack for the
            // default backTo to find. This step executes an Atop command with its screen instead.
            override fun navigateBackward(router: RegistrationFlowRouter) {
                val screen = getScreen(router.state)
                router.executeCommands(Atop(screen))
            }

            // Finishing TERMINATION has no successor, so finishStep sends the user to the main
            // screen.
            override fun getNextStep(state: RegistrationFlowState): Step? = null
        },
        PERSONAL_DATA {
            override val previousStep: Step = TERMINATION

            override fun getScreen(state: RegistrationFlowState): Screen =
                object : FragmentScreen {
                    override val screenKey: String
                        get() = PersonalDataFillingFragment::class.java.name

                    override fun createFragment(factory: FragmentFactory): Fragment =
                        PersonalDataFillingFragment.getNewInstance()
                }

            override fun getNextStep(state: RegistrationFlowState): Step = COUNTRY
        },
        COUNTRY {
            override val previousStep: Step = PERSONAL_DATA

            override fun getScreen(state: RegistrationFlowState): Screen =
                object : FragmentScreen {
                    override val screenKey: String
                        get() = CountrySelectionFragment::class.java.name

                    override fun createFragment(factory: FragmentFactory): Fragment =
                        CountrySelectionFragment.getNewInstance(state.countrySelectionContract)
                }

            override fun getNextStep(state: RegistrationFlowState): Step = LANGUAGES
        },
        LANGUAGES {
            override val previousStep: Step = COUNTRY

            override fun getScreen(state: RegistrationFlowState): Screen =
                object : FragmentScreen {
                    override val screenKey: String
                        get() = RegistrationLanguagesSelectionFragment::class.java.name

                    override fun createFragment(factory: FragmentFactory): Fragment =
                        RegistrationLanguagesSelectionFragment
                            .getNewInstance(state.languagesSelectionContract)
                }

            override fun getNextStep(state: RegistrationFlowState): Step = COMPLETION
        },
        COMPLETION {
            override val previousStep: Step = LANGUAGES

            override fun getScreen(state: RegistrationFlowState): Screen =
                object : FragmentScreen {
                    override val screenKey: String
                        get() = CompletionFragment::class.java.name

                    override fun createFragment(factory: FragmentFactory): Fragment =
                        CompletionFragment.getNewInstance(state.requireCompletionInput())
                }

            // The only branching step. requireCompletionOutput is read from the state that
            // finishStep has just updated with this step's result.
            override fun getNextStep(state: RegistrationFlowState): Step? =
                if (state.requireCompletionOutput().isShowNewbieSurvey) {
                    NEWBIE_SURVEY
                } else {
                    null
                }
        },
        NEWBIE_SURVEY {
            // Null here means that exiting the survey goes to login rather than back into
            // registration.
            override val previousStep: Step? = null

            override fun getScreen(state: RegistrationFlowState): Screen =
                object : FragmentScreen {
                    override val screenKey: String
                        get() = NewbieSurveyFragment::class.java.name

                    override fun createFragment(factory: FragmentFactory): Fragment =
                        NewbieSurveyFragment.getNewInstance()
                }

            override fun navigateForward(router: RegistrationFlowRouter) {
                // Replaces the whole stack with the survey as its root instead of pushing it, so
                // the earlier registration screens are not kept behind it.
                router.newRootScreen(getScreen(router.state))
            }

            override fun getNextStep(state: RegistrationFlowState): Step? = null
        };

        abstract val previousStep: Step?
        abstract fun getScreen(state: RegistrationFlowState): Screen
        abstract fun getNextStep(state: RegistrationFlowState): Step?

        open fun navigateForward(router: RegistrationFlowRouter) {
            // Default forward move: pushes the step's screen, built from the router's current
            // state.
            val screen = getScreen(router.state)
            router.navigateTo(screen)
        }

        open fun navigateBackward(router: RegistrationFlowRouter) {
            // Default backward move: returns to the existing screen with the same key, which was
            // pushed earlier on the way forward.
            val screen = getScreen(router.state)
            router.backTo(screen)
        }
    }

    companion object {
        /**
         * The flow starts at PERSONAL_DATA, not TERMINATION. That is why TERMINATION needs its own
         * backward navigation.
         */
        private val INITIAL_STEP = Step.PERSONAL_DATA

        /**
         * Bundle keys that pair onSaveInstanceState with onRestoreInstanceState.
         */
        private const val KEY_STEP = "registration_flow_step"

        private const val KEY_STATE = "registration_flow_state"
    }
}
