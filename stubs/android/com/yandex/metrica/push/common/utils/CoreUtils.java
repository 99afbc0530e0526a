// Stand-in for AppMetrica Push's helpers (the maker's push SDK is not used): a push's data map as a bundle.
package com.yandex.metrica.push.common.utils;

import android.os.Bundle;

import java.util.Map;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static Bundle fromMapToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
