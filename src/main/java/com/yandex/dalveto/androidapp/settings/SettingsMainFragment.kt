/*
 * Settings screen driven by an MVI loop. Taps from list rows and announcement cards become
 * SettingsAction values pushed into the actions relay. A SettingsPresenter, taken from a
 * ViewModelProvider, is tied to this view and the fragment lifecycle by MviLifecycleObserver.
 * render receives each SettingsState as a full AdapterItem list, and handle routes each
 * SettingsEvent to an error handler. The presenter is wired in onPreCreate through the injected
 * WorkerComponent, and the single long-lived adapter is attached to the RecyclerView in
 * onViewCreated.
 */
package com.yandex.dalveto.androidapp.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.DefaultAdapterDelegate
import com.yandex.crowd.core.adapterdelegates.createDelegationAdapter
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.MainContentFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list.ThickCardAnnouncementViewAdapterDelegate
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.resources.EditWorkerView
import com.yandex.dalveto.androidapp.resources.OnSyncFailConsumer
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsAction
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsEvent
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsPresenter
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsState
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.CategoryViewAdapterDelegate
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.ClearPhotosViewAdapterDelegate
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.DocumentsViewAdapterDelegate
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.ProfileViewAdapterDelegate
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.RoutingViewAdapterDelegate
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.SwitchAdapterDelegate
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.TaxViewAdapterDelegate
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.WarningViewAdapterDelegate
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as ToastMessages
import com.jakewharton.rxrelay2.PublishRelay

class SettingsMainFragment : MainContentFragment(),
    EditWorkerView,
    MviView<SettingsState, SettingsEvent> {

    /**
     * PublishRelay sends each action only to subscribers present at the moment of accept and never
     * errors or completes. Actions accepted while nothing is subscribed are dropped.
     */
    override val actions: PublishRelay<SettingsAction> = PublishRelay.create()

    override fun createStandardErrorView(): StandardErrorsView {
        return SimpleStandardErrorsView.createNotNull(this)
    }

    /**
     * Every row delegate that reports user input shares this listener, so all of them feed the
     * same relay.
     */
    private val userInteractionListener: (SettingsAction.UserInteraction) -> Unit = {
        actions.accept(it)
    }

    /**
     * The adapter is built when the fragment is constructed and kept for its whole life, so the
     * same instance is reattached when the view is recreated. The announcement delegate gets two
     * callbacks: one copies the four tap fields into AnnouncementClick, and the other reports a
     * displayed card by id and type as AnnouncementWasShown.
     */
    private val adapter = createDelegationAdapter(
        DefaultAdapterDelegate(),
        SwitchAdapterDelegate(userInteractionListener),
        ProfileViewAdapterDelegate(),
        ClearPhotosViewAdapterDelegate(),
        CategoryViewAdapterDelegate(),
        RoutingViewAdapterDelegate(userInteractionListener),
        DocumentsViewAdapterDelegate(userInteractionListener),
        TaxViewAdapterDelegate(userInteractionListener),
        WarningViewAdapterDelegate(userInteractionListener),
        ThickCardAnnouncementViewAdapterDelegate(
            { tapAction: AnnouncementActionControlClickAction ->
                actions.accept(
                    SettingsAction.UserInteraction.AnnouncementClick(
                        announcementId = tapAction.announcementId,
                        actionUrl = tapAction.actionUrl,
                        shouldHideAnnouncementAfterTap = tapAction.shouldHideAnnouncementAfterTap,
                        type = tapAction.type,
                    )
                )
            },
            { id: String, type: RemoteAnnouncementType ->
                actions.accept(
                    SettingsAction.UserInteraction.AnnouncementWasShown(
                        announcementId = id,
                        type = type,
                    )
                )
            },
        )
    )

    /**
     * submitList replaces the displayed contents with the given list; the adapter decides how rows
     * are updated.
     */
    private fun renderItems(items: List<AdapterItem>) {
        adapter.submitList(items)
    }

    /**
     * Lazy, so createStandardErrorView, which takes this fragment, runs on the first error and not
     * during construction.
     */
    private val errorHandlers: StandardErrorHandlers by lazy {
        StandardErrorHandlers(createStandardErrorView())
    }

    /**
     * Lazy for the same reason, so the consumer is created on the first profile sync failure.
     */
    private val syncErrorHandler by lazy {
        OnSyncFailConsumer.create(this)
    }

    override fun getTitle() = getString(R.string.settings)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }

    /**
     * The base class supplies the WorkerComponent here, and the presenter is set up from it before
     * the view is created.
     */
    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)
        setupWithInjections(injector)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setHasFixedSize tells RecyclerView that item changes do not change its own size, so it
        // can skip measuring itself on updates.
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@SettingsMainFragment.context)
            adapter = this@SettingsMainFragment.adapter
            setHasFixedSize(true)
        }
    }

    /**
     * A fragment-scoped ViewModelProvider hands back the stored SettingsPresenter when one exists,
     * for example after a configuration change. The factory from a freshly built settings
     * component is used only when no instance is stored.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        val presenter = ViewModelProvider(
            this,
            injector.settingsComponentBuilder().build().viewModelFactory(),
        )
            .get(SettingsPresenter::class.java)

        // Each call registers a new observer, so this must run once per fragment instance to avoid
        // binding the presenter twice.
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    /**
     * requireContext throws if the fragment is not attached, so this must be called only while it
     * is attached.
     */
    override fun showToast(resId: Int) {
        ToastMessages.show(requireContext(), resId)
    }

    /**
     * Reading checkRemainingBranches makes the when an expression, so it must cover every
     * SettingsEvent case. A new case fails to compile until a branch is added here. General errors
     * go to the standard handlers with ACHIEVEMENTS_OVERVIEW_ERROR as the code.
     */
    override fun handle(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.Error -> errorHandlers.handle(
                event.error,
                SandboxErrorCode.ACHIEVEMENTS_OVERVIEW_ERROR
            )
            is SettingsEvent.ProfileSyncError -> syncErrorHandler.accept(event.error)
        }.checkRemainingBranches
    }

    /**
     * Each state carries the whole item list, and it replaces the previous list rather than
     * updating single rows.
     */
    override fun render(state: SettingsState) {
        renderItems(state.items)
    }
}
