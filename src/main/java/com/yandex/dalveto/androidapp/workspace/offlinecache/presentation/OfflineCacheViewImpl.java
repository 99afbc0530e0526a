/*
 * Renders the offline-map download button and its confirmation dialogs from OfflineCacheState, and
 * turns button taps, dialog answers and finished camera moves into OfflineCacheAction values
 * pushed into one PublishRelay. render draws the button from the state's region and opens or
 * dismisses a single confirmation dialog, while handle turns a Notification event into a toast.
 * The open dialog held in confirmationDialog is the state shared across renders: it is created
 * only when a confirmation appears and no dialog is open, and dismissed once the confirmation is
 * gone. Camera wishes are emitted only after the listener from getCameraListener has been
 * registered with a map.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.yandex.crowd.core.mvi.MviView;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.offline_cache.RegionState;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.utils.CoreUtils;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;
import com.yandex.dalveto.androidapp.design.view.CircularProgressButton;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class OfflineCacheViewImpl implements MviView<OfflineCacheAction, OfflineCacheState, OfflineCacheEvent> {

    private final CircularProgressButton button;

    /**
     * PublishRelay keeps no past values, so an action accepted before anything subscribes is lost;
     * every click, dialog and camera handler here feeds this one relay.
     */
    @NotNull
    private final PublishRelay<OfflineCacheAction> actions;

    /**
     * Built on the first getCameraListener call and reused afterwards, so the same listener object
     * can be both added to and removed from a map; LazyKt.lazy synchronizes that first build.
     */
    private final Lazy cameraListenerLazy = LazyKt.lazy(new Function0<CameraListener>() {
        @Override
        public final CameraListener invoke() {
            return new CameraListener() {
                @Override
                public final void onCameraPositionChanged(@NotNull Map map, @NotNull CameraPosition cameraPosition,
                                                          @NotNull CameraUpdateReason cameraUpdateReason, boolean finished) {
                    // Only a camera movement that has come to an end is reported
                    if (finished) {
                        OfflineCacheViewImpl.this.getActions().accept(new OfflineCacheAction.Wish.ChangeCameraPosition(cameraPosition));
                    }
                }
            };
        }
    });

    /**
     * States in which the button is shown; for a null region or any state outside this set,
     * renderButton hides the button. The set is built once, on first use.
     */
    private final Lazy visibleRegionStatesLazy = LazyKt.lazy(new Function0<Set<? extends RegionState>>() {
        @Override
        public final Set<RegionState> invoke() {
            return SetsKt.setOf(new RegionState[] {RegionState.AVAILABLE, RegionState.DOWNLOADING, RegionState.PAUSED, RegionState.NEED_UPDATE});
        }
    });

    /**
     * The dialog currently open, or null; renderConfirmation checks it so that repeated renders
     * never open a second dialog.
     */
    private DalvetoDialog confirmationDialog;

    public OfflineCacheViewImpl(@NotNull CircularProgressButton button) {

        this.button = button;
        final PublishRelay<OfflineCacheAction> relay = PublishRelay.create();
        this.actions = relay;

        // Every tap emits the same DownloadRegion singleton; whether a dialog follows is decided
        // by the state rendered next.
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OfflineCacheViewImpl.this.getActions().accept(OfflineCacheAction.Wish.DownloadRegion.INSTANCE);
            }
        });
    }

    // region Rendering

    private final void renderButton(RegionOutput region) {

        int visibility;

        // Example: a region in DOWNLOADING is shown with its progress drawn; one in PAUSED is
        // shown with progress hidden, though the value is still set; a null region or one in a
        // state outside the set gives GONE.
        if (region != null && getVisibleRegionStates().contains(region.getState())) {
            this.button.setShowProgress(region.getState() == RegionState.DOWNLOADING);
            this.button.setProgress(region.getProgress(), true);
            visibility = View.VISIBLE;

        } else {
            visibility = View.GONE;
        }

        // Visibility is set only when it differs, so repeated renders of the same state leave the
        // view untouched.
        if (this.button.getVisibility() != visibility) {
            this.button.setVisibility(visibility);
        }

    }

    private final void renderConfirmation(ConfirmationViewModel viewModel) {

        DalvetoDialog dialog;

        // A non-null model keeps an already open dialog as it is, even if the model's type or
        // region differ, so rendering the same state again never stacks dialogs; a new dialog is
        // built and shown only when none is open.
        if (viewModel != null) {

            dialog = this.confirmationDialog;
            if (dialog == null) {
                dialog = this.createConfirmationDialog(viewModel);
                dialog.show();
            }

        } else {

            // A null model dismisses any open dialog and clears the reference, so the next
            // confirmation gets a freshly built dialog.
            Dialog confirmationDialog = this.confirmationDialog;
            if (confirmationDialog != null) {
                confirmationDialog.dismiss();
            }
            dialog = null;

        }

        this.confirmationDialog = dialog;
    }

    private final void showNotification(NotificationType type) {
        final String message = this.resolveNotificationMessage(type);
        final int duration = this.resolveNotificationDuration(type);
        final DalvetoToast.Companion companion = DalvetoToast.Companion;
        final Context context = this.button.getContext();
        companion.show(context, message, duration);
    }

    // endregion

    // region Dialogs

    private final DalvetoDialog createConfirmationDialog(ConfirmationViewModel viewModel) {
        // The two START types differ only in the content text; a type with no matching case throws
        // NoWhenBranchMatchedException.
        ConfirmationType type = viewModel.getType();
        DalvetoDialog dialog;
        switch (type) {
            case START_DOWNLOAD_WIFI:
                dialog = createConfirmStartDialog(viewModel.getRegion(), R.string.offline_region_download_via_wifi);
                break;
            case START_DOWNLOAD_CELLULAR:
                dialog = createConfirmStartDialog(viewModel.getRegion(), R.string.offline_region_download_via_cellular);
                break;
            case STOP_DOWNLOAD:
                dialog = createConfirmStopDialog(viewModel.getRegion());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return dialog;
    }

    private final DalvetoDialog createConfirmStartDialog(RegionOutput region, int contentId) {
        // Buttons do not dismiss the dialog themselves; each only emits a wish, and the dialog
        // closes when a later render has no confirmation and renderConfirmation dismisses it.
        // Cancelling the dialog counts as a rejection, just like the negative button.
        DalvetoDialog dialog = new DalvetoDialog.Builder()
                .setTitle(makeRegionTitle(region))
                .setContent(contentId)
                .setDismissOnButtonClick(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        OfflineCacheViewImpl.this.getActions().accept(OfflineCacheAction.Wish.ConfirmDownloadStart.INSTANCE);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        OfflineCacheViewImpl.this.getActions().accept(OfflineCacheAction.Wish.RejectDownloadStart.INSTANCE);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        OfflineCacheViewImpl.this.getActions().accept(OfflineCacheAction.Wish.RejectDownloadStart.INSTANCE);
                    }
                })
                .build(this.getContext());
        return dialog;
    }

    private final DalvetoDialog createConfirmStopDialog(RegionOutput region) {
        // Same pattern as the start dialog: the positive button emits ConfirmDownloadStop, while
        // the negative button and cancelling both emit RejectDownloadStop.
        DalvetoDialog dialog = new DalvetoDialog.Builder()
                .setTitle(makeRegionTitle(region))
                .setContent(R.string.offline_region_stop_download_message)
                .setDismissOnButtonClick(false)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        OfflineCacheViewImpl.this.getActions().accept(OfflineCacheAction.Wish.ConfirmDownloadStop.INSTANCE);
                    }
                })
                .setNegativeButton(R.string.offline_region_stop_download_cancel_button, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        OfflineCacheViewImpl.this.getActions().accept(OfflineCacheAction.Wish.RejectDownloadStop.INSTANCE);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        OfflineCacheViewImpl.this.getActions().accept(OfflineCacheAction.Wish.RejectDownloadStop.INSTANCE);
                    }
                })
                .build(this.getContext());
        return dialog;
    }

    // endregion

    // region Helpers

    @NotNull
    private final Context getContext() {
        // Dialogs, strings and toasts all use the button's context.
        Context context = this.button.getContext();
        return context;
    }

    // endregion

    private final String makeRegionTitle(RegionOutput region) {

        // Formats the title from the region's name and size; region must not be null here, because
        // its getters are called directly.
        String string = this.getContext().getString(R.string.workspace_map_region_title, region.getName(), region.getSize());
        return string;

    }

    private final String resolveNotificationMessage(NotificationType type) {
        int resId;
        // Each of the four NotificationType constants has its own string resource, so the default
        // branch throws only for a value outside the enum.
        switch (type) {
            case NOT_ENOUGH_SPACE:
                resId = R.string.offline_region_not_enough_space;
                break;
            case NO_CONNECTION:
                resId = R.string.error_no_connection;
                break;
            case DOWNLOAD_SUCCESS:
                resId = R.string.offline_region_download_success;
                break;
            case DOWNLOAD_FAILED:
                resId = R.string.offline_region_download_error;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String string = this.getContext().getString(resId);
        return string;
    }

    private final int resolveNotificationDuration(NotificationType type) {
        // Returns 1 for NOT_ENOUGH_SPACE and 0 for every other type; the value goes unchanged to
        // DalvetoToast.show as the duration.
        return type == NotificationType.NOT_ENOUGH_SPACE ? 1 : 0;
    }

    private final Set<RegionState> getVisibleRegionStates() {
        // The raw cast holds because the lazy value is always the set built in
        // visibleRegionStatesLazy.
        return (Set) this.visibleRegionStatesLazy.getValue();
    }

    @NotNull
    @Override
    public PublishRelay<OfflineCacheAction> getActions() {
        return this.actions;
    }

    @NotNull
    public final CameraListener getCameraListener() {
        // Returns the same listener instance on every call after the first.
        return (CameraListener) this.cameraListenerLazy.getValue();
    }

    @Override
    public void handle(OfflineCacheEvent event) {

        // Notification is the only event handled; any other event type throws before a toast is
        // shown.
        if (!(event instanceof OfflineCacheEvent.Notification)) throw new NoWhenBranchMatchedException();

        this.showNotification(((OfflineCacheEvent.Notification) event).getType());

        CoreUtils.getCheckRemainingBranches(Unit.INSTANCE);
    }

    @Override
    public void render(@NotNull OfflineCacheState state) {

        // The button is drawn first, then the dialog; the two read separate parts of the state and
        // neither depends on the other.
        this.renderButton(state.getRegion());
        this.renderConfirmation(state.getConfirmation());
    }
}
