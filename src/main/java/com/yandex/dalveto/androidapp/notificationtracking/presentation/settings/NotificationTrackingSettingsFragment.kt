/*
 * Shows the screen where the user picks a notification tracking type for each app. The screen
 * works as an MVI view. Every user gesture (pull to refresh, list item callbacks, picker dialog
 * buttons) is pushed into the actions subject for the presenter. Each new SettingsState comes back
 * through render, which redraws the error text, refresh control, list, loading indicator and
 * picker dialog in turn. The typePickerDialog field is shared by showPickerDialog,
 * hidePickerDialog, the dialog's cancel listener and onDestroyView, and its null state decides
 * whether a new dialog is built.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType.DISABLED
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType.FULL
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType.HEADER
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType.POSTED_EVENT
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.LoadingErrorType.NO_APPS
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.LoadingErrorType.UNKNOWN
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction.AccessChangedAction
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction.LoadSettingsAction
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction.OpentNotificationAccessScreeen
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction.TypeSavingErrorViewedAction
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction.TypeSelectedAction
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction.TypeSelectionCanceledAction
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter.SettingsAdaper
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter.SettingsListItem
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.Consumer

import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_notification_tracking.*

class NotificationTrackingSettingsFragment : BaseWorkerFragment(),
        MviView<SettingsState, Any> {

    // This is the one outgoing stream of intents. A PublishSubject does not replay, so anything
    // emitted before the presenter subscribes is lost.
    override val actions: PublishSubject<SettingsAction> = PublishSubject.create()

    // Assigned in onCreate. If render reaches a saving error before then, reading it throws
    // UninitializedPropertyAccessException.
    private lateinit var errorHandlers: StandardErrorHandlers
    // A non-null value means a picker is on screen. Repeated renders then reuse it instead of
    // stacking new dialogs.
    private var typePickerDialog: DalvetoDialog? = null

    // Reads the adapter installed in initViews. Before that, the cast of a null adapter fails.
    private val settingsAdapter: SettingsAdaper
        get() = recyclerView.adapter as SettingsAdaper

    // Clearing the field lets the next non-null picker build a fresh dialog.
    private fun hidePickerDialog() {
        typePickerDialog?.dismiss()
        typePickerDialog = null
    }

    private fun initViews() {
        swipeRefreshLayout.setOnRefreshListener {
            actions.onNext(LoadSettingsAction)
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
            // A notification access item opens the system screen right away, and its action is
            // still forwarded to the presenter like every other item action.
            adapter = SettingsAdaper() {
                if (it is OpentNotificationAccessScreeen) {
                    openNotificationAccessSettingsScreen()
                }
                actions.onNext(it)
            }
        }
    }

    // Access counts as granted only when this app's package is among the system's enabled
    // notification listener packages.
    private fun isNotificationListenerAccessGranted(): Boolean {
        val enabledListeners = NotificationManagerCompat.getEnabledListenerPackages(requireContext())
        return enabledListeners.contains(requireContext().packageName)
    }

    private fun openNotificationAccessSettingsScreen() {
        val intent = Intent()
        // The public constant is missing on older SDKs, so its raw value is used there
        val action = if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
        } else {
            Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
        }
        intent.action = action
        startActivity(intent)
    }

    private fun renderLoading(active: Boolean) {
        if (active) {
            loadingView.show()
        } else {
            loadingView.hide()
        }
    }

    private fun renderPicker(typePicker: TrackingTypePicker?) {
        if (typePicker != null) {
            showPickerDialog(typePicker)
        } else {
            hidePickerDialog()
        }
    }

    // render passes true when there is no loading error. When false, the old items are kept but
    // the list is hidden.
    private fun renderSettings(accessGranted: Boolean, listItems: List<SettingsListItem>) {
        if (accessGranted) {
            settingsAdapter.submitList(listItems)
        }
        val visibility = if (accessGranted) View.VISIBLE else View.GONE
        // The visibility is written only on change, since render runs for every state.
        if (recyclerView.visibility != visibility) {
            recyclerView.visibility = visibility
        }
    }

    // A null error hides the view but leaves its last text in place.
    private fun renderSettingsLoadingError(error: LoadingErrorViewModel?) {
        if (error != null) {
            val errorMessage = resolveLoadingErrorText(error.type)
            if (textViewSettingsError.text != errorMessage) {
                textViewSettingsError.text = errorMessage
            }
        }
        val visibility = if (error != null) View.VISIBLE else View.GONE
        if (textViewSettingsError.visibility != visibility) {
            textViewSettingsError.visibility = visibility
        }
    }

    // Any render ends a running refresh spinner. Pull to refresh is enabled only while a loading
    // error is shown, so retry is offered only from the error state.
    private fun renderSwipeRefreshLayout(loadError: Boolean) {
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
        val enable = loadError
        if (swipeRefreshLayout.isEnabled != enable) {
            swipeRefreshLayout.isEnabled = enable
        }
    }

    // The error goes to the standard handler, and then the presenter is told it was viewed. Until
    // a state without the error arrives, each render calls the handler again.
    private fun renderTypeSavingError(error: Throwable?) {
        error?.let {
            errorHandlers.handleUnknown(DalvetoAppException.cast(it))
            actions.onNext(TypeSavingErrorViewedAction)
        }
    }

    // NO_APPS shows the empty app list message, and UNKNOWN shows the generic error.
    private fun resolveLoadingErrorText(type: LoadingErrorType) = when (type) {
        NO_APPS -> R.string.notification_tracking_empty_app_list
        UNKNOWN -> R.string.error_unknown
    }.let(this::getString)

    // Labels follow TrackingType.values() declaration order. The chooser's selected index and the
    // lookup in showPickerDialog both use each type's order, so they line up only if order equals
    // that position.
    private fun resolveTrackingTypes(): List<String> {
        return TrackingType.values().map {
            when (it) {
                FULL -> R.string.notification_tracking_type_full
                HEADER -> R.string.notification_tracking_type_header
                POSTED_EVENT -> R.string.notification_tracking_type_posted
                DISABLED -> R.string.notification_tracking_type_disabled
            }
        }.map(this::getString)
    }

    // If a dialog already exists it is kept as is, so title and preselection come from the picker
    // that first built it.
    private fun showPickerDialog(picker: TrackingTypePicker) {
        typePickerDialog = typePickerDialog
                ?: DalvetoDialog.Builder()
                        .setTitle(picker.setting.name)
                        .setPositiveButtonWithChoice(R.string.dialog_save_button, resolveTrackingTypes(), picker.setting.trackingType.order, Consumer {
                            val packageName = picker.setting.packageName
                            // The chosen index is mapped back to the type with that order. For
                            // example, index 1 gives the type whose order is 1. first throws if no
                            // type has that order.
                            val trackingType = TrackingType.values().first { type -> type.order == it }
                            actions.onNext(TypeSelectedAction(packageName, trackingType))
                        })
                        .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
                            actions.onNext(TypeSelectionCanceledAction)
                        })
                        .setDismissOnButtonClick(false)
                        .setOnCancelListener(DialogInterface.OnCancelListener { dialogInterface ->
                            typePickerDialog = null
                            // A cancel by back press or outside tap has already closed the dialog,
                            // so only the field is cleared. The presenter then gets the same
                            // action as the cancel button sends.
                            actions.onNext(TypeSelectionCanceledAction)
                        })
                        .build(requireContext())
                        .apply { show() }
    }

    // Only delegates to the base class. Events of any type reach it.
    override fun handle(event: Any) {
        super.handle(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Error handlers are created before dependencies are set up, so they exist before any
        // state can be rendered.
        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.create(this))
        setupDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_tracking, container, false)
    }

    // The dialog is dismissed together with the view. Resetting the field makes a recreated view
    // build a new dialog.
    override fun onDestroyView() {
        super.onDestroyView()
        hidePickerDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    // The presenter is obtained through ViewModelProvider scoped to this fragment, so it is kept
    // across configuration changes. The observer ties presenter and view to the lifecycle. Its
    // callback checks listener access again each time it runs and reports it as
    // AccessChangedAction.
    override fun setupWithInjections(injector: WorkerComponent) {
        val component = injector.notificationTrackingSettingsComponentBuilder()
                .build()
                .viewModelFactory()
        val presenter = ViewModelProvider(this, component)
                .get(SettingsPresenter::class.java)
        val observer = MviLifecycleObserver(
                presenter, this, {
                    actions.onNext(AccessChangedAction(isNotificationListenerAccessGranted()))
                }
        )
        lifecycle.addObserver(observer)
    }

    // The loading error drives three parts. For example, a NO_APPS error shows the empty app list
    // text, enables pull to refresh and hides the list. With no error, refresh is disabled and the
    // list shows state.listItems. The picker is handled last.
    override fun render(state: SettingsState) {
        renderTypeSavingError(state.typeSavingError)
        renderSettingsLoadingError(state.settingsLoadingError)
        val settingsLoadError = state.settingsLoadingError != null
        renderSwipeRefreshLayout(settingsLoadError)
        renderSettings(!settingsLoadError, state.listItems)
        renderLoading(state.loading)
        renderPicker(state.typePicker)
    }

    companion object {

        /**
         * The getter builds a new fragment on every access.
         */
        @JvmStatic
        internal val newInstance: NotificationTrackingSettingsFragment
            get() = NotificationTrackingSettingsFragment()
    }
}
