/*
 * Drives a two-step flow, language selection then completion, as a small state machine over the
 * Step enum. finishStep merges a step's result into LanguagesFlowState and moves forward. flowExit
 * moves one step back. Stepping past either end calls MainSmartRouter.back() and leaves the flow.
 * The host fragment must call onRestoreInstanceState when created and onSaveInstanceState when
 * saved, so the current step and state survive recreation.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion.CompletionFragment
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.selection.ProfileEditLanguagesSelectionFragment

class LanguagesFlowRouter(
    private val mainRouter: MainSmartRouter,
    initialState: LanguagesFlowState
) : Router(null) {

    companion object {
        private const val KEY_STEP = "languages_flow_step"
        private const val KEY_STATE = "languages_flow_state"
        private val INITIAL_STEP = Step.LANGUAGES
    }

    /**
     * Holds the flow state; the current screen is built from it.
     */
    private var state = initialState

    private var currentStep = INITIAL_STEP

    /**
     * Example: finishing LANGUAGES moves to COMPLETON and opens CompletionFragment with the
     * updated contract. Finishing COMPLETON has no next step, so the whole flow is left.
     */
    override fun finishStep(result: Any) {
        // Merged before choosing the next step, because getNextStep and the next screen both read
        // the updated state.
        state = state.updateWith(result)
        val nextStep = currentStep.getNextStep(state)
        if (nextStep != null) {
            currentStep = nextStep
            currentStep.navigateForward(this)
        } else {
            mainRouter.back()
        }
    }

    /**
     * From COMPLETON this returns to LANGUAGES; from LANGUAGES, which has no previous step, the
     * flow is closed.
     */
    override fun flowExit() {
        val prevStep = currentStep.getPreviousStep()
        if (prevStep != null) {
            currentStep = prevStep
            currentStep.navigateBackward(this)
        } else {
            mainRouter.back()
        }
    }

    /**
     * A null bundle means a fresh start, so the screen for INITIAL_STEP is opened. Otherwise
     * nothing is navigated, and each key is read only if present; a missing key keeps the
     * constructor value.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            navigateTo(currentStep.getScreen(state))
        } else {
            if (savedInstanceState.containsKey(KEY_STEP)) {
                currentStep = savedInstanceState.getSerializable(KEY_STEP) as Step
            }
            if (savedInstanceState.containsKey(KEY_STATE)) {
                // Throws if the key is present but maps to null.
                state = checkNotNull(savedInstanceState.getParcelable(KEY_STATE))
            }
        }
    }

    /**
     * Both keys are always written, so a later restore finds step and state together.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_STEP, currentStep)
        outState.putParcelable(KEY_STATE, state)
    }

    /**
     * Each step builds its screen from the state passed in and names its neighbours; screenKey is
     * the fragment's class name.
     */
    private enum class Step {
        LANGUAGES {
            override fun getScreen(state: LanguagesFlowState): Screen =

                object : FragmentScreen {
                    override val screenKey: String
                        get() = ProfileEditLanguagesSelectionFragment::class.java.name

                    override fun createFragment(factory: FragmentFactory): Fragment =
                        ProfileEditLanguagesSelectionFragment.getNewInstance(state.languagesSelectionContract)
                }

            override fun getNextStep(state: LanguagesFlowState): Step? = COMPLETON

            override fun getPreviousStep(): Step? = null

        },
        COMPLETON {
            override fun getScreen(state: LanguagesFlowState): Screen =
                object : FragmentScreen {
                    override fun createFragment(factory: FragmentFactory): Fragment {
                        return CompletionFragment.getNewInstance(state.languagesSelectionContract)
                    }

                    override val screenKey: String
                        get() = CompletionFragment::class.java.name
                }


            override fun getNextStep(state: LanguagesFlowState): Step? = null

            override fun getPreviousStep(): Step? =
                LANGUAGES

        };

        abstract fun getScreen(state: LanguagesFlowState): Screen

        abstract fun getNextStep(state: LanguagesFlowState): Step?

        abstract fun getPreviousStep(): Step?

        open fun navigateForward(router: LanguagesFlowRouter) {
            // Reads router.state at call time, after finishStep has already merged the result.
            router.navigateTo(getScreen(router.state))
        }

        open fun navigateBackward(router: LanguagesFlowRouter) {
            // backTo rewinds the stack to the screen with this key instead of building the screen
            // anew.
            router.backTo(getScreen(router.state))
        }
    }
}
