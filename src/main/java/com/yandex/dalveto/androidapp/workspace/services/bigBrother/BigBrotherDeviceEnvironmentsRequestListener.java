/*
 * Answers the sandbox "device:environments" request with a JSON description of the device. The
 * request's "data" object selects which parts to gather: device settings (root, mock location, USB
 * debugging, developer options, Android ID) and hardware (the Wi-Fi MAC address). Gathering runs
 * on the io scheduler. A usage report naming the assignment, project and requester is then sent,
 * and the result is mapped to JSON. The response or failure is delivered on the main thread. The
 * subscription joins the shared CompositeDisposable, so disposing that composite drops a pending
 * reply.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import reporting.ErrorReporter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BigBrotherDeviceEnvironmentsRequestListener extends SandboxChannel.RequestListener {

    private final Context applicationContext;
    private final ValuesLocalizator vauesLocalizator;
    private final CompositeDisposable subscriptions;
    private final Workspace workspace;

    public BigBrotherDeviceEnvironmentsRequestListener(
            Context applicationContext,
            ValuesLocalizator vauesLocalizator,
            CompositeDisposable subscriptions,
            Workspace workspace
    ) {
        this.applicationContext = applicationContext;
        this.vauesLocalizator = vauesLocalizator;
        this.subscriptions = subscriptions;
        this.workspace = workspace;
    }

    @Override
    public void onRequest(JSONObject request) {
        // optJSONObject gives null when "data" is absent or not an object; with null data no
        // setter is called on DeviceEnvironments, and the report carries no unique-id fields.
        JSONObject data = request.optJSONObject("data");
        DisposableKt.addTo(
                Single.fromCallable(() -> getDeviceEnvironments(data))
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(environments -> trackBigBrotherUsers(data))
                        .map(DeviceEnvironments::toJSON)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::respond, this::fail),
                subscriptions);
    }

    @SuppressLint("HardwareIds")
    private DeviceEnvironments getDeviceEnvironments(JSONObject data) {
        DeviceEnvironments deviceEnvironments = new DeviceEnvironments();

        if (data != null) {
            // Both sections default to true, so a data object without these keys gets both; only
            // an explicit false skips a section.
            if (data.optBoolean("includingDeviceEnv", true)) {
                boolean isDeviceRooted = RootUtils.isDeviceRooted();
                ContentResolver contentResolver = applicationContext.getContentResolver();
                String deviceId = Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                );
                // A missing setting reads as 0, so each flag is true only when the stored value is
                // exactly 1.
                boolean isEnableUsb = Settings.Secure.getInt(
                        contentResolver,
                        Settings.Global.ADB_ENABLED, 0
                ) == 1;
                boolean isDevelopmentDebug = Settings.Secure.getInt(
                        contentResolver,
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
                ) == 1;
                deviceEnvironments.setDeviceEnv(
                    isDeviceRooted,
                    getIsMockLocation(contentResolver),
                    isEnableUsb,
                    isDevelopmentDebug,
                    deviceId);
            }
            if (data.optBoolean("includingDeviceHardwareEnv", true)) {
                WifiManager wifiManager = ServiceUtils.getSystemService(
                        applicationContext,
                        Context.WIFI_SERVICE,
                        WifiManager.class
                );
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        String wifiMacAddress = connectionInfo.getMacAddress();
                        // If the Wi-Fi manager, its connection info or the reported address is
                        // null, the hardware section stays unset; MacAddressUtils is consulted
                        // only when an address was reported but equals the placeholder below.
                        if (wifiMacAddress != null) {
                            String macAddress;
                            if (wifiMacAddress.equals("02:00:00:00:00:00")) {
                                // placeholder value, fall back to MacAddressUtils
                                macAddress = null;
                            } else {
                                macAddress = wifiMacAddress;
                            }
                            deviceEnvironments.setDeviceHardwareEnv(
                                    macAddress != null ? macAddress : MacAddressUtils.getMacAddress());
                        }
                    }
                }
            }
        }

        return deviceEnvironments;
    }

    private Boolean getIsMockLocation(ContentResolver contentResolver) {
        // From Android 6.0 onward the mock-location setting is not read and null is returned
        // rather than false; on older versions the result is true only when the stored string is
        // "1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return null;
        } else {
            return "1".equals(Settings.Secure.getString(contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION));
        }
    }

    /**
     * Builds the "requested_device_unique_ids" report from the current pool's requester and the
     * current assignment, plus whether and how the request set includingDeviceUniqueIds.
     */
    private void trackBigBrotherUsers(JSONObject data) throws JSONException {
        TaskSuitePool pool = workspace.getCurrentPool();
        LightweightRequesterInfo requesterInfo = pool.getLightweightTec().getRequesterInfo();
        AssignmentExecution assignment = workspace.getCurrentAssignment();
        // The localizer's tracking form of the whole per-language name map is used, not a single
        // language's name.
        String requesterName = vauesLocalizator.localizeForTracking(requesterInfo.getNameByLang());

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("assignment_id", assignment.getId());
        params.put("project_id", String.valueOf(assignment.getProjectId()));
        params.put("project_name", pool.getLightweightTec().getTitle());
        params.put("requester_name", requesterName);
        params.put("requester_id", requesterInfo.getId());

        if (data != null) {
            // isNull is true both for a missing key and for an explicit JSON null, so either
            // counts as the key being absent.
            boolean hasKey = !data.isNull("includingDeviceUniqueIds");
            params.put("has_including_device_unique_ids", hasKey);
            if (hasKey) {
                // getBoolean throws JSONException when the value is neither a boolean nor a
                // "true"/"false" string, which fails the whole request.
                boolean includingDeviceUniqueIds = data.getBoolean(
                    "includingDeviceUniqueIds"
                );
                params.put("including_device_unique_ids", includingDeviceUniqueIds);
            }
        }

        // Sent on every successful gathering, whichever sections were requested.
        ErrorReporter.report("requested_device_unique_ids", params);
    }
}
