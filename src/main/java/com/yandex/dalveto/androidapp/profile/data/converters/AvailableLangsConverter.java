/*
 * Parses the language list response. parse reads the "languages" array, turns it into a sequence
 * of strings and maps each one through AvailableLangParseFunction, which calls back into
 * parseAvailableLang to read the fields. The single INSTANCE has no fields, so every caller shares
 * it as the APIRequest parser.
 */
package com.yandex.dalveto.androidapp.profile.data.converters;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.profile.data.AvailableLang;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AvailableLangsConverter implements APIRequest.Parser<List<? extends AvailableLang>> {
    public static final AvailableLangsConverter INSTANCE = new AvailableLangsConverter();

    private AvailableLangsConverter() {
    }

    final AvailableLang parseAvailableLang(JSONObject obj) throws JSONException {
        // "code" is required: getString throws JSONException when it is missing, and that aborts
        // the whole list parse.
        String string = obj.getString("code");
        Intrinsics.checkNotNullExpressionValue(string, "obj.getString(\"code\")");
        // optString and optBoolean supply defaults instead of throwing when a key is absent, so
        // only "code" has to be present in each element.
        String optString = obj.optString("nativeName");
        Intrinsics.checkNotNullExpressionValue(optString, "obj.optString(\"nativeName\")");
        return new AvailableLang(string, optString, obj.optBoolean("popular", false));
    }

    @Override // com.yandex.dalveto.androidapp.network.APIRequest.Parser
    public List<AvailableLang> parse(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "str");
            JSONArray jsonArray = new JSONObject(str).getJSONArray("languages");
            Intrinsics.checkNotNullExpressionValue(jsonArray, "JSONObject(str).getJSONArray(\"languages\")");
            // The sequence map is lazy and toList forces it, so elements are converted one by one
            // and the first element that fails to parse fails the whole call.
            return SequencesKt.toList(SequencesKt.map(JsonUtilsKt.toStringSequence(jsonArray), AvailableLangParseFunction.INSTANCE));
        } catch (Throwable thrown) {
            // A checked JSONException from the JSONObject constructor or getJSONArray leaves parse
            // unchecked, because this override declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
