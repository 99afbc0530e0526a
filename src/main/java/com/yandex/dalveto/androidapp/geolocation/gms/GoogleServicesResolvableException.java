/*
 * The message is the literal prefix "resolveCode:" followed by the integer code.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

public final class GoogleServicesResolvableException extends GoogleServicesException {
    public GoogleServicesResolvableException(int resolveCode) {
        super("resolveCode:" + resolveCode);
    }
}
