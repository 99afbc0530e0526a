/*
 * Serves "position:track" sandbox requests with the position tracks recorded in a recent window,
 * serialized to a JSON array. On the computation scheduler, the handler turns the request's
 * "period" in minutes (default 60) into a start timestamp. It then loads tracks from that time
 * through the request strategy and converts them using an optional "fields" filter. It calls
 * respond or fail on the main thread. Every subscription is added to one CompositeDisposable, and
 * onDestroy disposes it.
 */
package com.yandex.dalveto.androidapp.workspace.services.tracks;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.tracks.model.TrackItem;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionTrackService implements WorkspaceService {

    private static final String PARAM_FIELDS = "fields";

    private static final String PARAM_PERIOD = "period";

    /**
     * Used when the request has no "data" object or no "period" key; 60 minutes reaches back
     * 3,600,000 ms from now.
     */
    private static final int DEFAULT_PERIOD_IN_MINUTES = 60;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public PositionTrackService(final WorkspaceClientRequestStrategy requestStrategy, SandboxChannel sandboxChannel) {
        sandboxChannel.onRequest("position:track", new SandboxChannel.RequestListener() {
            @Override
            public void onRequest(final JSONObject dataJson) {
                // optJSONObject returns null when "data" is missing or is not an object, and both
                // helpers below treat a null params object as "use defaults".
                final JSONObject paramsJson = dataJson.optJSONObject("data");
                subscriptions.add(Single.fromCallable(new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        // fromCallable defers the clock read until subscription, which happens on
                        // the computation scheduler because of subscribeOn.
                        return getTimestampMinutesAgo(getPeriodInMinutes(paramsJson));
                    }
                })
                .subscribeOn(Schedulers.computation())
                .flatMap(ts -> requestStrategy.loadPositionTracksFromTs(ts))
                .map(trackItems -> TrackItem.toJsonArray(trackItems, getTargetFields(paramsJson)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> respond(items), e -> fail(e)));
            }
        });
    }

    /**
     * optInt also returns the default when "period" is present but cannot be read as an int; a
     * period of 0 makes the window start at the current time.
     */
    private int getPeriodInMinutes(JSONObject params) {
        if (params != null) {
            return params.optInt(PARAM_PERIOD, DEFAULT_PERIOD_IN_MINUTES);
        }
        return DEFAULT_PERIOD_IN_MINUTES;
    }

    /**
     * Returns null when there are no params; otherwise it defers to the array overload below.
     */
    private Set<String> getTargetFields(JSONObject params) {
        if (params == null) {
            return null;
        }
        JSONArray fieldsArray = params.optJSONArray(PARAM_FIELDS);
        return getTargetFields(fieldsArray);
    }

    /**
     * For minutes = 60 this subtracts 3,600,000 ms from the current wall-clock time.
     */
    private long getTimestampMinutesAgo(int minutes) {
        return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        // Disposing cancels loads still in flight, so their respond or fail callbacks are not
        // reached after destruction.
        subscriptions.dispose();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    private Set<String> getTargetFields(JSONArray fieldsArray) {
        // A missing or empty "fields" array yields null rather than an empty set.
        if (fieldsArray == null || fieldsArray.length() <= 0) {
            return null;
        }
        Set<String> fields = new HashSet<>(fieldsArray.length());
        for (int i = 0; i < fieldsArray.length(); i++) {
            // Duplicate names collapse in the set, so ["x","x"] yields a one-element set.
            fields.add(fieldsArray.optString(i));
        }
        return fields;
    }

}
