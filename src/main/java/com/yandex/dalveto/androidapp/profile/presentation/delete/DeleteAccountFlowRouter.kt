/*
 * Runs the delete-account flow as a fixed chain of three steps, SURVEY, CONFIRMATION and WAITIING,
 * and builds each step's fragment screen from the accumulated DeleteAccountState. finishStep folds
 * a step's result into the state and moves forward, while flowExit moves back. At either end of
 * the chain, control passes to mainRouter. The current step and the state are the router's only
 * mutable data: onSaveInstanceState writes both to a Bundle, and onRestoreInstanceState reads them
 * back or, given null, opens the first screen.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete

import android.os.Bundle
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation.DeleteAccountConfirmationFragment
import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyFragment
import com.yandex.dalveto.androidapp.profile.presentation.delete.waiting.DeleteAccountWaitingFragment

class DeleteAccountFlowRouter(private val mainRouter: MainSmartRouter,
) : Router(null) {

    /**
     * Each step points to its neighbours, and a null next or previous step marks an end of the
     * chain, which the router treats as leaving the flow.
     */
    enum class Step {
        SURVEY {
            override fun getScreen(state: DeleteAccountState): Screen = object : FragmentScreen {
                // Each screen is keyed by its fragment class name, so each step has its own key.
                override val screenKey: String
                    get() = DeleteAccountSurveyFragment::class.java.name

                override fun createFragment(factory: androidx.fragment.app.FragmentFactory): androidx.fragment.app.Fragment {
                    return DeleteAccountSurveyFragment.newInstance
                }
            }

            override fun getNextStep(): Step = CONFIRMATION

            override fun getPreviousStep(): Step? = null
        },
        CONFIRMATION {
            override fun getScreen(state: DeleteAccountState): Screen = object : FragmentScreen {
                override val screenKey: String
                    get() = DeleteAccountConfirmationFragment::class.java.name

                override fun createFragment(factory: androidx.fragment.app.FragmentFactory): androidx.fragment.app.Fragment {
                    // This is the only screen that reads the state: it gets the comment and
                    // reasons that finishStep stored before calling getScreen.
                    return DeleteAccountConfirmationFragment.getNewInstance(
                        state.userComment,
                        state.reasons,
                    )
                }
            }

            override fun getNextStep(): Step = WAITIING

            override fun getPreviousStep(): Step = SURVEY
        },
        WAITIING {
            override fun getScreen(state: DeleteAccountState): Screen = object : FragmentScreen {
                override val screenKey: String
                    get() = DeleteAccountWaitingFragment::class.java.name

                override fun createFragment(factory: androidx.fragment.app.FragmentFactory): androidx.fragment.app.Fragment {
                    return DeleteAccountWaitingFragment.getNewInstance()
                }
            }

            override fun getNextStep(): Step? = null

            override fun getPreviousStep(): Step = CONFIRMATION
        },
        ;

        abstract fun getScreen(state: DeleteAccountState): Screen

        abstract fun getNextStep(): Step?

        abstract fun getPreviousStep(): Step?
    }

    companion object {
        /**
         * These Bundle keys are shared by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val KEY_STEP = "delete_account_flow_step"
        private const val KEY_STATE = "delete_account_flow_state"
        private val INITIAL_STEP = Step.SURVEY
    }

    private var state: DeleteAccountState = DeleteAccountState()
    private var currentStep: Step = INITIAL_STEP

    /**
     * Example: from SURVEY with a DeleteAccountSurveyState result, the state takes its comment and
     * reasons, currentStep becomes CONFIRMATION, and that screen opens; from WAITIING there is no
     * next step, so the login screen opens instead.
     */
    override fun finishStep(result: Any) {
        // The state is updated first because getScreen captures whatever state it is given.
        state = state.updateWith(result)
        val nextStep = currentStep.getNextStep()
        if (nextStep != null) {
            currentStep = nextStep
            navigateTo(nextStep.getScreen(state))
        } else {
            // The flow is over: the account is gone, so go back to login
            mainRouter.navigateTo(DalvetoScreen.LoginScreen)
        }
    }

    /**
     * From SURVEY, which has no previous step, mainRouter.back() leaves the flow. The state is not
     * cleared, so a step reopened later still sees the earlier answers.
     */
    override fun flowExit() {
        val prevStep = currentStep.getPreviousStep()
        if (prevStep != null) {
            currentStep = prevStep
            backTo(prevStep.getScreen(state))
        } else {
            mainRouter.back()
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // A null Bundle means a fresh start, so the current step's screen opens; on a new
            // router that is SURVEY with empty state.
            navigateTo(currentStep.getScreen(state))
        } else {
            // On restore no screen is opened. Each value is taken back only if its key is present;
            // otherwise the current value stays.
            if (savedInstanceState.containsKey(KEY_STEP)) {
                currentStep = savedInstanceState.getSerializable(KEY_STEP) as Step
            }
            if (savedInstanceState.containsKey(KEY_STATE)) {
                state = savedInstanceState.getParcelable(KEY_STATE)!!
            }
        }
    }

    /**
     * Step is an enum, so it can be stored as a Serializable.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_STEP, currentStep)
        outState.putParcelable(KEY_STATE, state)
    }
}
