/*
 * The constructor is package-private, so only this package can subclass it; each subclass passes
 * its message straight to Exception.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

public abstract class GoogleServicesException extends Exception {
    GoogleServicesException(String message) {
        super(message);
    }
}
