/*
 * Checked base for Huawei services failures; its package-private constructor keeps subclasses in
 * this package.
 */
package com.yandex.dalveto.androidapp.geolocation.hms;

public abstract class HuaweiServicesException extends Exception {
    HuaweiServicesException(String message) {
        super(message);
    }
}
