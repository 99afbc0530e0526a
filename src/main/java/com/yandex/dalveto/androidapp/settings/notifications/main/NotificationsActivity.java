/*
 * Screen listing notification settings, acting as the view that a NotificationsPresenterImpl
 * drives. onCreate inflates the layout, sets up the toolbar, loading switcher and no-connection
 * group, then calls setupDependencies. setupWithInjections creates the presenter, which onResume
 * notifies. The presenter pushes settings into onNewNotificationsSettings, which installs a fresh
 * NotificationsFragment whose row clicks open NotificationTransportsActivity for a result.
 * onActivityResult sends an OK result to the fragment and a cancel to the presenter. Fields
 * assigned late throw UninitializedPropertyAccessException when read too early.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main;

import android.app.Activity;
import android.arch.lifecycle.h;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.j;
import android.support.v7.widget.Toolbar;
import android.view.View;

import c.e.b.g_2;
import kotlin.jvm.internal.Lambda;
import c.e.b.l;
import kotlin.jvm.internal.Reflection;
import c.e_2;
import c.g.d_2;
import c.g.f_2;
import kotlin.Unit;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.u;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;
import com.yandex.dalveto.androidapp.settings.notifications.transport.NotificationTransportsActivity;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDisposeConverter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsActivity extends BaseWorkerActivity implements NotificationsView {
    /**
     * Reflection metadata for the lazily created standardErrorsView property; entry 0 is the one
     * read in getStandardErrorsView.
     */
    static final f_2[] $$delegatedProperties = {(f_2) Reflection.a(new l(Reflection.a(NotificationsActivity.class), "standardErrorsView",
            "getStandardErrorsView()Lcom/yandex/dalveto/androidapp/errors/handlers/StandardErrorsView;"))};
    /**
     * Assigned in onCreate; getLoadingViewSwitcher throws UninitializedPropertyAccessException if
     * called before that.
     */
    public LoadingViewSwitcher loadingViewSwitcher;
    private final e_2 standardErrorsViewLazy;
    /**
     * Created in setupWithInjections. onResume and the cancel branch of onActivityResult throw if
     * it is still null.
     */
    private NotificationsPresenter presenter;
    /**
     * Null until the presenter first delivers settings and replaced by a new fragment on each
     * delivery. The OK branch of onActivityResult skips its update while this is null.
     */
    private NotificationsFragment notificationFragment;
    /**
     * The no_connection_group view from the layout, made visible by showNoConnection and hidden by
     * hideNoConnection.
     */
    private View emptyNotificationsScreen;
    /**
     * Request code used when opening NotificationTransportsActivity. onActivityResult does not
     * compare against it and branches on the result code alone.
     */
    private static final int REQUEST_CODE_MODIFY_TRANSPORTS = 1;
    /**
     * Key of the edited Notification in the result Intent. onActivityResult reads it through the
     * literal "notification", so the two must stay equal.
     */
    public static final String NOTIFICATION_EXTRA = "notification";
    /**
     * Key of the flag in a canceled result. onActivityResult reads it through the literal
     * "submitPending", so the two must stay equal.
     */
    public static final String SUBMIT_PENDING_EXTRA = "submitPending";

    public static final com.yandex.dalveto.androidapp.settings.notifications.main.NotificationsActivity.Companion Companion = new com.yandex.dalveto.androidapp.settings.notifications.main.NotificationsActivity.Companion((DefaultConstructorMarker) null);

    public NotificationsActivity() {
        // the errors view is created lazily on first access
        this.standardErrorsViewLazy = c.f_2.a((Function0) new StandardErrorsViewFactory());
    }

    @Override
    public LoadingViewSwitcher getLoadingViewSwitcher() {
        LoadingViewSwitcher switcher = this.loadingViewSwitcher;
        if (this.loadingViewSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingViewSwitcher");
        }

        return switcher;
    }

    public void setLoadingViewSwitcher(LoadingViewSwitcher loadingViewSwitcher) {
        Intrinsics.checkParameterIsNotNull(loadingViewSwitcher, "<set-?>");
        this.loadingViewSwitcher = loadingViewSwitcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below has to exist in activity_notifications, or the cast or the
        // null check that follows fails.
        this.setContentView(com.yandex.dalveto.androidapp.R.layout.activity_notifications);
        this.setSupportActionBar((Toolbar)this.findViewById(com.yandex.dalveto.androidapp.R.id.toolbar));
        android.support.v7.app.a_2 actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.a(true);
        }

        LoadingView loadingView = (LoadingView)this.findViewById(com.yandex.dalveto.androidapp.R.id.loading_view);
        // The switcher wraps the layout's loading_view and must be in place before anything calls
        // getLoadingViewSwitcher.
        this.setLoadingViewSwitcher(new LoadingViewSwitcher(loadingView));
        View noConnectionGroup = this.findViewById(com.yandex.dalveto.androidapp.R.id.no_connection_group);
        Intrinsics.checkExpressionValueIsNotNull(noConnectionGroup, "findViewById(R.id.no_connection_group)");
        this.emptyNotificationsScreen = noConnectionGroup;
        // Runs last, after every view field has been assigned.
        this.setupDependencies();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming before setupWithInjections has assigned the presenter throws here instead of
        // failing later with a bare NullPointerException.
        NotificationsPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.onViewResumed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 and 0 are Activity.RESULT_OK and Activity.RESULT_CANCELED; any other result code
        // falls through with no effect.
        switch(resultCode) {
            case -1:
                if (this.notificationFragment != null) {
                    NotificationsFragment fragment = this.notificationFragment;
                    Notification notification;
                    if (data != null) {
                        // The transports screen returns the edited Notification as a Parcelable,
                        // which the fragment then records as a pending preference.
                        notification = (Notification) data.getParcelableExtra("notification");
                    } else {
                        notification = null;
                    }

                    if (notification == null) {
                        Intrinsics.a();
                    }

                    fragment.updatePendingPreference(notification);
                }
                break;
            case 0:
                NotificationsPresenter presenter = this.presenter;
                if (this.presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }

                Boolean submitPending;
                if (data != null) {
                    // When the extra is absent the default false is used, and the value is passed
                    // unchanged to presenter.onTransportViewCanceled.
                    submitPending = data.getBooleanExtra("submitPending", false);
                } else {
                    submitPending = null;
                }

                if (submitPending == null) {
                    Intrinsics.a();
                }

                presenter.onTransportViewCanceled(submitPending.booleanValue());
        }

    }

    @Override
    protected void setupWithInjections(WorkerComponent injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        // The presenter receives this activity as its view together with the injector it needs for
        // its own dependencies.
        this.presenter = (NotificationsPresenter)(new NotificationsPresenterImpl((NotificationsView)this, injector));
    }

    @Override
    public StandardErrorsView getStandardErrorsView() {
        e_2 lazy = this.standardErrorsViewLazy;
        f_2 property = $$delegatedProperties[0];
        // Returns the object held by standardErrorsViewLazy; that object is the
        // SimpleStandardErrorsView produced by StandardErrorsViewFactory.
        return (StandardErrorsView)lazy.a();
    }

    @Override
    public void onNewNotificationsSettings(Iterable<Notification> notifications) {
        Intrinsics.checkParameterIsNotNull(notifications, "notifications");
        // Each delivery creates a new fragment instead of updating the previous one, and the field
        // then points at the newest fragment.
        this.notificationFragment = new NotificationsFragment();
        NotificationsFragment fragment = this.notificationFragment;
        if (this.notificationFragment != null) {
            // The click callback is a reference to onNotificationClicked, so tapping a row opens
            // the transports screen for that notification.
            fragment.initSettings(notifications, (Function1)(new NotificationClickAdapter(this)));
        }

        // The new fragment and the notifications_fragment_container id are passed to the support
        // fragment manager's call chain.
        getSupportFragmentManager().a()
                .a(com.yandex.dalveto.androidapp.R.id.notifications_fragment_container, (j) this.notificationFragment)
                .d();
    }

    @Override
    public void showNoConnection() {
        View screen = this.emptyNotificationsScreen;
        if (this.emptyNotificationsScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyNotificationsScreen");
        }

        // 0 is View.VISIBLE.
        screen.setVisibility(0);
    }

    @Override
    public void hideNoConnection() {
        View screen = this.emptyNotificationsScreen;
        if (this.emptyNotificationsScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyNotificationsScreen");
        }

        // 8 is View.GONE, so the group takes no layout space while it is hidden.
        screen.setVisibility(8);
    }

    private final void onNotificationClicked(Notification notification) {
        Intent intent = NotificationTransportsActivity.Companion.getStartIntent((Context)this, notification);
        // The outcome of this launch comes back through onActivityResult, where the result code
        // picks between the fragment update and the presenter callback.
        startActivityForResult(intent, REQUEST_CODE_MODIFY_TRANSPORTS, true);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        // Streams converted with this are disposed by AutoDispose at the lifecycle event that
        // closes the state in which they were subscribed.
        AutoDisposeConverter<T> converter = AutoDispose.autoDisposable((u) AndroidLifecycleScopeProvider.from((h) this));
        Intrinsics.checkExpressionValueIsNotNull(converter, "AutoDispose.autoDisposab…ScopeProvider.from(this))");
        return converter;
    }

    /**
     * An inner class rather than a static one, because invoke passes the enclosing activity to
     * SimpleStandardErrorsView.Companion.create.
     */
    private final class StandardErrorsViewFactory extends Lambda implements Function0<SimpleStandardErrorsView> {
        StandardErrorsViewFactory() {
            super(0);
        }

        @Override
        public final SimpleStandardErrorsView invoke() {
            return SimpleStandardErrorsView.Companion.create((Activity) NotificationsActivity.this);
        }
    }

    // function reference to onNotificationClicked, handed to the fragment
    private static final class NotificationClickAdapter extends g_2 implements Function1 {
        NotificationClickAdapter(NotificationsActivity activity) {
            // The activity passed here is the receiver that the typed invoke casts back to
            // NotificationsActivity.
            super(1, activity);
        }

        @Override
        public final String getName() {
            // getName, getOwner and getSignature describe the referenced method. They must be kept
            // in step with onNotificationClicked if that method is renamed or its parameter type
            // changes.
            return "onNotificationClicked";
        }

        @Override
        public final d_2 getOwner() {
            return Reflection.a(NotificationsActivity.class);
        }

        @Override
        public final String getSignature() {
            return "onNotificationClicked(Lcom/yandex/dalveto/androidapp/settings/notifications/data/Notification;)V";
        }

        @Override
        public Object invoke(Object notification) {
            // Entry point used through Function1. It casts the argument to Notification, so any
            // other type throws ClassCastException, then delegates to the typed overload.
            invoke((Notification) notification);
            return p.a;
        }

        public final void invoke(Notification notification) {
            // Rejects a null notification before onNotificationClicked runs on the stored
            // activity.
            Intrinsics.checkParameterIsNotNull(notification, "p1");
            ((NotificationsActivity) receiver).onNotificationClicked(notification);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
