/*
 * Shows the delete-account survey, a set of reason tiles plus a free-text comment and a continue
 * button. User input becomes DeleteAccountSurveyAction events on the actions relay, and render
 * draws DeleteAccountSurveyState back onto the tiles view. onCreate injects dependencies, obtains
 * the presenter and binds it to the lifecycle through MviLifecycleObserver. A separate toolbar
 * with a back button is inflated alongside the content but attached to the hosting activity only
 * between onStart and onStop.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewcache.ViewCache
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackTilesView
import com.yandex.dalveto.androidapp.profile.di.delete.survey.DaggerDeleteAccountSurveyComponent
import com.yandex.dalveto.androidapp.profile.di.delete.survey.DeleteAccountSurveyDependencies
import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import ya.DependencyLocator
import javax.inject.Inject
import views.hideKeyboard
import relay.ActionRelay
import reporting.ErrorReporter

class DeleteAccountSurveyFragment : Fragment(), MviView<DeleteAccountSurveyState, Unit> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Views only emit actions here; they never change state directly.
     */
    override val actions: ActionRelay<DeleteAccountSurveyAction> = ActionRelay.create()

    private val views = ViewCache()

    private val btnNavigateBack: ImageButton
        get() = views[R.id.toolbar_back_button] as ImageButton

    private val vgContent: ViewGroup
        get() = views[R.id.vg_delete_account_survey] as ViewGroup

    private val vgToolbar: ViewGroup
        get() = views[R.id.vg_toolbar] as ViewGroup

    private val btnContinue: Button
        get() = views[R.id.btn_continue] as Button

    private val ftvSurvey: FeedbackTilesView
        get() = views[R.id.ftv_survey] as FeedbackTilesView

    companion object {

        /**
         * A property rather than a function, so each access creates a new fragment.
         */
        val newInstance: DeleteAccountSurveyFragment
            get() = DeleteAccountSurveyFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; viewModelFactory is lateinit and must be injected before the
        // presenter lookup inside setupDependencies.
        setupDependencies()

        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment is being recreated, so the event is reported only
        // on the first creation.
        if (savedInstanceState == null) {
            ErrorReporter.report("run_delete_account_survey")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The toolbar is inflated without a parent and kept only in the cache, because it is
        // attached to the activity later rather than to this fragment's hierarchy.
        inflater.inflate(R.layout.navigation_bar_layout, container, false).also {
            injectToolbarViews(it)
            initToolbarViews()
        }

        inflater.inflate(R.layout.fragment_delete_account_survey, container, false).also {
            injectContentViews(it)
            initContentViews()
        }

        // Only the content root becomes the fragment's view; the toolbar root is not returned.
        return vgContent
    }

    /**
     * Drops the cached view references so they do not outlive the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        views.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onStart() {
        super.onStart()
        requireActivity().also {
            if (it is SwitcheableToolbarView) {
                // Attaches the toolbar only if the activity supports custom toolbars; onStop
                // removes it again, keeping the pair balanced.
                it.addCustomToolbarView(vgToolbar, false)
            }
        }
    }

    override fun onStop() {
        requireActivity().also {
            if (it is SwitcheableToolbarView) {
                it.removeCustomToolbarView(vgToolbar)
            }
        }
        super.onStop()
    }

    override fun render(state: DeleteAccountSurveyState) {
        // Reasons are compared by persistenceValue, the same string used as the tile name in
        // initContentViews. For example, two selected reasons produce a two-element set of their
        // persistence strings, and the tiles with those names are shown as switched on.
        val reasonsStrings = state.selectedReasons.map { it.persistenceValue }.toSet()
        renderTiles(reasonsStrings)
        renderComment(state.commentText)
    }

    private fun injectToolbarViews(rootView: View) {
        views.put(R.id.vg_toolbar, rootView)
        views.put(R.id.toolbar_back_button, rootView.findViewById(R.id.toolbar_back_button))
    }

    private fun injectContentViews(rootView: View) {
        views.put(R.id.vg_delete_account_survey, rootView)
        views.put(R.id.btn_continue, rootView.findViewById(R.id.btn_continue))
        views.put(R.id.ftv_survey, rootView.findViewById(R.id.ftv_survey))
        views.put(R.id.vg_delete_account_survey, rootView.findViewById(R.id.vg_delete_account_survey))
    }

    private fun initToolbarViews() {
        btnNavigateBack.setImageResource(R.drawable.navigation_arrow)
        btnNavigateBack.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun initContentViews() {
        btnContinue.setOnClickListener { actions.accept(DeleteAccountSurveyAction.UiEvent.NextClicked) }
        ftvSurvey.setOnEditTextChange { text ->
            actions.accept(DeleteAccountSurveyAction.UiEvent.CommentChanged(text))
        }
        ftvSurvey.setOnSwitchableButtonToggleListener { tile, enabled ->
            actions.accept(DeleteAccountSurveyAction.UiEvent.TileToggled(tile, enabled))
        }
        // Builds one tile for every DeleteAccountReason, named by its persistenceValue, so
        // TileToggled carries that string back as its name.
        ftvSurvey.updateTiles(DeleteAccountReason.values().map { ComplaintTile(it.tileRes, it.persistenceValue) })
    }

    private fun renderComment(comment: String) {
        ftvSurvey.updateUserFeedback(comment)
    }

    private fun renderTiles(tiles: Set<String>) {
        ftvSurvey.updateSwitchableButtons(tiles)
    }

    private fun setupDependencies() {
        DaggerDeleteAccountSurveyComponent.builder()
            .deleteAccountSurveyDependencies(
                DependencyLocator.findDependencies(this, DeleteAccountSurveyDependencies::class.java)
            )
            .build()
            .inject(this)

        // Scoped to this fragment through ViewModelProvider, so the same presenter instance
        // survives recreation. The observer links it and this MviView to the fragment lifecycle.
        ViewModelProvider(this, viewModelFactory).get(DeleteAccountSurveyPresenter::class.java).also {
            MviLifecycleObserver(it, this).also(lifecycle::addObserver)
        }
    }
}
