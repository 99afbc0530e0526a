/*
 * Shows a fixed intro layout whose only interactive element is an exit button, and pressing that
 * button closes the screen. The worker component arrives through the base class's creation path,
 * but this screen takes nothing from it.
 */
package com.yandex.dalveto.androidapp.simplifiedinterface.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

public final class SimplifiedInterfaceIntroScreenActivity extends BaseWorkerActivity {
    @Override
    protected void setupWithInjections(WorkerComponent injector) {
        // This screen has no injected dependencies.
    }

    @Override
    protected void onCreate(Bundle savedState, WorkerComponent injector) {
        super.onCreate(savedState, injector);
        setContentView(R.layout.activity_simplified_interface_intro_screen);
        // The override is empty, so calling it here has no effect on what follows.
        setupWithInjections(injector);
        Button exitButton = (Button) findViewById(R.id.exitButton);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closes only this activity and sets no result for the caller.
                finish();
            }
        });
    }
}
