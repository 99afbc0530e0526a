/*
 * A workspace service that, on construction, registers three sandbox request handlers:
 * "wifi:points:info", "cells:points:info" and "device:environments". All three listeners receive
 * the same CompositeDisposable, which is created and owned here. Every lifecycle callback except
 * onDestroy is empty. onDestroy disposes that composite, which cancels any pending work the
 * listeners added to it.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.disposables.CompositeDisposable;

public class BigBrotherService implements WorkspaceService {

    /**
     * Created together with the service rather than injected, so its lifetime ends in this
     * service's onDestroy.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public BigBrotherService(
            Context applicationContext,
            ValuesLocalizator vauesLocalizator,
            PermissionsRequester permissionsRequester,
            SandboxChannel sandboxChannel,
            Workspace workspace
    ) {
        // The Wi-Fi and cell listeners get the permissions requester, while the
        // device-environments listener gets the localizer and workspace for its usage report.
        sandboxChannel.onRequest(
            "wifi:points:info",
            new WifiPointsRequestListener(applicationContext, permissionsRequester, subscriptions)
        );
        sandboxChannel.onRequest(
            "cells:points:info",
            new CellsPointsRequestListener(applicationContext, permissionsRequester, subscriptions)
        );
        sandboxChannel.onRequest("device:environments",
                new BigBrotherDeviceEnvironmentsRequestListener(
                        applicationContext,
                        vauesLocalizator,
                        subscriptions,
                        workspace
                )
        );
    }

    @Override
    public void onStart() {
        // Do nothing
    }

    @Override
    public void onStop() {
        // Do nothing
    }

    @Override
    public void onPause() {
        // Do nothing
    }

    @Override
    public void onResume() {
        // Do nothing
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Do nothing
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending device-environment lookups, so their respond or fail callbacks
        // do not run after destroy.
        subscriptions.dispose();
    }
}
