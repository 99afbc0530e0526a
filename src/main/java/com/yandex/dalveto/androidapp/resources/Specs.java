/*
 * Wraps server JSON describing a view: view_spec holds an assets object and a settings object
 * whose boolean flags are read by key. Every getter reads the underlying JSON on each call and
 * wraps nested objects in new model instances, so nothing is cached.
 */
package com.yandex.dalveto.androidapp.resources;

import org.json.JSONObject;

public class Specs extends BaseModel {
    public Specs() {
    }

    public Specs(String data) {
        super(data);
    }

    public Specs(JSONObject data) {
        super(data);
    }

    public ViewSpec getViewSpec() {
        // A new ViewSpec is built on every call from whatever optJSONObject returns for view_spec.
        return new ViewSpec(optJSONObject("view_spec"));
    }

    public static class ViewSpec extends BaseModel {
        public ViewSpec(JSONObject data) {
            super(data);
        }

        public JSONObject getAssets() {
            return optJSONObject("assets");
        }

        public Settings getSettings() {
            return new Settings(optJSONObject("settings"));
        }

        public static class Settings extends BaseModel {
            public Settings(JSONObject data) {
                super(data);
            }

            public boolean isShowFinish() {
                return optBoolean("showFinish");
            }

            public boolean isShowFullscreen() {
                return optBoolean("showFullscreen");
            }

            public boolean isShowInstructions() {
                return optBoolean("showInstructions");
            }

            public boolean isShowMessage() {
                return optBoolean("showMessage");
            }

            public boolean isShowSkip() {
                return optBoolean("showSkip");
            }

            public boolean isShowSubmit() {
                return optBoolean("showSubmit");
            }

            /**
             * Passes true as the fallback value, whereas every other flag here uses the
             * one-argument form.
             */
            public boolean isShowSubmitExit() {
                return optBoolean("showSubmitExit", true);
            }

            public boolean isShowTimer() {
                return optBoolean("showTimer");
            }

            public boolean isShowTitle() {
                return optBoolean("showTitle");
            }
        }
    }
}
