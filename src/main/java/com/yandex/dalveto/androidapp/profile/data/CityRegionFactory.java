/*
 * Builds CityRegion objects from plain values, from a JSON string or from a parsed JSONObject. The
 * string form parses and hands off to the JSONObject form, which in turn calls the plain-value
 * form.
 */
package com.yandex.dalveto.androidapp.profile.data;

import org.json.JSONObject;

public class CityRegionFactory {

    CityRegionFactory() {
    }

    public CityRegion createCityRegion(String name, String lang, int id) {
        return new CityRegion(name, lang, id);
    }

    public CityRegion createCityRegion(String serialized) {
        try {
            return createCityRegion(new JSONObject(serialized));
        } catch (Throwable throwable) {
            // A malformed string raises JSONException, which is rethrown unchanged through
            // rethrowUnchecked, so callers see it without a throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    public CityRegion createCityRegion(JSONObject serialized) {
        // Missing keys do not throw, because the opt lookups fall back to their defaults.
        return createCityRegion(serialized.optString("name"),
                serialized.optString("lang"),
                serialized.optInt("id"));
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
