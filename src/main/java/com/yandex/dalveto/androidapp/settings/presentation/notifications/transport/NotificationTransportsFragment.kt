/*
 * Hosts the transport settings screen for one network notification. The notification arrives
 * through the arguments Bundle built by getNewInstance, or through saved state after recreation.
 * onCreate reads it and builds the presenter, and onViewCreated then wires the adapter's switch
 * callback to that presenter, so onCreate must complete first. Back presses, loading state, the
 * saved toast and finishing with a result or cancel all pass between the presenter and the hosting
 * activity through the NotificationTransportsView methods.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.NotificationTransportsLayoutBinding
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification.NetworkNotification

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as ToastMessages

class NotificationTransportsFragment :
    ConcreteActivityBaseWorkerFragment<NotificationTransportsActivity>(),
    NotificationTransportsView,
    BackPressHandler {

    companion object {
        private const val NOTIFICATION_EXTRA: String = "notification-extra"

        fun getNewInstance(notification: NetworkNotification): NotificationTransportsFragment {
            return NotificationTransportsFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(NOTIFICATION_EXTRA, notification)
                arguments = bundle
            }
        }
    }

    private var _binding: NotificationTransportsLayoutBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var notification: NetworkNotification

    private lateinit var presenter: NotificationTransportsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.notification_transports_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = NotificationTransportsLayoutBinding.bind(view)
        // Relies on presenter having been assigned in onCreate via setupWithInjections.
        val adapter = NotificationTransportsAdapter(presenter::onNotificationTransportChanged)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addItemDecoration(
                DividerItemDecoration(
                    it.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        // Rows are filled from the notification snapshot passed in, not from any pending changes
        // held by the presenter's model.
        adapter.setDataNetworkNotification(notification.transports)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        presenter = NotificationTransportsPresenterImpl(this, injector, notification)
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // Saved state takes precedence, and onSaveInstanceState writes the same key, so a
        // recreated fragment restores the notification it last held.
        val incomingBundle = savedInstanceState ?: arguments
        val parcelable = incomingBundle?.getParcelable<NetworkNotification>(NOTIFICATION_EXTRA)
        if (parcelable != null) {
            notification = parcelable
            setupWithInjections(injector)
            return
        }
        // Without a notification the screen cannot work, so the activity is asked to cancel with
        // force set to false.
        finishWithCancel(false)
    }

    override fun getStandardErrorsView(): StandardErrorsView {
        return SimpleStandardErrorsView.createNotNull(this)
    }

    override fun disableUI() {
        binding.loadingView.show()
    }

    override fun enableUI() {
        binding.loadingView.hide()
    }

    override fun finishWithCancel(force: Boolean) {
        requireTypedActivity().finishWithCancel(force)
    }

    override fun finishWithResult(notification: Notification) {
        requireTypedActivity().finishWithResult(notification)
    }

    override fun showTransportsSavedToast() {
        ToastMessages.showToast(
            requireContext(),
            R.string.notification_transports_save_success
        )
    }

    override fun handleOnBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always consumes the back press; leaving the screen is left to the presenter.
        return true
    }

    override fun onDestroyView() {
        // The presenter is torn down while the binding is still set, and only then is the binding
        // released.
        presenter.onDestroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the notification under the same key that onCreate reads from savedInstanceState.
        outState.putParcelable(NOTIFICATION_EXTRA, notification)
        super.onSaveInstanceState(outState)
    }
}
