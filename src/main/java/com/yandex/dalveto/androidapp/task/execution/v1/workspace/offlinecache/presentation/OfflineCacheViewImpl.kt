/*
 * Binds a circular progress button and confirmation dialogs for offline map region downloads to an
 * MVI loop. User input (button clicks, dialog choices, finished camera moves) goes into one
 * PublishSubject, which is merged with map supplier updates into the single actions stream. In the
 * other direction, render draws the button from the state's region and shows or dismisses the
 * confirmation dialog, while handle turns one-off events into toasts. The only mutable state is
 * the dialog currently on screen, which render keeps in step with the state's confirmation.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

import io.reactivex.Observable
import android.content.Context
import android.content.DialogInterface
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import io.reactivex.subjects.PublishSubject
import cd.Toaster
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.design.view.CircularProgressButton
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.entities.RegionOutput
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.ConfirmationType.START_DOWNLOAD_CELLULAR
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.ConfirmationType.START_DOWNLOAD_WIFI
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.ConfirmationType.STOP_DOWNLOAD
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.NotificationType.DOWNLOAD_FAILED
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.NotificationType.DOWNLOAD_SUCCESS
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.NotificationType.NOT_ENOUGH_SPACE
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.NotificationType.NO_CONNECTION
import fe.RegionState
import fe.RegionState.DOWNLOADING
import wd.CameraListener
import ve.MapSupplier as MapSupplierUpdate

class OfflineCacheViewImpl(
    private val button: CircularProgressButton,
    mapSupplierUpdates: Observable<MapSupplierUpdate>
) : MviView<OfflineCacheState, OfflineCacheEvent> {

    /**
     * Each supplier update becomes a MapSupplierChanged wish; this stream bypasses subject and is
     * merged into actions below.
     */
    private val mapSupplierChangeActions: Observable<OfflineCacheAction.Wish.MapSupplierChanged> =
        mapSupplierUpdates
            .map(OfflineCacheAction.Wish::MapSupplierChanged)

    val cameraListener by lazy {
        // Only finished camera moves emit a wish, so intermediate positions during a gesture
        // produce no actions.
        CameraListener { cameraPosition, _, finished ->
            if (finished) {
                subject.onNext(OfflineCacheAction.Wish.ChangeCameraPosition(cameraPosition))
            }
        }
    }

    /**
     * A region in any other state hides the button in renderButton.
     */
    private val visibleRegionStates: Set<RegionState> by lazy {
        setOf(
            RegionState.CAN_BE_DOWNLOADED,
            RegionState.DOWNLOADING,
            RegionState.PAUSED
        )
    }

    private val context: Context
        get() = button.context

    /**
     * Being a PublishSubject, it drops wishes pushed before actions has a subscriber.
     */
    private val subject = PublishSubject.create<OfflineCacheAction>()
    /**
     * The dialog currently shown, or null; only renderConfirmation assigns it.
     */
    private var confirmationDialog: DalvetoDialog? = null

    /**
     * subject must be declared above this property, because initialisers run top to bottom and
     * mergeWith would otherwise receive null.
     */
    override val actions: Observable<OfflineCacheAction> =
        subject
            .mergeWith(mapSupplierChangeActions)

    init {
        // The same wish is sent whatever the region's state, so the click itself carries no
        // start-or-stop decision.
        button.setOnClickListener {
            subject.onNext(OfflineCacheAction.Wish.DownloadRegion)
        }
    }

    /**
     * With dismiss-on-click off, the dialog stays open after a press until a state without a
     * confirmation arrives; cancelling by back or outside tap counts as a rejection.
     */
    private fun createConfirmStartDialog(region: RegionOutput, content: String): DalvetoDialog {
        return DalvetoDialog.Builder()
            .setTitle(makeRegionTitle(region))
            .setContent(content)
            .setDismissOnButtonClick(false)
            .setPositiveButton(R.string.offline_region_download_ok_button) { _: DialogInterface, _: Int ->
                subject.onNext(OfflineCacheAction.Wish.ConfirmDownloadStart)
            }
            .setNegativeButton(R.string.core_ui___cancel) { _: DialogInterface, _: Int ->
                subject.onNext(OfflineCacheAction.Wish.RejectDownloadStart)
            }
            .setOnCancelListener {
                subject.onNext(OfflineCacheAction.Wish.RejectDownloadStart)
            }
            .build(context)
    }

    private fun createConfirmStopDialog(region: RegionOutput): DalvetoDialog {
        return DalvetoDialog.Builder()
            .setTitle(makeRegionTitle(region))
            .setContent(R.string.offline_region_stop_download_message)
            .setDismissOnButtonClick(false)
            .setPositiveButton(R.string.core_ui___cancel) { _: DialogInterface, _: Int ->
                subject.onNext(OfflineCacheAction.Wish.ConfirmDownloadStop)
            }
            .setNegativeButton(R.string.offline_region_stop_download_cancel_button) { _: DialogInterface, _: Int ->
                subject.onNext(OfflineCacheAction.Wish.RejectDownloadStop)
            }
            .setOnCancelListener {
                subject.onNext(OfflineCacheAction.Wish.RejectDownloadStop)
            }
            .build(context)
    }

    /**
     * The when is an expression over the enum, so a new ConfirmationType will not compile without
     * a branch here.
     */
    private fun createConfirmationDialog(confirmation: ConfirmationViewModel): DalvetoDialog =
        when (confirmation.type) {
            START_DOWNLOAD_WIFI -> {
                val region = confirmation.region
                val content =
                    context.getString(R.string.offline_region_download_wrong_region_message)
                createConfirmStartDialog(region, content)
            }
            START_DOWNLOAD_CELLULAR -> {
                val region = confirmation.region
                // The cellular warning comes first, joined to the region warning by a newline.
                val content =
                    context.getString(R.string.offline_region_download_via_cellular_message) +
                            "\n" +
                            context.getString(R.string.offline_region_download_wrong_region_message)
                createConfirmStartDialog(region, content)
            }
            STOP_DOWNLOAD -> createConfirmStopDialog(confirmation.region)
        }


    private fun makeRegionTitle(region: RegionOutput): String {
        return context.getString(R.string.workspace_map_region_title, region.name, region.size)
    }

    private fun renderButton(output: RegionOutput?) {
        // For example, a PAUSED region with progress 40 gives a visible button without the spinner
        // at progress 40, and a null region or a state outside visibleRegionStates gives GONE.
        val visibility = if (output != null && output.state in visibleRegionStates) {
            val state = output.state
            button.setShowProgress(state == DOWNLOADING)
            button.setProgress(output.progress, true)
            VISIBLE
        } else {
            GONE
        }
        // The visibility is written only when it differs from the current one.
        if (button.visibility != visibility) {
            button.visibility = visibility
        }
    }

    // Keeps an already shown dialog while a confirmation is pending, dismisses it otherwise
    private fun renderConfirmation(model: ConfirmationViewModel?) {
        // Cases: confirmation present and dialog shown keeps the same dialog, even if the
        // confirmation's type changed; confirmation present and none shown builds and shows one;
        // confirmation null dismisses any shown dialog and stores null; both null stays null.
        confirmationDialog =
            model?.let { confirmationDialog ?: createConfirmationDialog(it).apply { show() } }
                ?: confirmationDialog?.run {
                    dismiss()
                    null
                }
    }

    /**
     * Only NOT_ENOUGH_SPACE gets the long duration; every other type is short.
     */
    private fun resolveNotificationDuration(type: NotificationType): Int =
        if (type == NOT_ENOUGH_SPACE) Toast.LENGTH_LONG
        else Toast.LENGTH_SHORT

    private fun resolveNotificationMessage(type: NotificationType): String =
        context.getString(
            when (type) {
                NOT_ENOUGH_SPACE -> R.string.offline_region_not_enough_space
                NO_CONNECTION -> R.string.error_no_connection
                DOWNLOAD_SUCCESS -> R.string.offline_region_download_success
                DOWNLOAD_FAILED -> R.string.offline_region_download_error
            }
        )

    private fun showNotification(type: NotificationType) {
        val message = resolveNotificationMessage(type)
        val duration = resolveNotificationDuration(type)
        // Uses the button's context, as the context property also does.
        Toaster.show(button.context, message, duration)
    }

    override fun handle(event: OfflineCacheEvent) {
        // Calling checkRemainingBranches makes this when an expression, so it must cover every
        // OfflineCacheEvent type to compile.
        when (event) {
            is OfflineCacheEvent.Notification -> showNotification(event.type)
        }.checkRemainingBranches
    }

    override fun render(state: OfflineCacheState) {
        // Each state redraws both parts, so render can be called repeatedly with the same state
        // without opening a second dialog.
        renderButton(state.region)
        renderConfirmation(state.confirmation)
    }
}
