/*
 * Forwards Android lifecycle callbacks to a LifecycleHandler that a SingleSubject delivers,
 * possibly later. Each callback subscribes to the subject with a doOnSuccess action. If the
 * subject already holds a handler, the call is passed on at once. Otherwise it waits until the
 * subject succeeds.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.SingleSubject;

public class SubjectLifecycleHandler implements LifecycleHandler {
    private final SingleSubject<? extends LifecycleHandler> mWorkspace;

    public SubjectLifecycleHandler(SingleSubject<? extends LifecycleHandler> workspace) {
        mWorkspace = workspace;
    }

    private void subscribeWithEmpty(Single<? extends LifecycleHandler> single) {
        // Both consumers do nothing, so if the subject errors the callback is dropped quietly
        // rather than reported. The returned Disposable is not kept.
        single.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The arguments are captured as final in the lambda, so a call that waits for the handler
        // still forwards the values given here.
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler ->
                lifecycleHandler.onActivityResult(requestCode, resultCode, data)));
    }

    @Override
    public void onDestroy() {
        // As with every callback here, a destroy that arrives before the subject succeeds is held
        // back, not lost.
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> lifecycleHandler.onDestroy()));
    }

    @Override
    public void onPause() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> lifecycleHandler.onPause()));
    }

    @Override
    public void onResume() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> lifecycleHandler.onResume()));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler ->
                lifecycleHandler.onSaveInstanceState(outState)));
    }

    @Override
    public void onStart() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> lifecycleHandler.onStart()));
    }

    @Override
    public void onStop() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> lifecycleHandler.onStop()));
    }
}
