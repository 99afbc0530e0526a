/*
 * Holds one skill record built from JSON: an id, a name, an integer value, a per-language map of
 * requester names and an update timestamp, all fixed at construction. The fromJson overloads fill
 * in defaults for missing keys, and getRequesterName reads one entry from the stored language map.
 */
package com.yandex.dalveto.androidapp.resources.skill;

import com.yandex.dalveto.androidapp.utils.LocalizedJson;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Skill {

    /**
     * A parse failure of the text surfaces as the original JSONException, rethrown unchecked
     * through rethrow, so callers handle no checked exception.
     */
    public static Skill fromJson(String data) {
        try {
            return fromJson(new JSONObject(data));
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static Skill fromJson(JSONObject json) {
        // A missing id gets a fresh random UUID, so parsing the same id-less JSON twice gives two
        // different ids; a missing name gives "", a missing value -1, a missing timestamp 0, and a
        // missing or non-object requester entry gives null.
        return new Skill(json.optString(FIELD_SKILL_ID, UUID.randomUUID().toString()),
                json.optString(FIELD_SKILL_NAME),
                json.optInt(FIELD_SKILL_VALUE, -1),
                json.optJSONObject(FIELD_REQUESTER_NAME),
                json.optLong(FIELD_UPDATE_TS));
    }

    private static final String FIELD_SKILL_ID = "id";
    private static final String FIELD_SKILL_NAME = "skillName";
    private static final String FIELD_SKILL_VALUE = "value";
    private static final String FIELD_REQUESTER_NAME = "requesterName";
    private static final String FIELD_UPDATE_TS = "update_ts";

    private final String id;
    private final JSONObject langToRequester;
    private final String skillName;
    private final int value;
    private final long updateTs;

    public Skill(final String id, final String skillName, final int value, final JSONObject langToRequester, final long updateTs) {
        this.id = id;
        this.skillName = skillName;
        this.value = value;
        this.langToRequester = langToRequester;
        this.updateTs = updateTs;
    }

    public String getId() {
        return id;
    }

    public String getRequesterName(Locale locale) {
        // The language code is uppercased with Locale.ROOT so the key does not depend on the
        // device locale, e.g. "ru" becomes "RU".
        return LocalizedJson.getLocalizedValue(langToRequester, locale.getLanguage().toUpperCase(Locale.ROOT));
    }

    public String getRequesterNamesJson() {
        return langToRequester.toString();
    }

    public String getSkillName() {
        return skillName;
    }

    public long getUpdateTs() {
        return updateTs;
    }

    public int getValue() {
        return value;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
