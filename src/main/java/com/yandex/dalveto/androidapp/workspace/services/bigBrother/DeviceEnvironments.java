/*
 * Mutable holder for device environment facts, filled through three independent setters and
 * serialized by toJSON into one flat object. The setters can be called in any order or skipped.
 * Fields never set stay false for the primitives and null for the rest.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONObject;

public class DeviceEnvironments {
    private boolean isRooted;
    /**
     * Boxed, unlike the other flags, so it can be null, and toJSON passes it on as is.
     */
    private Boolean isMockLocation;
    private boolean adbEnabled;
    private boolean developmentEnabled;
    private String androidId;
    private String deviceId;
    private String simSerialNumber;
    private String subscriberId;
    private String macAddress;

    public void setDeviceEnv(boolean isRooted, Boolean isMockLocation, boolean adbEnabled, boolean developmentEnabled, String androidId) {
        this.isRooted = isRooted;
        this.isMockLocation = isMockLocation;
        this.adbEnabled = adbEnabled;
        this.developmentEnabled = developmentEnabled;
        this.androidId = androidId;
    }

    public void setDeviceHardwareEnv(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDeviceUniqueIds(String deviceId, String simSerialNumber, String subscriberId) {
        this.deviceId = deviceId;
        this.simSerialNumber = simSerialNumber;
        this.subscriberId = subscriberId;
    }

    /**
     * Reads the fields at call time, so a later setter call shows up only in objects built after
     * it.
     */
    public JSONObject toJSON() {
        return new JSONUtils.ObjectBuilder()
                .put("isRooted", isRooted)
                .put("isMockLocation", isMockLocation)
                .put("adbEnabled", adbEnabled)
                .put("developmentEnabled", developmentEnabled)
                .put("androidId", androidId)
                .put("deviceId", deviceId)
                .put("simSerialNumber", simSerialNumber)
                .put("subscriberId", subscriberId)
                .put("macAddress", macAddress)
                .build();
    }
}
