/*
 * Turns one language JSON string into an AvailableLang by parsing it into a JSONObject and handing
 * that to AvailableLangsConverter.parseAvailableLang; the shared INSTANCE is the function the
 * converter maps over each array element.
 */
package com.yandex.dalveto.androidapp.profile.data.converters;

import com.yandex.dalveto.androidapp.profile.data.AvailableLang;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class AvailableLangParseFunction extends Lambda<AvailableLang> implements Function1<String, AvailableLang> {
    public static final AvailableLangParseFunction INSTANCE = new AvailableLangParseFunction();

    AvailableLangParseFunction() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }

    @Override
    public final AvailableLang invoke(String json) {
        try {
            // A null argument throws here, and the catch below passes that exception on unchanged
            // rather than wrapping it.
            Intrinsics.checkNotNullParameter(json, "it");
            return AvailableLangsConverter.INSTANCE.parseAvailableLang(new JSONObject(json));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
