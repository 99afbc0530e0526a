/*
 * Answers a sandbox channel request with the device's visible cell towers. onRequest asks for fine
 * location through the permission requester. It then hands the chain a Callable that reads
 * TelephonyManager.getAllCellInfo and converts each cell with BigBrotherServiceCellInfo; the
 * result goes to respond on the main thread and any error goes to fail. The disposable goes into
 * the CompositeDisposable passed in, so its owner can cancel pending requests.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.utils.JSONUtils.ArrayBuilder;
import com.yandex.dalveto.androidapp.utils.JSONUtils.ObjectBuilder;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

public class CellsPointsRequestListener extends SandboxChannel.RequestListener {

    private final Context applicationContext;
    private final PermissionsRequester permissions;
    private final CompositeDisposable subscriptions;

    public CellsPointsRequestListener(Context applicationContext, PermissionsRequester permissions, CompositeDisposable subscriptions) {
        this.applicationContext = applicationContext;
        this.permissions = permissions;
        this.subscriptions = subscriptions;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequest(JSONObject data) {
        // The request payload in data is not read, so every request produces the same full cell
        // listing.
        subscriptions.add(permissions.requestUndeclinable(Manifest.permission.ACCESS_FINE_LOCATION)
                .K(Schedulers.io())
                .Y(getCellsActionRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::respond, this::fail)
        );
    }

    /**
     * The lambda runs only when the chain invokes it, so the service lookup and the permission
     * check happen at that moment. A missing TelephonyManager or an ungranted coarse location
     * permission both end in the same "No Permissions" exception, which reaches fail.
     */
    private Callable<JSONObject> getCellsActionRequest() {
        return () -> Optional
                .ofNullable(getTelephonyManager())
                .filter(telephonyManager -> isCellsInfoPermissionsGranted())
                .map(TelephonyManager::getAllCellInfo)
                .map(this::cellsInfoToJson)
                .orElseThrow(() -> new Exception("No Permissions"));
    }

    /**
     * "json" holds the per-cell array and "rawData" the list's toString, so the receiver gets both
     * the structured fields and the platform's text form.
     */
    private JSONObject cellsInfoToJson(List<CellInfo> cellInfos) {
        return new ObjectBuilder()
                .put("json", toJsonArray(cellInfos))
                .put("rawData", cellInfos.toString())
                .build();
    }

    private TelephonyManager getTelephonyManager() {
        return ServiceUtils.getSystemService(applicationContext, Context.TELEPHONY_SERVICE, TelephonyManager.class);
    }

    private boolean isCellsInfoPermissionsGranted() {
        return PermissionsUtils.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private JSONArray toJsonArray(List<CellInfo> cells) {
        JSONArray array = new JSONArray();
        // Array index i matches list position i; a cell of an unsupported type is stored as the
        // null its converter returns.
        for (int i = 0; i < cells.size(); i++) {
            CellInfo cell = cells.get(i);
            ArrayBuilder.put(array, i, new BigBrotherServiceCellInfo(cell).toJSON());
        }
        return array;
    }

}
