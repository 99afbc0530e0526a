/*
 * Workspace service that wires up file handling. Its constructor builds a FileRequestProcessor and
 * registers handlers for the "file:delete" message and the "files:preview" request on a listener
 * bundle over the sandbox channel. The processor, the handlers and this service share one
 * CompositeDisposable, so disposing it in onDestroy cancels all their pending work. Activity
 * results, saved state and "recording.completed" local broadcasts are forwarded to the processor.
 * The broadcast receiver is registered only between onResume and onPause.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceDefaults;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView;

import visioncore.VisionService;

import io.reactivex.disposables.CompositeDisposable;

public class FileService implements WorkspaceService {

    private final LocalBroadcastManager localBroadcastManager;
    /**
     * Shared by the processor and both listeners; disposed once in onDestroy.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;
    private final VisionService personalDataAnonymizer;
    private final FileRequestProcessor fileRequestProcessor;

    public FileService(LocalBroadcastManager localBroadcastManager,
                       AttachmentsUploadStateRepository attachmentsUploadStateRepository,
                       FileServiceView fileServiceView,
                       FileServiceModel fileServiceModel,
                       FileRequester fileRequester,
                       VisionService personalDataAnonymizer,
                       Workspace workspace,
                       SandboxChannel sandboxChannel,
                       PermissionsRequester permissionsRequester,
                       Bundle savedState,
                       CommonTaskDerivedDataResolver commonTaskDerivedDataResolver
    ) {
        this.localBroadcastManager = localBroadcastManager;
        this.personalDataAnonymizer = personalDataAnonymizer;
        // Built before the processor and the listeners so they all attach to the same bundle,
        // which onDestroy detaches with one off() call.
        sandboxChannelBundle = new SandboxChannel.ListenersBundle(sandboxChannel);
        fileRequestProcessor = new FileRequestProcessor(fileServiceView,
                fileServiceModel,
                permissionsRequester,
                subscriptions,
                savedState,
                fileRequester,
                workspace,
                sandboxChannelBundle,
                attachmentsUploadStateRepository,
                commonTaskDerivedDataResolver
        );
        sandboxChannelBundle.on("file:delete", new FileDeleteMessageListener(fileServiceView, fileServiceModel, subscriptions));
        sandboxChannelBundle.onRequest("files:preview",
                new FilesPreviewRequestListener(fileServiceModel, subscriptions));
    }

    @Override
    public void onAssignmentStart(AssignmentData assignmentData) {
        // Delegates to the shared default handling for workspace services.
        WorkspaceServiceDefaults.onAssignmentStart(this, assignmentData);
    }

    @Override
    public void onStart() {}

    @Override
    public void onResume() {
        // Must be balanced by the unregister in onPause; recordings that finish while paused are
        // not delivered to this receiver.
        localBroadcastManager.registerReceiver(onRecordingFinished,
                new IntentFilter("recording.completed"));
    }

    @Override
    public void onPause() {
        localBroadcastManager.unregisterReceiver(onRecordingFinished);
    }

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {
        // Detaches the listeners first so no new messages start work, then cancels pending
        // subscriptions, then closes personalDataAnonymizer.
        if (sandboxChannelBundle != null) {
            sandboxChannelBundle.off();
        }
        subscriptions.dispose();
        personalDataAnonymizer.close();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (fileRequestProcessor != null) {
            fileRequestProcessor.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on without checking the request code here.
        if (fileRequestProcessor != null) {
            fileRequestProcessor.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Field initializers run before the constructor body, so the receiver exists by the first
     * onResume. It hands the broadcast intent to the processor's recorder-result handling.
     */
    private final BroadcastReceiver onRecordingFinished = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (fileRequestProcessor != null) {
                fileRequestProcessor.onRecorderResult(intent);
            }
        }
    };
}
