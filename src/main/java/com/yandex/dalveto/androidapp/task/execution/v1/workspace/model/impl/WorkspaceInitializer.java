/*
 * Prepares a task workspace through one lazy Rx chain that runs when subscribed. It first loads
 * the pool specs, the assignment and the workspace options in parallel. It then builds a Workspace
 * and hands it to the service initializer. After that it switches to the main thread, resets
 * cookies and performs the asset-setup handshake with the sandbox over the SandboxChannel. The
 * Single succeeds only at the end of that handshake, and a failure in any loading step fails it.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.WorkspaceOptions;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;

import reporting.ErrorReporter;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.SingleSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WorkspaceInitializer {

    /**
     * Apart from mPresenter, no field is assigned in this class; the constructor passes the
     * instance to component.inject, so the fields must not be used before the constructor returns.
     */
    Context mAppContext;

    DalvetoCookieManager dalvetoCookieManager;

    WorkspaceClientRequestStrategy mRequestStrategy;

    TaskSuitePoolProvider mTaskSuitePoolProvider;

    AppEnv appEnv;

    EnvInteractor envInteractor;

    SubmitPossibilityChecker submitPossibilityChecker;

    NetworkManager networkManager;

    private final TaskWorkspaceModel.Presenter mPresenter;

    CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    public WorkspaceInitializer(TaskWorkspaceModel.Presenter presenter, TaskComponent component) {
        mPresenter = presenter;
        component.inject(this);
    }

    /**
     * Builds the payload of the "workspace:init" message: the raw specs JSON under "specs" and the
     * options under "options".
     */
    private JSONObject buildWorkspaceInitParams(SpecsRepresentation specs, JSONObject options) {
        return new JSONUtils.ObjectBuilder()
                .put("specs", specs.getRawJson())
                .put("options", options)
                .build();
    }

    @NonNull
    private WorkspaceOptions buildWorkspaceOptions(TaskLightInfo taskLightInfo, boolean shouldFallbackToNativeSandbox, Env env) {
        WorkspaceOptions options = new WorkspaceOptions();

        try {
            options.put("origin", appEnv.getBackendUrl());
            options.put("apiOrigin", appEnv.getBackendUrl());
            options.put("poolId", taskLightInfo.getPoolId());
            // The sandbox is read-only exactly when the native-sandbox fallback is requested.
            options.put("isReadOnly", shouldFallbackToNativeSandbox);
            // With a default locale of en_US this gives "en"; lower-casing with Locale.ROOT keeps
            // the result independent of locale-specific casing rules.
            options.put("language", Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT));
            options.put("isReviewMode", false);
            options.put("agent", "ANDROID");

            // Maps each validation and button message key to its localized string from the app
            // resources, so the sandbox can show errors in the app language.
            options.put("translations", new JSONUtils.ObjectBuilder()
                    .put("field:error:REQUIRED", mAppContext.getString(R.string.field__error_REQUIRED))
                    .put("field:error:NOT_ALLOWED", mAppContext.getString(R.string.field__error_NOT_ALLOWED))
                    .put("field:error:NOT_BOOLEAN", mAppContext.getString(R.string.field__error_NOT_BOOLEAN))
                    .put("field:error:NOT_FLOAT", mAppContext.getString(R.string.field__error_NOT_FLOAT))
                    .put("field:error:NOT_INTEGER", mAppContext.getString(R.string.field__error_NOT_INTEGER))
                    .put("field:error:TOO_SMALL", mAppContext.getString(R.string.field__error_TOO_SMALL))
                    .put("field:error:TOO_BIG", mAppContext.getString(R.string.field__error_TOO_BIG))
                    .put("field:error:TOO_SHORT", mAppContext.getString(R.string.field__error_TOO_SHORT))
                    .put("field:error:TOO_LONG", mAppContext.getString(R.string.field__error_TOO_LONG))
                    .put("field:error:PATTERN_NO_MATCH", mAppContext.getString(R.string.field__error_PATTERN_NO_MATCH))
                    .put("field:error:INVALID_URL", mAppContext.getString(R.string.field__error_INVALID_URL))
                    .put("field:error:ARRAY_SIZE_LESS_THAN_MIN", mAppContext.getString(R.string.field__error_ARRAY_SIZE_LESS_THAN_MIN))
                    .put("field:error:ARRAY_SIZE_GREATER_THAN_MAX", mAppContext.getString(R.string.field__error_ARRAY_SIZE_GREATER_THAN_MAX))
                    .put("field:btn:clckd:required", mAppContext.getString(R.string.field_btn_clckd_required))
                    .put("file:upload", mAppContext.getString(R.string.file_upload))
                    .build()
            );

            JSONObject config = env.getConfig();
            // A null config from the env is sent as an empty object, so "config" is always present
            // when no exception occurred earlier.
            options.put("config", config != null ? config : new JSONObject());

        } catch (JSONException jsonException) {
            ErrorReporter.report(jsonException, "Failed to initialize workspace options.");
        }
        return options;
    }

    private Single<Workspace> initDalvetoCookies(final Workspace workspace) {
        // A failed cookie reset is reported and then swallowed by onErrorComplete, so the chain
        // still continues with the same workspace. The workspace is emitted only after the reset
        // has finished one way or the other.
        return dalvetoCookieManager.resetDalvetoCookies()
                .doOnError(throwable -> ErrorReporter.report(new DalvetoAppException(WorkspaceError.WEBVIEW_COOKIES_SETUP_ERROR, ErrorCategory.WEBVIEW_COOKIES, throwable)))
                .onErrorComplete()
                .andThen(Single.just(workspace));
    }

    /**
     * The returned Single emits only after the sandbox replies "dalveto:assets:setup:done". If no
     * reply comes, it never emits.
     */
    private Single<Workspace> initWorkspace(final Workspace workspace) {
        final PreInitializedValues preInitializedValues = workspace.getPreInitializedValues();
        final SandboxChannel appChannel = preInitializedValues.getAppChannel();
        final SpecsRepresentation specs = preInitializedValues.getSpecs();
        final JSONObject options = preInitializedValues.getOptions();

        final SingleSubject<Workspace> subject = SingleSubject.create();

        // The listener is registered before "dalveto:assets:setup" is sent, so an immediate reply
        // is not missed.
        appChannel.on("dalveto:assets:setup:done", new EventEmitter.MessageListener() {
            @Override
            public void onMessage(JSONObject data) {
                // The init params are sent before the subject succeeds, so "workspace:init" always
                // goes out before Workspace.init runs.
                appChannel.triggerOut("workspace:init", buildWorkspaceInitParams(specs, options));
                subject.onSuccess(workspace);
            }
        });

        // Starts the handshake; the sandbox's "dalveto:assets:setup:done" reply triggers the
        // listener above.
        appChannel.triggerOut("dalveto:assets:setup", prepareAssets(specs.getViewSpec().getAssetsJson()));

        // hide keeps callers from reaching the subject itself. Workspace.init runs only after the
        // subject succeeds, so it runs after the sandbox has answered.
        return subject.hide().doOnSuccess(Workspace::init);
    }

    private Single<WorkspaceOptions> initWorkspaceOptions(final TaskLightInfo taskLightInfo, final boolean shouldFallbackToNativeSandbox, final Env env) {
        // fromCallable defers building the options until subscription, and subscribeOn moves that
        // work, including the string-resource lookups, to the io scheduler.
        return Single
                .fromCallable(() -> buildWorkspaceOptions(taskLightInfo, shouldFallbackToNativeSandbox, env))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Every source must succeed for the zip to emit; an error from any one of them fails the whole
     * Single.
     */
    private Single<PreInitializedValues> loadPreInitializedValues(final TaskLightInfo taskLightInfo, final SandboxChannel sandboxChannel, final boolean shouldFallbackToNativeSandbox) {

        // Zip subscribes to all sources together and combines their values in this order into
        // PreInitializedValues. The 180 is passed unchanged to the specs provider.
        return Single.zip(
                Single.just(taskLightInfo),
                Single.just(sandboxChannel),
                mTaskSuitePoolProvider.provideLocalOrRemoteSpecsRx(taskLightInfo.getPoolId(), 180),
                mRequestStrategy.fetchAssignmentRx(taskLightInfo.getAssignmentId()),
                envInteractor.envUpdates().firstOrError().flatMap(env -> initWorkspaceOptions(taskLightInfo, shouldFallbackToNativeSandbox, env)),
                PreInitializedValues::new);
    }

    /**
     * Applies the mapping to the "script_urls" array, replacing the "$DALVETO_ASSETS" token in
     * each entry, and returns the same assets object it received.
     */
    private JSONObject prepareAssets(JSONObject assets) {
        new JSONUtils.ArrayBuilder(assets.optJSONArray("script_urls"))
                .map(new JSONUtils.ArrayBuilder.MapUpdate<String>() {
                    @Override
                    public String update(String item) {
                        return item.replace("$DALVETO_ASSETS", "https://iframe.example");
                    }
                });

        return assets;
    }

    /**
     * Entry point of the chain; nothing runs until the returned Single is subscribed.
     */
    public Single<Workspace> initializeWorkspace(final TaskLightInfo taskLightInfo, final SandboxChannel sandboxChannel, final boolean shouldFallbackToNativeSandbox, final Bundle sandboxState, final WorkspaceServiceInitializer workspaceServiceInitializer) {

        // The workspace is constructed and passed to the service initializer on whichever thread
        // the zip emits. Only after that does observeOn move the cookie reset and the sandbox
        // handshake to the main thread. The same sandboxState Bundle goes to both the Workspace
        // and the service initializer.
        return loadPreInitializedValues(taskLightInfo, sandboxChannel, shouldFallbackToNativeSandbox)
                .map(preInitializedValues ->
                        new Workspace(mPresenter, mRequestStrategy,
                                submitPossibilityChecker, networkManager,
                                preInitializedValues, commonTaskDerivedDataResolver, sandboxState))
                .doOnSuccess(workspace -> workspaceServiceInitializer.init(workspace, sandboxChannel, sandboxState))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::initDalvetoCookies)
                .flatMap(this::initWorkspace);
    }
}
