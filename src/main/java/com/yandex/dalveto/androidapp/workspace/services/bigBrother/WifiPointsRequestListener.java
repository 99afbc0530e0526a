/*
 * Answers a sandbox channel request with the latest Wi-Fi scan results. onRequest asks for fine
 * location through requestOnce. It then passes the chain a Callable that reads
 * WifiManager.getScanResults and converts each result; the JSON goes to respond on the main thread
 * and errors go to fail. The flow mirrors CellsPointsRequestListener, but it uses a different
 * permission request and accepts either location permission.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.utils.JSONUtils.ArrayBuilder;
import com.yandex.dalveto.androidapp.utils.JSONUtils.ObjectBuilder;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.utils.TimeModule;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

public class WifiPointsRequestListener extends SandboxChannel.RequestListener {
    private final Context applicationContext;
    private final PermissionsRequester permissions;
    private final CompositeDisposable subscriptions;

    public WifiPointsRequestListener(Context applicationContext, PermissionsRequester permissions, CompositeDisposable subscriptions) {
        this.applicationContext = applicationContext;
        this.permissions = permissions;
        this.subscriptions = subscriptions;
    }

    @Override
    public void onRequest(JSONObject data) {
        // The subscription is tracked in the shared CompositeDisposable so its owner can dispose
        // it; the request data is not read.
        subscriptions.add(permissions.requestOnce(Manifest.permission.ACCESS_FINE_LOCATION)
                .K(Schedulers.io())
                .Y(getWifiScanActionRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::respond, this::fail)
        );
    }

    /**
     * Evaluated when the chain invokes it. getScanResults returns the results the system already
     * holds, and this code starts no scan. Without a WifiManager or either location permission the
     * outcome is a "No Permissions" exception.
     */
    private Callable<JSONObject> getWifiScanActionRequest() {
        return () -> Optional
                .ofNullable(getWifiManager())
                .filter(wifiManager -> isGetScanResultsPermissionGranted())
                .map(WifiManager::getScanResults)
                .map(this::convertToJson)
                .orElseThrow(() -> new Exception("No Permissions"));
    }

    private JSONObject convertToJson(List<ScanResult> scanResults) {
        return new ObjectBuilder()
                .put("json", toJsonArray(scanResults))
                .put("rawData", scanResults.toString())
                .build();
    }

    private WifiManager getWifiManager() {
        return ServiceUtils.getSystemService(applicationContext, Context.WIFI_SERVICE, WifiManager.class);
    }

    /**
     * Either permission is enough here, while the cell listener checks only the coarse one.
     */
    private boolean isGetScanResultsPermissionGranted() {
        return PermissionsUtils.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionsUtils.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private JSONArray toJsonArray(List<ScanResult> scanResults) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < scanResults.size(); i++) {
            ScanResult scanResult = scanResults.get(i);
            // ScanResult.timestamp is in microseconds since boot. For example, 12,345,678 µs
            // becomes 12,345 ms, because toMillis truncates. That millisecond value is what
            // TimeModule receives for both "timestamp" and "ageInMillis".
            long timestampSinceBootMillis = TimeUnit.MICROSECONDS.toMillis(scanResult.timestamp);
            ArrayBuilder.put(array, i, new ObjectBuilder()
                    .put("SSID", scanResult.SSID)
                    .put("BSSID", scanResult.BSSID)
                    .put("capabilities", scanResult.capabilities)
                    .put("level", Integer.valueOf(scanResult.level))
                    .put("frequency", Integer.valueOf(scanResult.frequency))
                    .put("timestamp", Long.valueOf(TimeModule.timestampSinceBootToUnixtimeMillis(timestampSinceBootMillis)))
                    .put("ageInMillis", Long.valueOf(TimeModule.elapsedMillisFromTsSinceBoot(timestampSinceBootMillis)))
                    .build());
        }
        return array;
    }

}
