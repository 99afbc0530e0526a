/*
 * Connects storage requests arriving over a sandbox channel to a key-value store and sends each
 * result back on the same channel. Listeners for the get and set events are wrapped as Observables
 * that parse each message into a Request. The merged stream runs every request against storage,
 * turns the outcome into a Success or Failure tagged with the request id, and hands it to respond.
 * The subscription starts in the constructor and lasts until onDestroy, so the listeners are
 * registered as soon as the object is built.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.core.utils.CoreUtils;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import h.g.a.b.b.a;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.json.JSONObject;

public final class WebViewLocalStorageService implements WorkspaceService {
    private static final String STORAGE_GET_EVENT = "request:storage:get";
    private static final String STORAGE_SET_EVENT = "request:storage:set";

    final SandboxChannel sandboxChannel;
    private final KeyValueStorage keyValueStorage;
    /**
     * Starts as an already-disposed handle so the field is never null, and the constructor
     * replaces it.
     */
    private Disposable disposable = Disposables.disposed();

    public WebViewLocalStorageService(
            SandboxChannel sandboxChannel, KeyValueStorage keyValueStorage) {
        this.sandboxChannel = sandboxChannel;
        this.keyValueStorage = keyValueStorage;

        // flatMapSingle runs requests concurrently, so replies can leave in a different order from
        // arrival; each reply carries its request id so the channel can match it.
        this.disposable = Observable
                .merge(saveEventsStream(), findEventsStream())
                .flatMapSingle(new Function<Request, SingleSource<? extends Response>>() {
                    @Override
                    public SingleSource<? extends Response> apply(@NonNull final Request request) {
                        return execute(request)
                                .map(new Function<JSONObject, Response>() {
                                    @Override
                                    public Response apply(@NonNull JSONObject it) {
                                        return new Response.Success(request.getId(), it);
                                    }
                                })
                                .toSingle(new Response.Success(request.getId(), null))
                                .onErrorReturn(new Function<Throwable, Response>() {
                                    @Override
                                    public Response apply(@NonNull Throwable it) {
                                        return new Response.Failure(request.getId(), it);
                                    }
                                });
                    }
                })
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) {
                        WebViewLocalStorageService.this.respond(response);
                    }
                });
    }

    @NonNull
    private Maybe<JSONObject> execute(@NonNull Request request) {
        if (request instanceof Request.Find) {
            return keyValueStorage
                    .get(((Request.Find) request).getKey())
                    .map(new Function<String, JSONObject>() {
                        @Override
                        public JSONObject apply(@NonNull String it) throws Exception {
                            return new JSONObject(it);
                        }
                    });
        } else if (request instanceof Request.Save) {
            Request.Save saveRequest = (Request.Save) request;
            Completable completable = saveRequest.getValue() != null
                    ? keyValueStorage.put(saveRequest.getKey(), String.valueOf(saveRequest.getValue()))
                    : keyValueStorage.delete(saveRequest.getKey());

            // Completes empty after the write so the caller's toSingle reports success with no
            // data; a write error still propagates as an error.
            return completable.andThen(Maybe.<JSONObject>empty());
        }

        // all cases are covered
        throw new NoWhenBranchMatchedException();
    }

    @NonNull
    private Observable<Request> findEventsStream() {
        return Observable
                .create(new ObservableOnSubscribe<Request>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<Request> emitter) {
                        SandboxChannel.RequestListener listener = new SandboxChannel.RequestListener() {
                            @Override
                            public void onRequest(JSONObject requestJson) {
                                if (requestJson != null) {
                                    String id = requestJson.optString("id", null);
                                    if (id != null) {
                                        JSONObject data = requestJson.optJSONObject("data");
                                        if (data != null) {
                                            String key = data.optString("key", null);
                                            if (key != null) {
                                                emitter.onNext(new Request.Find(id, key));
                                            }
                                        }
                                    }
                                }
                            }
                        };

                        // Registers only while the subscriber is live; the cancellable removes the
                        // same listener instance when the stream is disposed.
                        if (!emitter.isDisposed()) {
                            sandboxChannel.on(STORAGE_GET_EVENT, listener);
                            emitter.setCancellable(() -> sandboxChannel.off(STORAGE_GET_EVENT, listener));
                        }
                    }
                })
                .serialize();
    }

    @NonNull
    private Observable<Request> saveEventsStream() {
        return Observable
                .create(new ObservableOnSubscribe<Request>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<Request> emitter) {
                        SandboxChannel.RequestListener listener = new SandboxChannel.RequestListener() {
                            @Override
                            public void onRequest(JSONObject requestJson) {
                                if (requestJson != null) {
                                    String id = requestJson.optString("id", null);
                                    if (id != null) {
                                        JSONObject data = requestJson.optJSONObject("data");
                                        if (data != null) {
                                            String key = data.optString("key", null);
                                            if (key != null) {
                                                // optJSONObject gives null when value is absent or
                                                // is not an object, such as a string or a number.
                                                // execute then treats that as a delete.
                                                JSONObject value = data.optJSONObject("value");
                                                emitter.onNext(new Request.Save(id, key, value));
                                            }
                                        }
                                    }
                                }
                            }
                        };

                        if (!emitter.isDisposed()) {
                            sandboxChannel.on(STORAGE_SET_EVENT, listener);
                            emitter.setCancellable(() -> sandboxChannel.off(STORAGE_SET_EVENT, listener));
                        }
                    }
                })
                .serialize();
    }

    /**
     * Success replies carry the data and a true flag; Failure replies carry null data and false,
     * and the throwable is then passed to a.h.
     */
    private void respond(@NonNull Response response) {
        if (response instanceof Response.Success) {
            sandboxChannel.respond(response.getRequestId(), ((Response.Success) response).getData(), true);
        } else if (response instanceof Response.Failure) {
            sandboxChannel.respond(response.getRequestId(), null, false);
            a.h(((Response.Failure) response).getThrowable(), null, null, 6, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        CoreUtils.getCheckRemainingBranches(Unit.INSTANCE);
    }

    /**
     * The lifecycle hooks are empty because all the work happens between construction and
     * onDestroy.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Ends the merged subscription, which runs both cancellables and removes the get and set
        // listeners, so no further requests are answered.
        disposable.dispose();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
