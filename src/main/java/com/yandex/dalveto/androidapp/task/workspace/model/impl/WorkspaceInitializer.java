/*
 * Builds a ready Workspace for a task in one Rx chain. Pool specs, the assignment, env-derived
 * options and the simplified-interface flag are loaded in parallel and zipped into
 * PreInitializedValues, from which the Workspace is constructed. The service initializer then
 * attaches to it, the rest of the chain moves to the main thread, WebView cookies are reset, and a
 * setup handshake runs over the SandboxChannel before the Workspace is emitted and resumed. All
 * collaborators are field-injected in the constructor, so they are set before initializeWorkspace
 * can be called.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.content.Context;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.WorkspaceOptions;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import h.g.a.b.b.a;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkspaceInitializer {

    private final TaskWorkspaceModel.Presenter mPresenter;

    @Inject
    EnvInteractor envInteractor;
    @Inject
    DalvetoCookieManager dalvetoCookieManager;

    @Inject
    WorkspaceClientRequestStrategy mRequestStrategy;

    @Inject
    Context mAppContext;

    @Inject
    TaskSuitePoolProvider mTaskSuitePoolProvider;

    @Inject
    SubmitPossibilityChecker submitPossibilityChecker;
    @Inject
    AppEnv appEnv;
    @Inject
    SimplifiedInterfaceInteractor simplifiedInterfaceInteractor;
    @Inject
    NetworkManager networkManager;

    public WorkspaceInitializer(TaskWorkspaceModel.Presenter presenter, WorkerComponent workerComponent) {
        mPresenter = presenter;
        workerComponent.inject(this);
    }

    /**
     * Handshake: send dalveto:assets:setup, wait for dalveto:assets:setup:done, reply with
     * workspace:init, then resume the client. The returned Single never emits if the done message
     * never arrives.
     */
    private Single<Workspace> initWorkspace(Workspace workspace) {
        final PreInitializedValues preInitializedValues = workspace.getPreInitializedValues();

        SandboxChannel appChannel = preInitializedValues.getAppChannel();

        SpecsRepresentation specs = preInitializedValues.getSpecs();

        JSONObject options = preInitializedValues.getOptions();

        // Turns the callback-based listener into a Single that succeeds once, when the done
        // message arrives.
        final SingleSubject<Workspace> workspaceSubject = SingleSubject.create();

        // The listener is registered before the setup message is sent, so an immediate reply is
        // not missed.
        appChannel.on("dalveto:assets:setup:done", new EventEmitter.MessageListener() {
            @Override
            public void onMessage(JSONObject data) {

                appChannel.triggerOut("workspace:init", buildWorkspaceInitParams(specs, options));
                // workspace:init is sent before success is signalled, so Workspace.init resumes
                // the client only after the init message has gone out.
                workspaceSubject.onSuccess(workspace);
            }
        });

        appChannel.triggerOut("dalveto:assets:setup", prepareAssets(specs.getViewSpec().getAssetsJson()));

        // hide() gives callers a plain Single, so they cannot push values into the subject.
        return workspaceSubject
                .hide()
                .doOnSuccess(Workspace::init);
    }

    /**
     * Runs between constructing the Workspace and the sandbox handshake; the handshake only starts
     * after this step.
     */
    private Single<Workspace> initDalvetoCookies(Workspace workspace) {

        // The failure cause is wrapped in a DalvetoAppException carrying WEBVIEW_COOKIES.
        return dalvetoCookieManager.resetDalvetoCookies()
                .z(throwable ->
                        a.e(new DalvetoAppException(
                                WorkspaceError.WEBVIEW_COOKIES_SETUP_ERROR,
                                ErrorCategory.WEBVIEW_COOKIES,
                                throwable
                        )))
                .L()
                .k(Single.just(workspace));

    }

    /**
     * Uses JSONUtils.ArrayBuilder to map the script_urls entries and returns the same jsonObject
     * it was given.
     */
    private JSONObject prepareAssets(JSONObject jsonObject) {
        new JSONUtils.ArrayBuilder(jsonObject.optJSONArray("script_urls"))
                .map(new JSONUtils.ArrayBuilder.MapUpdate<String>() {
                    @Override
                    public String update(String item) {

                        // String.replace swaps every literal occurrence of the placeholder for the
                        // fixed assets host, and leaves entries without it unchanged.
                        return item.replace("$DALVETO_ASSETS", "https://sandbox-assets.example");
                    }
                });

        return jsonObject;
    }

    /**
     * Payload of workspace:init: the raw specs JSON together with the options built in
     * buildWorkspaceOptions.
     */
    private JSONObject buildWorkspaceInitParams(SpecsRepresentation specs, JSONObject options) {
        return new JSONUtils.ObjectBuilder()
                .put("specs", specs.getRawJson())
                .put("options", options)
                .build();
    }

    /**
     * On JSONException the error is logged and the partly filled options are returned; keys put
     * before the failure remain and later ones are absent.
     */
    private WorkspaceOptions buildWorkspaceOptions(TaskLightInfo taskLightInfo, boolean isReadOnly, Env env) {
        WorkspaceOptions workspaceOptions = new WorkspaceOptions();

        try {
            workspaceOptions.put("origin", appEnv.getBackendUrl());
            workspaceOptions.put("apiOrigin", appEnv.getBackendUrl());
            workspaceOptions.put("poolId", taskLightInfo.getInitialPoolId());
            workspaceOptions.put("isReadOnly", isReadOnly);
            // Only the language part of the default locale, lower-cased; a device locale of en_US
            // gives "en".
            workspaceOptions.put("language", Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT));
            workspaceOptions.put("isReviewMode", false);
            workspaceOptions.put("agent", "ANDROID");

            // Maps the sandbox's validation and button message keys to strings localized on the
            // device.
            workspaceOptions.put("translations", new JSONUtils.ObjectBuilder()
                    .put("field:error:REQUIRED", mAppContext.getString(R.string.field__error_REQUIRED))
                    .put("field:error:NOT_ALLOWED", mAppContext.getString(R.string.field__error_NOT_ALLOWED))
                    .put("field:error:NOT_BOOLEAN", mAppContext.getString(R.string.field__error_NOT_BOOLEAN))
                    .put("field:error:NOT_FLOAT", mAppContext.getString(R.string.field__error_NOT_FLOAT))
                    .put("field:error:NOT_INTEGER", mAppContext.getString(R.string.field__error_NOT_INTEGER))
                    .put("field:error:TOO_SMALL", mAppContext.getString(R.string.field__error_TOO_SMALL))
                    .put("field:error:TOO_BIG", mAppContext.getString(R.string.field__error_TOO_BIG))
                    .put("field:error:TOO_SHORT", mAppContext.getString(R.string.field__error_TOO_SHORT))
                    .put("field:error:TOO_LONG", mAppContext.getString(R.string.field__error_TOO_LONG))
                    .put("field:error:PATTERN_NO_MATCH",
                            mAppContext.getString(R.string.field__error_PATTERN_NO_MATCH))
                    .put("field:error:INVALID_URL", mAppContext.getString(R.string.field__error_INVALID_URL))
                    .put("field:error:ARRAY_SIZE_LESS_THAN_MIN",
                            mAppContext.getString(R.string.field__error_ARRAY_SIZE_LESS_THAN_MIN))
                    .put("field:error:ARRAY_SIZE_GREATER_THAN_MAX",
                            mAppContext.getString(R.string.field__error_ARRAY_SIZE_GREATER_THAN_MAX))
                    .put("field:btn:clckd:required", mAppContext.getString(R.string.field_btn_clckd_required))
                    .put("file:upload", mAppContext.getString(R.string.file_upload))
                    .build());

            JSONObject config = env.getConfig();
            // A null env config is replaced by an empty object, so "config" is always present once
            // this line is reached.
            workspaceOptions.put("config", config != null ? config : new JSONObject());

        } catch (JSONException e) {
            a.f(e, "Failed to initialize workspace options.");
        }

        return workspaceOptions;
    }

    private Single<WorkspaceOptions> initWorkspaceOptions(TaskLightInfo taskLightInfo, boolean isReadOnly,
            Env env) {
        // Options are built lazily, on subscription, on the computation scheduler.
        return Single.fromCallable(() -> buildWorkspaceOptions(taskLightInfo, isReadOnly, env))
                .subscribeOn(Schedulers.computation());
    }

    public Single<Workspace> initializeWorkspace(TaskLightInfo taskLightInfo,
            SandboxChannel appChannel,
            boolean isReadOnly,
            Bundle savedInstanceState,
            final WorkspaceServiceInitializer workspaceServiceInitializer) {

        // Order matters: load values, construct, attach services, move to the main thread, reset
        // cookies, then handshake. A failure at any step fails the returned Single, and later
        // steps do not run.
        return loadPreInitializedValues(taskLightInfo, appChannel, isReadOnly)
                .map(preInitializedValues ->
                        new Workspace(
                                mPresenter,
                                mRequestStrategy,
                                submitPossibilityChecker,
                                networkManager,
                                preInitializedValues,
                                savedInstanceState
                        )
                )
                .doOnSuccess(workspace -> workspaceServiceInitializer.init(workspace, appChannel, savedInstanceState))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::initDalvetoCookies)
                .flatMap(this::initWorkspace);

    }

    private Single<PreInitializedValues> loadPreInitializedValues(
            TaskLightInfo taskLightInfo,
            SandboxChannel appChannel,
            boolean isReadOnly
    ) {

        // zip waits for all six sources and fails if any of them fails; argument order must match
        // the PreInitializedValues constructor.
        return Single.zip(
                Single.just(taskLightInfo),
                Single.just(appChannel),
                mTaskSuitePoolProvider.provideLocalOrRemoteSpecsRx(taskLightInfo.getInitialPoolId(), 180),
                mRequestStrategy.fetchAssignmentRx(taskLightInfo.getInitialAssignmentId()),
                envInteractor.envUpdates()
                        .firstOrError()
                        .flatMap(env -> initWorkspaceOptions(taskLightInfo, isReadOnly, env)),
                simplifiedInterfaceInteractor
                        .simplifiedInterfaceEnabledUpdates()
                        .firstOrError(),
                PreInitializedValues::new
        );
    }
}
