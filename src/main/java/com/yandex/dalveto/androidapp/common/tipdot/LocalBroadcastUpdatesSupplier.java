/*
 * Turns local broadcasts of one action into a stream of visibility flags. The flag is recomputed
 * from visibilityResolver on subscription and after each broadcast.
 */
package com.yandex.dalveto.androidapp.common.tipdot;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

public final class LocalBroadcastUpdatesSupplier implements VisibilityUpdatesSupplier {

    @NonNull
    private final BroadcastManager broadcastManager;

    @NonNull
    private final String updateAction;

    @NonNull
    private final Single<Boolean> visibilityResolver;

    public LocalBroadcastUpdatesSupplier(@NonNull BroadcastManager broadcastManager,
                                         @NonNull String updateAction,
                                         @NonNull Single<Boolean> visibilityResolver) {
        this.broadcastManager = broadcastManager;
        this.updateAction = updateAction;
        this.visibilityResolver = visibilityResolver;
    }

    @NonNull
    @Override
    public Observable<Boolean> updates() {
        // startWith emits one initial tick, so subscribers get a value at once instead of waiting
        // for the first broadcast.
        Observable<Unit> updateObservable = broadcastManager.localEvents(updateAction)
                .startWith(Unit.INSTANCE);

        return updateObservable
                .concatMap(u -> visibilityResolver.toObservable());
    }
}
