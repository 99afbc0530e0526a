/*
 * Settings row view with a logout button. The constructor inflates its layout and injects three
 * collaborators from the application's worker component. Once the view is attached to a window, a
 * click turns off geo notifications, marks the user as not new, logs out with a manual reason and
 * opens the login screen, in that order.
 */
package com.yandex.dalveto.androidapp.settings;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;

public class LogoutPreference extends ConstraintLayout {
    GeoNotificationsInteractor geoNotificationsInteractor;
    UserHappinessRepository userHappinessRepository;
    LogoutInteractor logoutInteractor;

    public LogoutPreference(Context context) {
        // Passes a null attribute set, so this view takes no attributes from XML.
        super(context, null);
        inflate(context, R.layout.settings_logout, this);
        setupDependencies();
    }

    private void setupDependencies() {
        WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        // If no worker component is available, injection is skipped and the three fields keep
        // their default null values.
        if (workerComponent != null) {
            workerComponent.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is bound on every attach; setOnClickListener replaces any listener set on
        // an earlier attach, so repeated attaches do not stack clicks.
        findViewById(R.id.logout).setOnClickListener(v -> {
            geoNotificationsInteractor.requestTurnOffGeoNotifications();
            userHappinessRepository.saveIsUserNewbie(false);
            logoutInteractor.logout(LogoutReason.MANUAL);
            getContext().startActivity(LoginActivity.getStartIntent(getContext()));
        });
    }
}
