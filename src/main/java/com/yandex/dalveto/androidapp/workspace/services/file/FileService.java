/*
 * Workspace service that wires the file features to the sandbox channel. It wraps the channel in a
 * ListenersBundle, lets FileRequestProcessor register the file request listeners on it, and adds
 * listeners for file deletion and previews. Activity results and saved state are forwarded to the
 * processor. Recorder broadcasts reach the processor through a receiver that onResume and onPause
 * pass to localBroadcastManager. onDestroy removes the bundle's listeners and disposes the shared
 * subscriptions.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.FileServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester;

import g.q.a.a;

import io.reactivex.disposables.CompositeDisposable;

public class FileService implements WorkspaceService {
    private final a localBroadcastManager;

    private final FileRequestProcessor fileRequestProcessor;

    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    /**
     * Shared by the processor and the two extra listeners; disposing it in onDestroy ends the
     * chains they added to it.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Forwards recording results to the processor, which acts only on a "success" state.
     */
    private final BroadcastReceiver onRecordingFinished = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (fileRequestProcessor != null) {
                fileRequestProcessor.onRecorderResult(intent);
            }
        }
    };

    public FileService(
            final a localBroadcastManager,
            final DeviceOrientationService deviceOrientationService,
            final AttachmentsUploadStateRepository attachmentsUploadStateRepository,
            final FileServiceView view,
            final FileServiceModel model,
            final FileRequester fileRequester,
            final Workspace workspace,
            final SandboxChannel sandboxChannel,
            final PermissionsRequester permissionsRequester,
            final ValuesLocalizator localizator,
            final Bundle savedInstanceState) {

        this.localBroadcastManager = localBroadcastManager;

        // Listeners are registered on this bundle rather than on the channel, so a single off() in
        // onDestroy removes them.
        this.sandboxChannelBundle = new SandboxChannel.ListenersBundle(sandboxChannel);

        // The processor registers its "file" and "pending:file" listeners on this bundle during
        // construction.
        this.fileRequestProcessor = new FileRequestProcessor(
                view,
                model,
                permissionsRequester,
                deviceOrientationService,
                subscriptions,
                savedInstanceState,
                fileRequester,
                workspace,
                sandboxChannelBundle,
                attachmentsUploadStateRepository,
                localizator
        );

        sandboxChannelBundle.on("file:delete", new FileDeleteMessagetListener(view, model, subscriptions));
        sandboxChannelBundle.onRequest("files:preview", new FilesPreviewRequestListener(model, subscriptions));
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data) {

        if (fileRequestProcessor != null) {
            fileRequestProcessor.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        if (sandboxChannelBundle != null) {
            sandboxChannelBundle.off();
        }

        // Disposing ends in-flight file chains; their doOnDispose steps re-enable submit in the
        // view.
        subscriptions.dispose();
    }

    @Override
    public void onResume() {
        // The filter limits the receiver to "recording.completed" intents; onPause passes the same
        // receiver instance back.
        localBroadcastManager.c(onRecordingFinished, new IntentFilter("recording.completed"));
    }

    @Override
    public void onPause() {
        localBroadcastManager.e(onRecordingFinished);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The processor saves its pending request and last source, which the next FileService gets
        // back as savedInstanceState.
        if (fileRequestProcessor != null) {
            fileRequestProcessor.onSaveInstanceState(outState);
        }
    }
}
