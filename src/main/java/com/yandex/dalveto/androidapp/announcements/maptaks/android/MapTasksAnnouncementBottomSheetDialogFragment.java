/*
 * Shows a bottom-sheet announcement about map tasks, supplying the layout and button text to its
 * common base dialog and handling its button and close callbacks. The router and interactors are
 * injected in onCreate from the worker component when one exists. Pressing the button saves that
 * the dialog was shown. Then, on the main thread, it reports an opened-map event, replaces the
 * current screen with the available-tasks map and dismisses the dialog. That dismissal is marked
 * as its own, so the close handler, which also saves the shown flag, reports a closed event only
 * when the user closed the sheet.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.android;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.DalvetoScreen;
import com.yandex.dalveto.androidapp.announcements.common.android.CommonAnnouncementBottomSheetDialogFragment;
import com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors.MapTasksAnnouncementInteractor;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import reporting.ErrorReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapTasksAnnouncementBottomSheetDialogFragment extends CommonAnnouncementBottomSheetDialogFragment {
    public static final MapTasksAnnouncementBottomSheetDialogFragment.Companion Companion = new MapTasksAnnouncementBottomSheetDialogFragment.Companion(null);
    public static final String MAP_TASKS_ANNOUNCEMENT_DIALOG_TAG = "MapTasksAnnouncementBottomSheetDialog_tag";

    public ExperimentsInteractor experimentsInteractor;

    public MapTasksAnnouncementInteractor mapTasksAnnouncementInteractor;

    public MainSmartRouter router;
    /**
     * Set just before this class dismisses itself after a successful button action, so
     * onDialogClosed can tell that dismissal apart from the user closing the sheet.
     */
    private boolean weDissmissedDialog;
    private final int contentLayoutId = R.layout.dialog_map_tasks_announcement;
    private final int buttonStringRes = R.string.dialog_map_task_annoncement_button_text;

    public static final MapTasksAnnouncementBottomSheetDialogFragment newInstance() {
        return Companion.newInstance();
    }

    private final void dismissDialogOnSuccess() {
        // The flag is set before dismiss, so if this dismissal triggers onDialogClosed, that
        // handler skips the closed report.
        this.weDissmissedDialog = true;
        dismiss();
    }

    private final void injectDependencies() {
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        WorkerComponent workerComponent = injectManager.getWorkerComponent();
        // Without a worker component nothing is injected, and the fields keep their current
        // values, which are null on a fresh instance.
        if (workerComponent != null) {
            workerComponent.inject(this);
        }

    }

    @Override
    public int getButtonStringRes() {
        return this.buttonStringRes;
    }

    @Override
    public int getContentLayoutId() {
        return this.contentLayoutId;
    }

    public final ExperimentsInteractor getExperimentsInteractor() {
        return this.experimentsInteractor;
    }

    public final MapTasksAnnouncementInteractor getMapTasksAnnouncementInteractor() {
        return this.mapTasksAnnouncementInteractor;
    }

    public final MainSmartRouter getRouter() {
        return this.router;
    }

    @Override
    @SuppressLint({"AutoDispose", "CheckResult"})
    public void onButtonClick() {
        MapTasksAnnouncementInteractor interactor = this.mapTasksAnnouncementInteractor;

        // Observing on the main thread puts routing and dismissal on the UI thread. AutoDispose
        // disposes the subscription at the matching lifecycle event of this fragment. An error is
        // ignored, so the dialog stays open and nothing is reported.
        interactor.saveDialogShown().observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Action() {
            @Override
            public final void run() {
                ErrorReporter.report("map_tasks_announcement_opened_map");
                MainSmartRouter router = MapTasksAnnouncementBottomSheetDialogFragment.this.getRouter();
                // replaceScreen swaps the current screen for the map rather than stacking it on
                // top.
                router.replaceScreen(new DalvetoScreen.AvailableTasksMapScreen());
                MapTasksAnnouncementBottomSheetDialogFragment.this.dismissDialogOnSuccess();
            }
        }, Functions.emptyConsumer());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the injected fields are still unset during the base
        // class's own onCreate.
        this.injectDependencies();
    }

    @Override
    @SuppressLint({"AutoDispose", "CheckResult"})
    public void onDialogClosed() {
        MapTasksAnnouncementInteractor interactor = this.mapTasksAnnouncementInteractor;

        // The shown flag is saved whether the user closed the sheet or the button dismissed it, so
        // after a button press it is saved twice. This subscription is not tied to the lifecycle.
        // Errors are dropped, and then no closed report is sent.
        interactor.saveDialogShown().doOnComplete(new Action() {
            @Override
            public final void run() {
                if (!MapTasksAnnouncementBottomSheetDialogFragment.this.weDissmissedDialog) {
                    ErrorReporter.report("map_tasks_announcement_closed");
                }

            }
        }).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final void setExperimentsInteractor(ExperimentsInteractor experimentsInteractor) {
        this.experimentsInteractor = experimentsInteractor;
    }

    public final void setMapTasksAnnouncementInteractor(MapTasksAnnouncementInteractor mapTasksAnnouncementInteractor) {
        this.mapTasksAnnouncementInteractor = mapTasksAnnouncementInteractor;
    }

    public final void setRouter(MainSmartRouter router) {
        this.router = router;
    }

    /**
     * Holds newInstance; the public constructor that takes a marker only forwards to the private
     * one.
     */
    public static final class Companion {
        public final MapTasksAnnouncementBottomSheetDialogFragment newInstance() {
            return new MapTasksAnnouncementBottomSheetDialogFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
