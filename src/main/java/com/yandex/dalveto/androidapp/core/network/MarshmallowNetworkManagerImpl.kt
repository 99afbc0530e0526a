/*
 * Exposes the device's connectivity as a reactive stream of Wi-Fi, mobile or offline, and offers
 * one-shot checks built on it. A shared stream registers a ConnectivityManager callback and folds
 * each available or lost event into a set of live networks. It then maps that set to a connection
 * type, preferring Wi-Fi over cellular, replays the latest value to new subscribers and stays
 * connected for one minute after the last subscriber leaves. getConnectionStatus adds the
 * idle-mode broadcast on top, and checkInternetConnectivity also sends one HTTP GET to confirm the
 * connection works.
 */
package com.yandex.dalveto.androidapp.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.PowerManager
import okhttp3.Request
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import androidx.core.content.ContextCompat
import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.di.application.AppEnvModule
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Response
import io.reactivex.schedulers.Schedulers

/**
 * httpClient is used only for the reachability ping, and context supplies the system services and
 * the broadcast registration.
 */
open class MarshmallowNetworkManagerImpl(private val context: Context, private val httpClient: OkHttpClient) :
    NetworkManager {

    /**
     * The service is looked up on first use, and checkNotNull throws IllegalStateException with
     * this message if the platform returns none.
     */
    protected val connectivityManager: ConnectivityManager by lazy {
        checkNotNull(
            ContextCompat.getSystemService(
                context,
                ConnectivityManager::class.java
            )
        ) { "Class '${ConnectivityManager::class.simpleName}' is not a system service" }
    }

    /**
     * Being lazy, there is one instance per manager, so all subscribers share a single callback
     * registration.
     */
    private val networkObservable: Observable<ConnectionType> by lazy {
        createSharedNetworkObservable(connectivityManager)
    }

    private val powerManager: PowerManager by lazy {
        checkNotNull(ContextCompat.getSystemService(context, PowerManager::class.java)) {
            "Class '${PowerManager::class.simpleName}' is not a system service"
        }
    }

    /**
     * This is true only while the device dozes and the app is not exempt, so idle=true with
     * ignoring=true gives false.
     */
    internal fun checkIdleMode(): Boolean {
        val isIgnoringOptimizations =
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        return powerManager.isDeviceIdleMode && !isIgnoringOptimizations
    }

    /**
     * Only Wi-Fi or cellular networks are reported as gained, but every loss is reported, and
     * removing a network that is not in the set changes nothing.
     */
    private fun createNetworkCallback(emitter: ObservableEmitter<Pair<Network?, Boolean>>) =
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                if (getAvailableNetworkTransport(network) != null) {
                    emitter.onNext(Pair(network, true))
                }
            }

            override fun onLost(network: Network) {
                emitter.onNext(Pair(network, false))
            }
        }

    /**
     * The callback is limited to unrestricted networks that claim internet access.
     */
    private fun createNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .build()
    }

    private fun createPingRequest(): Request {
        return Request.Builder()
            .url(PING_URL)
            .get()
            .build()
    }

    private fun createSharedNetworkObservable(manager: ConnectivityManager) =
        Observable
            .create<Pair<Network?, Boolean>> { emitter ->
                // A null network only triggers an initial offline state
                if (!isNetworkAvailable()) {
                    // scan returns the unchanged empty set for this pair, which survives skip(1)
                    // and maps to OFFLINE. Without it, an offline device would emit nothing until
                    // the callback fires.
                    emitter.onNext(Pair(null, false))
                }
                val request = createNetworkRequest()
                val callback = createNetworkCallback(emitter)
                // Registration is skipped for an already disposed subscriber, since its
                // cancellable would never run to unregister.
                if (!emitter.isDisposed) {
                    manager.registerNetworkCallback(request, callback)
                    // With refCount, this runs one minute after the last subscriber disposes.
                    emitter.setCancellable {
                        manager.unregisterNetworkCallback(callback)
                    }
                }
            }
            .scan(setOf<Network>()) { networkSet, (network, isAvailable) ->
                network ?: return@scan networkSet
                // For example, {wifi} plus cell gives {wifi, cell}, and losing wifi then leaves
                // {cell}, which maps to MOBILE.
                if (isAvailable) networkSet + network else networkSet - network
            }
            .skip(1L)
            .map { networkSet ->
                val networkTransports = networkSet.map { getAvailableNetworkTransport(it) }
                trackCrashingNetworksIfOccurs(networkSet)

                // Wi-Fi wins when both are present, so {wifi, cell} gives WIFI, and an empty set
                // gives OFFLINE.
                when {
                    networkTransports.contains(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                    networkTransports.contains(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
                    else -> ConnectionType.OFFLINE
                }
            }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount(1L, TimeUnit.MINUTES)

    /**
     * Returns the transport of the network if it is Wi-Fi or cellular, otherwise null.
     */
    private fun getAvailableNetworkTransport(network: Network): Int? {
        // If no capabilities can be read, the network counts as neither Wi-Fi nor cellular.
        val networkCapabilities =
            NetworkCapabilitiesHelper.getNetworkCapabilities(connectivityManager, network)
                ?: return null

        return when {
            // Wi-Fi is checked first, so a network that reports both transports counts as Wi-Fi.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
            else -> null
        }
    }

    private fun observeIdleMode(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            val action = PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED
            val idleModeFilter = IntentFilter(action)

            val callback = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    emitter.onNext(checkIdleMode())
                }
            }
            if (!emitter.isDisposed) {
                // The current state is emitted at once, so getConnectionStatus starts without
                // waiting for a broadcast.
                emitter.onNext(checkIdleMode())

                context.registerReceiver(callback, idleModeFilter)

                emitter.setCancellable {
                    context.unregisterReceiver(callback)
                }
            }
        }
    }

    private fun observeNetwork(): Observable<ConnectionType> {
        return networkObservable
    }

    private fun pingInternetOnce(): Single<Boolean> {
        // Any HTTP response, including an error status, counts as reachable, and only an
        // IOException yields false.
        return Single.create { emitter: SingleEmitter<Boolean> ->

            val response = httpClient.newCall(createPingRequest())

            val callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    emitter.onSuccess(false)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Closing the response releases its connection, because the body is never
                    // read.
                    response.close()
                    emitter.onSuccess(true)
                }
            }

            // If the subscriber has already disposed, the call is cancelled instead of enqueued.
            if (emitter.isDisposed) {
                response.cancel()
            } else {
                response.enqueue(callback)
                emitter.setCancellable {
                    response.cancel()
                }
            }
        }
    }

    private fun trackCrashingNetworksIfOccurs(set: Set<Network>) {
        trackGetNetworkCapabilitiesError(connectivityManager, set)
    }

    /**
     * The OFFLINE default applies if the stream completes empty, and WIFI or MOBILE maps to true.
     */
    override fun checkConnectionStatus(): Single<Boolean> {
        return getConnectionStatus()
            .first(ConnectionType.OFFLINE)
            .map { it != ConnectionType.OFFLINE }
    }

    override fun checkInternetConnectivity(): Single<Boolean> {
        return getConnectionStatus()
            .first(ConnectionType.OFFLINE)
            .flatMap { connectionType ->
                if (connectionType != ConnectionType.OFFLINE) {
                    // The ping only runs when a Wi-Fi or mobile network is reported, and OFFLINE
                    // returns false at once.
                    pingInternetOnce()
                } else Single.just(false)
            }
    }

    // Reports offline while the device is in idle mode
    override fun getConnectionStatus(): Observable<ConnectionType> =
        observeIdleMode()
            .switchMap {
                // switchMap disposes the network subscription on entering idle, and the shared
                // stream then unregisters after its one-minute grace period.
                if (it) {
                    Observable.just(ConnectionType.OFFLINE)
                } else {
                    // This suppresses repeats, such as a second Wi-Fi network appearing while the
                    // type is already WIFI.
                    observeNetwork().distinctUntilChanged()
                }
            }
            .observeOn(Schedulers.io())

    /**
     * It is open so subclasses can override it, and here it only decides the initial offline
     * emission.
     */
    open fun isNetworkAvailable(): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    companion object {
        /**
         * The local backend URL, when present, gets a trailing slash, otherwise the fixed default
         * host is pinged.
         */
        private val PING_URL = AppEnvModule.localBackendUrl()?.let { "$it/" } ?: "https://ya.ru/"
    }
}
