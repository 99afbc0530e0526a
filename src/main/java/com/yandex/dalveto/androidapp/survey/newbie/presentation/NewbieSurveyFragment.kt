/*
 * Hosts the newbie survey screen. Its outdoor, indoor and all-tasks controls, and the back key,
 * push actions into a relay instead of acting directly. On create, the presenter is taken from the
 * survey subcomponent's ViewModel factory and joined to this view through an MVI lifecycle
 * observer. Events coming back either finish the activity or open the root activity and then
 * finish. The action bar is shown from start to stop and hidden after stop.
 */
package com.yandex.dalveto.androidapp.survey.newbie.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent

import relay.ActionRelay

class NewbieSurveyFragment : BaseWorkerFragment(), MviView<Any, NewbieSurveyEvent>, BackPressHandler {

    private lateinit var linearIndoor: LinearLayout

    private lateinit var linearOutdoor: LinearLayout

    private lateinit var btnAll: Button

    /**
     * Every click listener and the back handler push into this relay, so the presenter decides
     * what each input does.
     */
    override val actions = ActionRelay.create<NewbieSurveyAction>()
    private var rootView: View? = null


    /**
     * These listeners must be set after injectViews, because the lateinit fields are read here.
     */
    private fun initViews() {
        linearOutdoor.setOnClickListener {
            actions.accept(NewbieSurveyAction.OutdoorTasksPressed)
        }
        linearIndoor.setOnClickListener {
            actions.accept(NewbieSurveyAction.IndoorTasksPressed)
        }
        btnAll.setOnClickListener {
            actions.accept(NewbieSurveyAction.AllTasksPressed)
        }
    }

    private fun injectViews(view: View) {

        linearOutdoor = view.findViewById(R.id.outdoorTasks)
        linearIndoor = view.findViewById(R.id.indoorTasks)
        btnAll = view.findViewById(R.id.allTasks)
    }

    /**
     * Returning true consumes the back press. Leaving the screen happens only if the presenter
     * answers with an event.
     */
    override fun handleOnBackPressed(): Boolean {
        actions.accept(NewbieSurveyAction.OnBackPressed)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // Wiring happens in onCreate, so the presenter is attached before any view exists.
        setupWithInjections(injector)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout is bound and given its listeners before it is returned.
        return rootView ?: inflater.inflate(R.layout.fragment_newbie_survey, container, false)
            .also { view ->
                injectViews(view)
                initViews()
            }
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.show()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // A new survey subcomponent is built from the worker component on each call.
        // ViewModelProvider scoped to this fragment still returns the same presenter instance.
        val builder = injector.newbieSurveyComponentBuilder().let { it.build() }
        val factory = builder.viewModelFactory()
        val viewModel = ViewModelProvider(this, factory).get(NewbieSurveyPresenter::class.java)
        lifecycle.addObserver(MviLifecycleObserver(viewModel, this))
    }

    /**
     * State is ignored; the screen reacts only to events.
     */
    override fun render(state: Any) { }

    override fun handle(event: NewbieSurveyEvent) = when(event) {
        // The root activity is started before this activity finishes, so the survey does not stay
        // in the back stack.
        NewbieSurveyEvent.NavigateToMainScreen -> startActivity(Intent(requireContext(), RootActivity::class.java)).also {
            requireActivity().finish()
        }
        NewbieSurveyEvent.Exit -> requireActivity().finish()
    }.checkRemainingBranches


    companion object {
        fun getNewInstance(): NewbieSurveyFragment {
            return NewbieSurveyFragment()
        }
    }
}
