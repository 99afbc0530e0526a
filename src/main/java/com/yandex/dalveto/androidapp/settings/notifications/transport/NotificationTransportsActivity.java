/*
 * Hosts the transport switches for one notification, which is passed in through the intent and
 * kept in saved state across recreation. onCreate reads the notification, adds or recovers the
 * transports fragment, sets the title, wires the Save and back buttons, finds the loading view and
 * then calls setupDependencies; setupWithInjections builds the presenter. Save and back clicks go
 * to the presenter. As the NotificationTransportsView, the activity lets getSwitchStates read the
 * fragment, lets disableUI and enableUI toggle the loading view and Save button, and lets the
 * finish methods return either the updated notification or a cancel with a submitPending flag.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.j;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import java.util.Map;

public final class NotificationTransportsActivity
        extends BaseWorkerActivity
        implements NotificationTransportsView {

    public static final Companion Companion = new Companion(null);
    /**
     * This key is shared by the start intent, the saved state and the OK result. getStartIntent
     * writes the same literal, so the two must change together.
     */
    private static final String NOTIFICATION_EXTRA = "notification";

    /**
     * The view references and the presenter are filled in during onCreate. Each accessor below
     * throws an uninitialized-property error if it runs before that.
     */
    private LoadingView loadingView;
    private Button actionButton;
    private ImageButton cancelButton;
    private Notification notification;
    private NotificationTransportsFragment notificationTransportsFragment;
    private NotificationTransportsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_transports);
        // The notification is looked up under one key in both the intent and the saved bundle.
        // onSaveInstanceState writes it back so it survives recreation.
        this.notification = (Notification) SavedStateUtils.getParcelableArg(getIntent(),
                savedInstanceState, NOTIFICATION_EXTRA, null);

        // After recreation the fragment manager has restored the fragment, so it is added only once.
        this.notificationTransportsFragment = savedInstanceState == null ? new NotificationTransportsFragment()
                : (NotificationTransportsFragment) this.getSupportFragmentManager().findFragmentById(R.id.notification_transports_fragment_container);
        NotificationTransportsFragment fragment = this.notificationTransportsFragment;
        // After recreation, if the container holds no transports fragment, findFragmentById
        // returns null and this throws.
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationTransportsFragment");
        }

        // A restored fragment is handed the notification again, because that instance comes from
        // the fragment manager rather than being newly built.
        fragment.initNotification(this.notification);
        // on a first start, add the transports fragment to its container and commit
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().a().a(R.id.notification_transports_fragment_container,
                    (j) (this.notificationTransportsFragment)).d();
        }
        TextView title = this.findViewById(R.id.navigation_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        Context context = this;
        if (this.notification == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
        }
        // The title is resolved by identifier. For example, a notification whose getNotification()
        // is ORDER looks up NOTIFICATION_ORDER.
        title.setText(DalvetoTextUtils
                .fromIdentifier(context, "NOTIFICATION_" +
                        notification.getNotification()));
        View findViewById = this.findViewById(R.id.toolbar_action_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById<Button>(R.id.toolbar_action_button)");
        this.actionButton = (Button) findViewById;
        if (this.actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionButton");
        }
        this.actionButton.setText(this.getString(R.string.action_save));
        if (this.actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionButton");
        }

        // Saving is handled entirely by the presenter; the activity keeps no save logic of its
        // own.
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                NotificationTransportsPresenter currentPresenter = presenter;
                if (currentPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }

                currentPresenter.onSaveButtonClicked();
            }
        });
        findViewById = this.findViewById(R.id.toolbar_back_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById<ImageButton…R.id.toolbar_back_button)");
        this.cancelButton = (ImageButton) findViewById;
        ImageButton cancel;
        if (this.cancelButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        }

        // The toolbar arrow goes through onBackPressed, so it takes the same presenter path as the
        // system back key.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        cancel = this.cancelButton;
        if (cancel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        }

        cancel.setImageResource(R.drawable.navigation_arrow);
        findViewById = this.findViewById(R.id.loading_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById<LoadingView>(R.id.loading_view)");
        this.loadingView = (LoadingView) findViewById;
        // The notification is assigned earlier in this method; setupWithInjections throws if it
        // runs before that assignment.
        this.setupDependencies();
    }

    /**
     * Builds the presenter for this notification with the worker injector. Until this runs the
     * presenter is null, and the Save handler and onBackPressed throw.
     */
    protected void setupWithInjections(WorkerComponent injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        NotificationTransportsView view = NotificationTransportsActivity.this;
        if (this.notification == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
        }

        this.presenter = (NotificationTransportsPresenter) (new NotificationTransportsPresenterImpl(view, injector, this.notification));
    }

    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putParcelable(NOTIFICATION_EXTRA, (Parcelable)
                (notification));
    }

    public StandardErrorsView getStandardErrorsView() {
        // A new errors view is created on every call.
        return SimpleStandardErrorsView.Companion.create((Activity) this);
    }

    /**
     * Switch states come straight from the fragment, keyed by string with on/off values.
     */
    public Map<String, Boolean> getSwitchStates() {
        NotificationTransportsFragment fragment = this.notificationTransportsFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationTransportsFragment");
        }

        return fragment.getSwitchStates();
    }

    /**
     * Shows the loading view and disables Save, so Save clicks have no effect until enableUI turns
     * it back on.
     */
    public void disableUI() {
        LoadingView loadingView = this.loadingView;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        }

        loadingView.show();
        Button actionButton = this.actionButton;
        if (actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionButton");
        }

        actionButton.setEnabled(false);
    }

    public void enableUI() {
        LoadingView loadingView = this.loadingView;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        }

        loadingView.hide();
        Button actionButton = this.actionButton;
        if (actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionButton");
        }

        actionButton.setEnabled(true);
    }

    public void finishWithResult(Notification notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        // -1 is Activity.RESULT_OK. The updated notification travels back under the same key that
        // was used to start the activity.
        this.setResult(-1, (new Intent()).putExtra(NOTIFICATION_EXTRA, (Parcelable) notification));
        this.finish();
    }

    public void finishWithCancel(boolean submitPending) {
        // Even a cancel carries a submitPending extra, so the caller can tell a plain cancel from
        // one with a pending submit.
        Intent intent = (new Intent()).putExtra("submitPending", submitPending);
        this.setResult(RESULT_CANCELED, intent);
        this.finish();
    }

    public void showTransportsSavedToast() {
        ToastUtils.showToast((Context) this, R.string.notification_transports_save_success);
    }

    /**
     * Back never finishes the activity here; closing is left to the presenter.
     */
    public void onBackPressed() {

        NotificationTransportsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.onBackPressed();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only the notification is null-checked; the context is passed to the Intent unchecked.
         */
        public final Intent getStartIntent(Context context, Notification notification) {
            Intrinsics.checkParameterIsNotNull(notification, "notification");
            return (new Intent(context, NotificationTransportsActivity.class))
                    .putExtra("notification", (Parcelable) notification);
        }
    }
}
