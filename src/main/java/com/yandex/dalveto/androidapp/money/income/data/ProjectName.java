/*
 * Project identity (id, title, language) read from a JSON object. Only the title is exposed to
 * callers.
 */
package com.yandex.dalveto.androidapp.money.income.data;

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId;
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageIdKt;

import org.json.JSONObject;

public class ProjectName {

    private final long projectId;
    private final String title;
    private final LanguageId lang;

    public ProjectName(long projectId, String title, LanguageId lang) {
        this.projectId = projectId;
        this.title = title;
        this.lang = lang;
    }

    public static ProjectName fromJson(JSONObject json){
        // A null object gives id 0, an empty title and a null language. A present object that
        // lacks "lang" gets LanguageId.UNKNOWN instead. A missing "id" or "name" falls back to 0
        // or "" through optLong and optString.
        if (json == null) {
            return new ProjectName(0, "", null);
        } else {
            return new ProjectName(
                    json.optLong("id"),
                    json.optString("name"),
                    LanguageIdKt.optLanguageId(json, "lang", LanguageId.UNKNOWN)
            );
        }

    }

    public String getTitle() {
        return title;
    }
}
