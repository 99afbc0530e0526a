/*
 * A workspace service that answers three sandbox channel requests: Wi-Fi points, cell points and
 * device environments. All the work is registered in the constructor. Each listener receives the
 * same CompositeDisposable, and onDestroy disposes it, cancelling whatever any listener still has
 * running. The other lifecycle hooks do nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceDefaults;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import io.reactivex.disposables.CompositeDisposable;

public class BigBrotherService implements WorkspaceService {
    /**
     * Shared with all three request listeners; it is owned and disposed by this service.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public BigBrotherService(Context applicationContext,
                             LocalizationService localizationService,
                             PermissionsRequester permissionsRequester,
                             SandboxChannel sandboxChannel,
                             Workspace workspace) {
        // The request names are the keys the sandbox side sends, so renaming one here stops that
        // request from being answered.
        sandboxChannel.onRequest("wifi:points:info", new WifiPointsRequestListener(applicationContext, permissionsRequester, subscriptions));
        sandboxChannel.onRequest("cells:points:info", new CellsPointsRequestListener(applicationContext, permissionsRequester, subscriptions));
        sandboxChannel.onRequest("device:environments", new BigBrotherDeviceEnvironmentsRequestListener(applicationContext, localizationService, subscriptions, workspace));
    }

    @Override
    public void onAssignmentStart(AssignmentData assignmentData) {
        // Assignment start is left to the shared default behaviour for workspace services.
        WorkspaceServiceDefaults.onAssignmentStart(this, assignmentData);
    }

    /**
     * This service holds no per-screen state, so the pause, resume, result, save, start and stop
     * hooks are empty.
     */
    @Override
    public void onPause() { }

    @Override
    public void onResume() { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    @Override
    public void onSaveInstanceState(Bundle outBundle) { }

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    @Override
    public void onDestroy() {
        // Cancels every pending listener subscription, so none can respond after the workspace is
        // destroyed.
        subscriptions.dispose();
    }

}
