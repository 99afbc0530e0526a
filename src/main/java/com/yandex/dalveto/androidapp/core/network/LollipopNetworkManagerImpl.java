/*
 * Tracks network state through ConnectivityManager callbacks and checks real reachability with an
 * HTTP request, behind the NetworkManager interface. A single Observable per instance registers a
 * NetworkCallback, folds available and lost events into a set of networks, and maps that set to
 * WIFI, MOBILE or OFFLINE. getConnectionStatus drops repeated values from it.
 * checkConnectionStatus reports whether the first status is not OFFLINE, while
 * checkInternetConnectivity also pings a fixed URL when it is not. The connectivity manager, the
 * network observable and the ping client are each held in a Lazy, so nothing touches the system
 * service or the HTTP provider until a method first needs it.
 */
package com.yandex.dalveto.androidapp.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.ConnectionStatus;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.z.l0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.collections.CollectionsKt;

public class LollipopNetworkManagerImpl implements NetworkManager {

    /**
     * Each Lazy is created in the constructor but evaluated on first getValue. The observable's
     * initializer itself reads connectivityManager$delegate, so the first status request resolves
     * both.
     */
    private final Lazy networkObservable$delegate;
    private final Lazy connectivityManager$delegate;
    private final Lazy pingHttpClientSingle$delegate;
    private static final String PING_URL = "https://ya.ru/";
    private static final long PING_TIMEOUT_MS = 1500; // 1.5 sec
    public static final Companion Companion = new Companion();

    public LollipopNetworkManagerImpl(@NonNull Context context, @NonNull OkHttpClientProvider httpClientProvider) {
        this.connectivityManager$delegate = LazyKt.b(new ConnectivityManagerInitializer(context));
        this.networkObservable$delegate = LazyKt.b(new NetworkObservableInitializer());
        this.pingHttpClientSingle$delegate = LazyKt.b(new PingHttpClientInitializer(httpClientProvider));
    }

    @NonNull
    @Override
    public Single<Boolean> checkConnectionStatus() {
        // first(OFFLINE) takes the first status emitted and falls back to OFFLINE, which maps to
        // false, if the stream completes without one.
        Single<Boolean> flatMap = getConnectionStatus()
                .first(ConnectionStatus.OFFLINE)
                .map(new Function<ConnectionStatus, Boolean>() {
                    @Override
                    @NonNull
                    public final Boolean apply(@NonNull ConnectionStatus it) {
                        return it != ConnectionStatus.OFFLINE;
                    }
                });
        return flatMap;
    }

    @NonNull
    @Override
    public Single<Boolean> checkInternetConnectivity() {
        Single<Boolean> flatMap = getConnectionStatus()
                .first(ConnectionStatus.OFFLINE)
                .flatMap(new Function<ConnectionStatus, SingleSource<? extends Boolean>>() {
                    @Override
                    @NonNull
                    public final SingleSource<? extends Boolean> apply(@NonNull ConnectionStatus status) {
                        Single<Boolean> pingDalvetoBackendOnce;
                        // Only a non-OFFLINE status triggers the HTTP ping; OFFLINE short-circuits
                        // to false without sending any request.
                        if (status != ConnectionStatus.OFFLINE) {
                            pingDalvetoBackendOnce = LollipopNetworkManagerImpl.this.pingDalvetoBackendOnce();
                            return pingDalvetoBackendOnce;
                        }
                        Single<Boolean> just = Single.just(Boolean.FALSE);
                        return just;
                    }
                });
        return flatMap;
    }

    @NonNull
    @Override
    public Observable<ConnectionStatus> getConnectionStatus() {
        // Consecutive equal statuses are suppressed: for example WIFI, WIFI, MOBILE reaches
        // subscribers as WIFI, MOBILE.
        Observable<ConnectionStatus> distinctUntilChanged = observeNetwork().distinctUntilChanged();
        return distinctUntilChanged;
    }

    private final Single<Boolean> pingDalvetoBackendOnce() {
        // Waits for the ping client, then sends one request with it. That Single is cached
        // upstream, so repeated pings reuse one built client.
        Single<Boolean> singleSource = getPingHttpClientSingle().flatMap(new Function<OkHttpClient, SingleSource<? extends Boolean>>() {
            @Override
            public final SingleSource<? extends Boolean> apply(OkHttpClient client) {
                return pingDalvetoBackendOnce(client);
            }
        });
        return singleSource;
    }

    @NonNull
    private final Observable<ConnectionStatus> observeNetwork() {
        return getNetworkObservable();
    }

    private final Observable<ConnectionStatus> createSharedNetworkObservable(final ConnectivityManager connectivityManager) {
        Observable<ConnectionStatus> shared = Observable.create(new ObservableOnSubscribe<Pair<Network, Boolean>>() {
            @Override
            public final void subscribe(@NonNull ObservableEmitter<Pair<Network, Boolean>> emitter) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // With no connected active network at subscribe time, a pair without a network is
                // pushed. The scan returns the set unchanged for it, so after skip(1) subscribers
                // get a status at once instead of waiting for a callback. When a network is
                // connected, the first status comes from onAvailable events.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    emitter.onNext(TuplesKt.to(null, Boolean.FALSE));
                }
                final NetworkRequest createNetworkRequest = createNetworkRequest();
                final ConnectivityManager.NetworkCallback createNetworkCallback = createNetworkCallback(emitter);
                // If the subscriber disposed while the request and callback were being built, the
                // callback is never registered, so there is nothing to unregister.
                if (emitter.isDisposed()) {
                    return;
                }
                connectivityManager.registerNetworkCallback(createNetworkRequest, createNetworkCallback);
                // Unregistering on dispose ties the system callback's lifetime to the
                // subscription. Without it, the callback would keep the emitter referenced and
                // keep firing after disposal.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public final void cancel() {
                        connectivityManager.unregisterNetworkCallback(createNetworkCallback);
                    }
                });
            }
        }).scan(l0.c(), new BiFunction<Set<Network>, Pair<Network, Boolean>, Set<Network>>() {
            @Override
            @NonNull
            public final Set<Network> apply(@NonNull Set<Network> set, @NonNull Pair<Network, Boolean> newState) {
                Set<Network> result;
                Network it = newState.c();
                // A pair without a network leaves the set as it is. Otherwise the pair's flag,
                // TRUE from onAvailable and FALSE from onLost, chooses which of two set helpers
                // combines the set with the network.
                if (it == null) {
                    return set;
                }
                if (newState.d().booleanValue()) {
                    result = l0.i(set, it);
                } else {
                    result = l0.g(set, it);
                }
                return result;
            }
        }).skip(1).map(new Function<Set<Network>, ConnectionStatus>() {
            @Override
            @NonNull
            public final ConnectionStatus apply(@NonNull Set<Network> networks) {
                Integer availableNetworkTransport;
                // Each tracked network is mapped to its transport code, and Wi-Fi wins over
                // cellular. For example, one cellular (0) and one Wi-Fi (1) network yield WIFI,
                // and a set whose networks all give null yields OFFLINE.
                ArrayList arrayList = new ArrayList(CollectionsKt.p(networks, 10));
                for (Network network : networks) {
                    availableNetworkTransport = LollipopNetworkManagerImpl.this.getAvailableNetworkTransport(network);
                    arrayList.add(availableNetworkTransport);
                }
                return arrayList.contains(1) ? ConnectionStatus.WIFI : arrayList.contains(0) ? ConnectionStatus.MOBILE : ConnectionStatus.OFFLINE;
            }
        }).subscribeOn(Schedulers.io()).replay(1).k(1L, TimeUnit.MINUTES);
        return shared;
    }

    final NetworkRequest createNetworkRequest() {
        // 12 is NET_CAPABILITY_INTERNET, 13 is NET_CAPABILITY_NOT_RESTRICTED
        NetworkRequest build = new NetworkRequest.Builder().addCapability(12).addCapability(13).build();
        return build;
    }

    final ConnectivityManager.NetworkCallback createNetworkCallback(final ObservableEmitter<Pair<Network, Boolean>> emitter) {
        return new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                Integer availableNetworkTransport;
                availableNetworkTransport = LollipopNetworkManagerImpl.this.getAvailableNetworkTransport(network);
                // Networks with neither Wi-Fi nor cellular transport, or with unknown
                // capabilities, are never reported as available. onLost is forwarded for any
                // network.
                if (availableNetworkTransport != null) {
                    emitter.onNext(TuplesKt.to(network, Boolean.TRUE));
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                emitter.onNext(TuplesKt.to(network, Boolean.FALSE));
            }
        };
    }

    // 1 is TRANSPORT_WIFI, 0 is TRANSPORT_CELLULAR; null when neither or no capabilities are known
    private final Integer getAvailableNetworkTransport(Network network) {
        Integer num;
        // Capabilities are read live. In the map step, a network whose capabilities are gone by
        // then gives null and counts toward neither WIFI nor MOBILE.
        NetworkCapabilities it = getConnectivityManager().getNetworkCapabilities(network);
        if (it == null) {
            num = null;
        } else if (it.hasTransport(1)) {
            num = 1;
        } else {
            num = it.hasTransport(0) ? 0 : null;
        }
        return num;
    }

    private final Single<Boolean> pingDalvetoBackendOnce(final OkHttpClient httpClient) {
        Single<Boolean> create = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(@NonNull final SingleEmitter<Boolean> emitter) {
                Request createPingRequest;
                createPingRequest = LollipopNetworkManagerImpl.this.createPingRequest();
                final Call pingCall = httpClient.newCall(createPingRequest);
                Callback callback = new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // Any IOException, such as a refused, cancelled or timed-out call,
                        // resolves to false. This Single only ever emits success.
                        emitter.onSuccess(Boolean.FALSE);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        // Any HTTP response, even an error status, counts as reachable. The body
                        // is closed at once to release the connection, since only the arrival of a
                        // response matters.
                        response.close();
                        emitter.onSuccess(Boolean.TRUE);
                    }
                };
                // A subscription that is already disposed sends no request. After enqueueing,
                // setCancellable cancels the in-flight call on dispose.
                if (emitter.isDisposed()) {
                    pingCall.cancel();
                    return;
                }
                pingCall.enqueue(callback);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public final void cancel() {
                        pingCall.cancel();
                    }
                });
            }
        });
        return create;
    }

    private final Request createPingRequest() {
        Request.Builder builder = new Request.Builder();
        builder.i(PING_URL);
        builder.c();
        return builder.b();
    }

    /**
     * Each of these getters forces its Lazy: the first call runs the initializer, and later calls
     * return that same instance.
     */
    private final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) this.connectivityManager$delegate.getValue();
    }

    private final Observable<ConnectionStatus> getNetworkObservable() {
        return (Observable) this.networkObservable$delegate.getValue();
    }

    private final Single<OkHttpClient> getPingHttpClientSingle() {
        return (Single) this.pingHttpClientSingle$delegate.getValue();
    }

    /**
     * Reads the connectivity manager only when the observable is first requested.
     */
    private final class NetworkObservableInitializer extends Lambda implements Function0<Observable<ConnectionStatus>> {

        NetworkObservableInitializer() {
            super(0);
        }

        @Override
        public final Observable<ConnectionStatus> invoke() {
            return createSharedNetworkObservable(getConnectivityManager());
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
