/*
 * Holds a project's id and display title read from JSON. A null object maps to id 0 with an empty
 * title, and missing keys fall back to the optLong and optString defaults.
 */
package com.yandex.dalveto.androidapp.money.income;

import org.json.JSONObject;

public class ProjectName {
    private final long projectId;
    private final String title;

    public ProjectName(long projectId, String title) {
        this.projectId = projectId;
        this.title = title;
    }

    public static ProjectName fromJson(JSONObject json) {
        return json == null ? new ProjectName(0, "") : new ProjectName(json.optLong("id"), json.optString("name"));
    }

    public String getTitle() {
        return this.title;
    }
}
