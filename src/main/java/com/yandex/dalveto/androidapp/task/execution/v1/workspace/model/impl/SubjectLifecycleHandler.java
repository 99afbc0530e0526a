/*
 * Passes each lifecycle callback on to a LifecycleHandler that arrives later through a
 * SingleSubject. Each callback subscribes to the subject with a doOnSuccess that calls the same
 * method on the emitted handler. If the subject has already succeeded, the call runs at once;
 * otherwise it waits and runs when the handler is emitted. Errors go to an empty consumer and are
 * dropped.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;

import io.reactivex.internal.functions.Functions;

import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

public class SubjectLifecycleHandler implements LifecycleHandler {
    /**
     * The subject is raw, so each emitted value is cast to LifecycleHandler. A value of another
     * type raises a ClassCastException, which the empty error consumer swallows.
     */
    private final SingleSubject mWorkspace;

    public SubjectLifecycleHandler(SingleSubject workspace) {
        mWorkspace = workspace;
    }

    /**
     * The Disposable is discarded. A subscription made before emission stays pending, so onStart
     * then onResume arriving early both run, in the order they were made, once the subject emits.
     */
    private void subscribeWithEmpty(Single single) {
        single.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler ->
                ((LifecycleHandler) lifecycleHandler).onActivityResult(requestCode, resultCode, data)));
    }

    @Override
    public void onDestroy() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> ((LifecycleHandler) lifecycleHandler).onDestroy()));
    }

    @Override
    public void onPause() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> ((LifecycleHandler) lifecycleHandler).onPause()));
    }

    @Override
    public void onResume() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> ((LifecycleHandler) lifecycleHandler).onResume()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Unlike the other callbacks, this one is forwarded only when a handler is already
        // present, because outState must be filled before this method returns; a write queued for
        // later would come after Android has taken the saved state.
        if (mWorkspace.hasValue()) {
            subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> ((LifecycleHandler) lifecycleHandler).onSaveInstanceState(outState)));
        }
    }

    @Override
    public void onStart() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> ((LifecycleHandler) lifecycleHandler).onStart()));
    }

    @Override
    public void onStop() {
        subscribeWithEmpty(mWorkspace.doOnSuccess(lifecycleHandler -> ((LifecycleHandler) lifecycleHandler).onStop()));
    }
}
