/*
 * Services that ServiceManager can start and stop; background location is the only one.
 */
package com.yandex.dalveto.androidapp.services;

public enum DalvetoService {
    BACKGROUND_LOCATION
}
