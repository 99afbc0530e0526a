/*
 * Failure the user can't resolve; the message is the availability API's error string.
 */
package com.yandex.dalveto.androidapp.geolocation.hms;

public final class HuaweiServicesUnresolvableException extends HuaweiServicesException {
    public HuaweiServicesUnresolvableException(String errorCode) {
        super(errorCode);
    }
}
