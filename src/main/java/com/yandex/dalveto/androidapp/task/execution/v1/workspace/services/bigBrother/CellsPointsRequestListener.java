/*
 * Answers the cells:points:info sandbox request with the device's visible cell towers as JSON.
 * onRequest asks for location permission and, once that completes, reads all cell info from the
 * TelephonyManager on the io scheduler. If ACCESS_COARSE_LOCATION is granted, it converts each
 * cell through BigBrotherServiceCellInfo and sends the result with respond; any empty step or
 * error goes to fail. The subscription is added to the CompositeDisposable the owning service
 * disposes.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;

import java.util.List;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils;

import io.reactivex.disposables.CompositeDisposable;

public class CellsPointsRequestListener extends SandboxChannel.RequestListener {
    private final Context applicationContext;
    private final PermissionsRequester permissions;
    private final CompositeDisposable subscriptions;

    public CellsPointsRequestListener(Context applicationContext,
                                      PermissionsRequester permissions,
                                      CompositeDisposable subscriptions) {
        this.applicationContext = applicationContext;
        this.permissions = permissions;
        this.subscriptions = subscriptions;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequest(JSONObject details) {
        // The Optional chain turns into an IllegalStateException("No Permissions") in three cases:
        // no TelephonyManager, coarse location not granted, or getAllCellInfo returning null. The
        // Single then fails and goes to fail instead of respond.
        subscriptions.add(permissions.requestEach(PermissionRequests.accessFineLocation())
                .observeOn(Schedulers.io())
                .toSingle(() -> Optional.ofNullable(getTelephonyManager())
                                .map(telephonyManager -> isCellsInfoPermissionGranted(this, telephonyManager) ? telephonyManager : null)
                                .map(TelephonyManager::getAllCellInfo)
                                .map(cellsInfo -> wrapCellsInfoToJson(this, cellsInfo))
                                .orElseGet(() -> { throw new IllegalStateException("No Permissions"); })
                ).observeOn(Schedulers.computation())
                .subscribe(
                        this::respond,
                        this::fail
                ));
    }

    /**
     * Static forwarder to the private permission check, used as a step in the Optional chain in
     * onRequest.
     */
    public static boolean isCellsInfoPermissionGranted(CellsPointsRequestListener self, TelephonyManager telephonyManager) {
        return self.checkCellsInfoPermission(telephonyManager);
    }

    /**
     * Static forwarder to the private converter; it takes a raw List, which cellsInfoToJson reads
     * as CellInfo.
     */
    public static JSONObject wrapCellsInfoToJson(CellsPointsRequestListener self, List list) {
        return self.cellsInfoToJson(list);
    }

    private TelephonyManager getTelephonyManager() {
        // May return null, which makes the Optional in onRequest empty.
        return ServiceUtils.getSystemService(applicationContext, TelephonyManager.class);
    }

    @NonNull
    private JSONObject cellsInfoToJson(List<CellInfo> cellInfo) {
        // The payload carries both the structured array under json and the list's toString under
        // rawData.
        return new JSONUtils.ObjectBuilder()
                .put("json", toJsonArray(cellInfo))
                .put("rawData", cellInfo.toString())
                .build();
    }

    private boolean checkCellsInfoPermission(TelephonyManager telephonyManager) {
        // The answer depends only on whether ACCESS_COARSE_LOCATION is granted.
        return isCellsInfoPermissionsGranted();
    }

    private boolean isCellsInfoPermissionsGranted() {
        return PermissionsUtils.checkSelfPermission(applicationContext, ACCESS_COARSE_LOCATION);
    }

    @NonNull
    private JSONArray toJsonArray(List<CellInfo> cellsInfo) {
        // Entry i of the array holds cellsInfo.get(i), so positions match the original list; cell
        // types with no converter contribute their null JSON at that position.
        final JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < cellsInfo.size(); i++) {
            CellInfo cellInfoBase = cellsInfo.get(i);
            JSONUtils.ArrayBuilder.put(jsonArray, i, new BigBrotherServiceCellInfo(cellInfoBase).toJSON());
        }
        return jsonArray;
    }
}
