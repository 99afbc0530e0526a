/*
 * Holds the string names of analytics events for task actions and registration, plus argument
 * keys, as shared constants so every caller spells them the same way.
 */
package com.yandex.dalveto.androidapp.utils.analytics;

public class AnalyticContants {

    public static final String EVENT_TASK = "task";
    public static final String EVENT_TASK_DONE = "task_done";
    public static final String EVENT_TASK_SKIP = "task_skip";
    public static final String EVENT_TASK_RESUMED = "task_resumed";
    public static final String EVENT_TASK_FINISH = "task_finish";
    public static final String EVENT_TASK_ATTACHMENT = "task_attachment";

    public static final String EVENT_REGISTRATION = "registration";

    public static final String ARGUMENT_KEY_ADULT_CONTENT = "adult_content_enabled";
    public static final String ARGUMENT_KEY_ISSUING_TYPE = "issuing_type";

    /**
     * Private so the class is never instantiated.
     */
    private AnalyticContants() {
    }

}
