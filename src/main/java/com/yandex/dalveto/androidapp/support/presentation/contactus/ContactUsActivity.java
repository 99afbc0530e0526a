/*
 * Hosts the contact-us screens in one container and routes navigation through a Cicerone
 * AppNavigator bound to R.id.container. onCreate sets up dependencies, builds the navigator,
 * inflates the layout and toolbar, and on a fresh start replaces the container with the main
 * contact-us screen. The navigator is attached to the injected SupportNavigatorHolder in
 * onPostResume and detached in onPause, so it only receives commands while the activity is
 * resumed.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.OnBackPressedCallback;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;
import com.yandex.dalveto.androidapp.support.presentation.SupportScreen;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Replace;

public final class ContactUsActivity
extends BaseWorkerActivity {
    private com.github.terrakok.cicerone.androidx.AppNavigator navigator;
    public SupportNavigatorHolder navigatorHolder;

    private final void setContentFragment(Bundle bundle) {
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment, so replacing it again would discard that state.
        if (bundle != null) {
            return;
        }
        this.navigator.applyCommands(new Command[]{new Replace(SupportScreen.ContactUsMainScreen.INSTANCE)});
    }

    private final void setToolbar(Toolbar toolbar) {
        ActivityUtils.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toolbar's up arrow takes the same path as the system back button, including
                // the fragment check.
                ContactUsActivity.this.onBackPressed();
            }
        });
    }

    public final SupportNavigatorHolder getNavigatorHolder() {
        return this.navigatorHolder;
    }

    @Override
    public void onBackPressed() {
        // Let the current fragment consume the back press first
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment is asked only if it implements OnBackPressedCallback; a true result means
        // it handled the press and the activity does nothing more.
        boolean bl = fragment instanceof OnBackPressedCallback && ((OnBackPressedCallback) fragment).handleOnBackPressed();
        if (!bl) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Dependency setup comes first in onCreate, ahead of onPostResume, which reads
        // navigatorHolder.
        this.setupDependencies();
        this.navigator = new com.github.terrakok.cicerone.androidx.AppNavigator(this, R.id.container);
        this.setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        this.setContentFragment(bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.navigatorHolder.removeNavigator();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        this.navigatorHolder.setNavigator(this.navigator);
    }

    public final void setNavigatorHolder(SupportNavigatorHolder supportNavigatorHolder) {
        this.navigatorHolder = supportNavigatorHolder;
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }
}
