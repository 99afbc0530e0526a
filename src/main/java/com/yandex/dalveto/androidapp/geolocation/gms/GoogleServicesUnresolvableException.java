/*
 * The message is the availability API's error string for the failed code, passed on unchanged.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

public final class GoogleServicesUnresolvableException extends GoogleServicesException {
    public GoogleServicesUnresolvableException(String errorCode) {
        super(errorCode);
    }
}
