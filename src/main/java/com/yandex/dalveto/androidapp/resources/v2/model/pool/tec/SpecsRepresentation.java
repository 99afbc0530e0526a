/*
 * Wraps a specs JSON object and gives typed read access to its view spec section and to the
 * boolean display settings inside it. Static helpers convert between the wrapper and its JSON text
 * and map null to null in both directions. Each accessor builds a fresh wrapper over the nested
 * object rather than caching one.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONObject;

public class SpecsRepresentation {
    @NonNull
    private final JSONObject specsJson;

    public SpecsRepresentation(@NonNull JSONObject specsJson) {
        this.specsJson = specsJson;
    }

    /**
     * Null in gives null out, so callers can pass an absent specs object straight through.
     */
    public static SpecsRepresentation fromJson(JSONObject specsJson) {
        return specsJson == null ? null : new SpecsRepresentation(specsJson);
    }

    public static SpecsRepresentation fromJsonString(String specsJsonString) {

        return specsJsonString == null ? null : fromJson(new JSONUtils.ObjectBuilder(specsJsonString).build());
    }

    /**
     * Inverse of fromJsonString for non-null input: it serialises the wrapped object itself, and
     * null input yields null.
     */
    public static String toJsonString(SpecsRepresentation specsRepresentation) {
        return specsRepresentation == null ? null : specsRepresentation.getRawJson().toString();
    }

    /**
     * Builds a new wrapper on every call; optJSONObject gives null when the view_spec key is
     * missing or is not an object.
     */
    public ViewSpecRepresentation getViewSpec() {
        return new ViewSpecRepresentation(specsJson.optJSONObject("view_spec"));
    }

    @NonNull
    public JSONObject getRawJson() {
        return specsJson;
    }

    public static class ViewSpecRepresentation {
        private final JSONObject viewSpecJson;

        public ViewSpecRepresentation(JSONObject viewSpecJson) {
            this.viewSpecJson = viewSpecJson;
        }

        public JSONObject getAssetsJson() {
            return viewSpecJson.optJSONObject("assets");
        }

        public SettingsRepresentation getSettings() {
            return new SettingsRepresentation(viewSpecJson.optJSONObject("settings"));
        }
    }

    public static class SettingsRepresentation {
        private JSONObject settingsJson;

        public SettingsRepresentation(JSONObject jsonObject) {
            // Substituting an empty object makes a missing settings section behave like one with
            // no keys, so every flag below falls back to true.
            this.settingsJson = jsonObject == null ? new JSONObject() : jsonObject;
        }

        /**
         * Each flag uses optBoolean with a true fallback, so a missing key or a value that is
         * neither a boolean nor a true/false string gives true. With settings {"showTimer":
         * false}, only isShowTimer returns false.
         */
        public boolean isShowComplain() {
            return settingsJson.optBoolean("showComplain", true);
        }

        public boolean isShowFinish() {
            return settingsJson.optBoolean("showFinish", true);
        }

        public boolean isShowFullscreen() {
            return settingsJson.optBoolean("showFullscreen", true);
        }

        public boolean isShowInstructions() {
            return settingsJson.optBoolean("showInstructions", true);
        }

        public boolean isShowMessage() {
            return settingsJson.optBoolean("showMessage", true);
        }

        public boolean isShowPostpone() {
            return settingsJson.optBoolean("showPostpone", true);
        }

        public boolean isShowReward() {
            return settingsJson.optBoolean("showReward", true);
        }

        public boolean isShowRoute() {
            return settingsJson.optBoolean("showRoute", true);
        }

        public boolean isShowSkip() {
            return settingsJson.optBoolean("showSkip", true);
        }

        public boolean isShowSubmit() {
            return settingsJson.optBoolean("showSubmit", true);
        }

        public boolean isShowSubmitExit() {
            return settingsJson.optBoolean("showSubmitExit", true);
        }

        public boolean isShowTimer() {
            return settingsJson.optBoolean("showTimer", true);
        }

        public boolean isShowTitle() {
            return settingsJson.optBoolean("showTitle", true);
        }

    }

}
