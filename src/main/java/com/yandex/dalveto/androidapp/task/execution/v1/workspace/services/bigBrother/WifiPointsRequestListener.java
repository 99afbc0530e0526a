/*
 * Answers a sandbox request with the device's stored Wi-Fi scan results. A request first asks for
 * fine location through the permissions requester. On an io thread it then reads WifiManager's
 * scan results and turns them into a JSON object. Back on the main thread, that object goes to
 * respond, or any error goes to fail. Each request's subscription joins the shared
 * CompositeDisposable.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.utils.TimeModule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Answers the "wifi:points:info" sandbox request with the latest Wi-Fi scan results, both per
 * point and as the list's raw text. No new scan is started.
 */
public class WifiPointsRequestListener extends SandboxChannel.RequestListener {
    private final Context applicationContext;
    private final PermissionsRequester permissions;
    /**
     * Shared with the other listeners; the owning service disposes it, not this class.
     */
    private final CompositeDisposable subscriptions;

    public WifiPointsRequestListener(Context applicationContext,
                                     PermissionsRequester permissions,
                                     CompositeDisposable subscriptions) {
        this.applicationContext = applicationContext;
        this.permissions = permissions;
        this.subscriptions = subscriptions;
    }

    /**
     * The first observeOn sits before andThen, so readScanResults runs on an io thread. The second
     * sits before subscribe, so respond and fail are called on the main thread.
     */
    @Override
    public void onRequest(JSONObject details) {
        // A refused permission, a missing WifiManager or no location grant all end in fail.
        subscriptions.add(permissions.requestEach(PermissionRequests.accessFineLocation())
                .observeOn(Schedulers.io())
                .andThen(Single.fromCallable(this::readScanResults))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::respond,
                        this::fail
                ));
    }

    /**
     * The lint check is suppressed because getScanResults is reached only after
     * isScanResultsPermissionGranted has passed at runtime.
     */
    @SuppressLint("MissingPermission")
    private JSONObject readScanResults() throws Exception {
        final WifiManager wifiManager = ServiceUtils.getSystemService(applicationContext, WifiManager.class);
        // Permission is checked again here, independent of what the requester reported, and a
        // missing WifiManager fails the same way.
        if (wifiManager == null || !isScanResultsPermissionGranted()) {
            throw new Exception("No Permissions");
        }
        final List<ScanResult> scanResults = wifiManager.getScanResults();
        // The response holds "json", one object per scan result, and "rawData", the toString text
        // of the same list.
        return new JSONUtils.ObjectBuilder()
                .put("json", toJsonArray(scanResults))
                .put("rawData", scanResults.toString())
                .build();
    }

    /**
     * Either grant is enough, so coarse location alone passes even though onRequest asks for fine
     * location.
     */
    private boolean isScanResultsPermissionGranted() {
        return PermissionsUtils.checkSelfPermission(applicationContext, ACCESS_FINE_LOCATION)
                || PermissionsUtils.checkSelfPermission(applicationContext, ACCESS_COARSE_LOCATION);
    }

    @NonNull
    private JSONArray toJsonArray(List<ScanResult> scanResults) {
        final JSONArray jsonArray = new JSONArray();
        // Objects are put at index i, so the array keeps the list's order; an empty list gives an
        // empty array.
        for (int i = 0; i < scanResults.size(); i++) {
            final ScanResult scanResult = scanResults.get(i);
            // ScanResult.timestamp counts microseconds since boot.
            final long timestampSinceBootMillis = TimeUnit.MICROSECONDS.toMillis(scanResult.timestamp);
            // Both derived fields start from the same since-boot value: one gives wall-clock
            // milliseconds, the other the result's age when it was read.
            JSONUtils.ArrayBuilder.put(jsonArray, i, new JSONUtils.ObjectBuilder()
                    .put("SSID", scanResult.SSID)
                    .put("BSSID", scanResult.BSSID)
                    .put("capabilities", scanResult.capabilities)
                    .put("level", scanResult.level)
                    .put("frequency", scanResult.frequency)
                    .put("timestamp", TimeModule.timestampSinceBootToUnixtimeMillis(timestampSinceBootMillis))
                    .put("ageInMillis", TimeModule.elapsedMillisFromTsSinceBoot(timestampSinceBootMillis))
                    .build());
        }
        return jsonArray;
    }
}
