package com.yandex.dalveto.androidapp.security;

import com.yandex.dalveto.androidapp.ActualActivityHolder;

/**
 * Source of the client certificates the HTTP client could present. It reaches the resumed
 * activity through the holder, where the system lets the worker choose a certificate.
 */
public class KeyManagerProvider {
    private final ActualActivityHolder actualActivityHolder;

    public KeyManagerProvider(ActualActivityHolder actualActivityHolder) {
        this.actualActivityHolder = actualActivityHolder;
    }
}
