/*
 * Holds the request path of the available-languages endpoint as a constant.
 */
package com.yandex.dalveto.androidapp.profile.data;

public final class LanguagesApiImplKt {
    private static final String PATH = "/api/workers/available-langs";
}
