/*
 * A worker-scoped request interceptor whose base class is built from the app environment, the
 * thumbnail cache, the attachments interactor and the user who is current at construction time.
 * intercept adds nothing and hands each request to the base implementation.
 */
package com.yandex.dalveto.androidapp.task;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebViewClient;

@WorkerScope
public class WorkspaceRequestInterceptor extends BaseWorkspaceRequestInterceptor {

    public WorkspaceRequestInterceptor(AppEnv appEnv, ThumbnailsCache thumbnails, UserManager userManager, AttachmentsInteractor attachments) {
        // getCurrentUser is called once, here; the base class receives that user value, not the
        // UserManager.
        super(appEnv, thumbnails, userManager.getCurrentUser(), attachments);
    }

    @Override
    public UniversalWebViewClient.UniversalResponse intercept(UniversalWebViewClient.UniversalRequest request) {
        return super.intercept(request);
    }
}
