/*
 * Closed set of actions for the offline-cache screen, split into two branches: Wish, the inputs
 * the view emits, and Effect, the results that follow from them. Private constructors at every
 * level mean that only the classes nested here can extend OfflineCacheAction, Wish or Effect, so
 * code that branches on the type can rely on this fixed list. Variants that carry no data are
 * single INSTANCE objects and can be compared by identity. Variants with data keep it in final
 * fields set once in the constructor.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput;

import org.jetbrains.annotations.NotNull;

public abstract class OfflineCacheAction {

    private OfflineCacheAction() {
    }

    // region Wish

    public abstract static class Wish extends OfflineCacheAction {

        private Wish() {
        }

        /**
         * Sent by the view only when a camera move has finished, carrying the position where the
         * camera came to rest.
         */
        public static final class ChangeCameraPosition extends Wish {

            private final CameraPosition cameraPosition;

            public ChangeCameraPosition(@NotNull CameraPosition cameraPosition) {
                this.cameraPosition = cameraPosition;
            }

            public final CameraPosition getCameraPosition() {
                return cameraPosition;
            }
        }

        /**
         * Sent for every tap on the download button, whatever state the region is in.
         */
        public static final class DownloadRegion extends Wish {

            public static final Wish.DownloadRegion INSTANCE = new DownloadRegion();

            private DownloadRegion() {
            }
        }

        /**
         * ConfirmDownloadStart and RejectDownloadStart answer the start dialog; the view also
         * sends the rejection when that dialog is cancelled instead of answered.
         */
        public static final class ConfirmDownloadStart extends Wish {

            public static final Wish.ConfirmDownloadStart INSTANCE = new ConfirmDownloadStart();

            private ConfirmDownloadStart() {}
        }

        public static final class RejectDownloadStart extends Wish {

            public static final Wish.RejectDownloadStart INSTANCE = new RejectDownloadStart();

            private RejectDownloadStart() {}
        }

        /**
         * ConfirmDownloadStop and RejectDownloadStop answer the stop dialog in the same way, with
         * cancelling also sent as a rejection.
         */
        public static final class ConfirmDownloadStop extends Wish {

            public static final Wish.ConfirmDownloadStop INSTANCE = new ConfirmDownloadStop();

            private ConfirmDownloadStop() {}
        }

        public static final class RejectDownloadStop extends Wish {

            public static final Wish.RejectDownloadStop INSTANCE = new RejectDownloadStop();

            private RejectDownloadStop() {}
        }
    }

    // endregion

    // region Effect

    public abstract static class Effect extends OfflineCacheAction {

        private Effect() {
        }

        public static final class RegionChanged extends Effect {

            private final RegionOutput region;

            public RegionChanged(RegionOutput region) {
                this.region = region;
            }

            public final RegionOutput getRegion() {
                return region;
            }
        }

        public static final class ConfirmationNeeded extends Effect {

            private final ConfirmationType type;

            private final RegionOutput region;

            public ConfirmationNeeded(@NotNull ConfirmationType type, @NotNull RegionOutput region) {
                this.type = type;
                this.region = region;
            }

            public final RegionOutput getRegion() {
                return region;
            }

            public final ConfirmationType getType() {
                return type;
            }
        }

        public static final class DownloadFinishedWithSuccess extends Effect {

            public static final DownloadFinishedWithSuccess INSTANCE = new DownloadFinishedWithSuccess();

            private DownloadFinishedWithSuccess() {}
        }

        /**
         * Carries the NotificationType that describes the failure.
         */
        public static final class DownloadFinishedWithError extends Effect {

            private final NotificationType type;

            public DownloadFinishedWithError(@NotNull NotificationType type) {
                this.type = type;
            }

            public final NotificationType getType() {
                return type;
            }
        }
    }

    // endregion
}
