/*
 * Failure the user can resolve; the message holds the code, for example "resolveCode:-1".
 */
package com.yandex.dalveto.androidapp.geolocation.hms;

public final class HuaweiServicesResolvableException extends HuaweiServicesException {
    public HuaweiServicesResolvableException(int resolveCode) {
        super("resolveCode:" + resolveCode);
    }
}
