/*
 * Checks lookup of a string in a JSON object keyed by language code: the exact key is used first,
 * then EN, then any key present, and an empty string when there are none.
 */
package com.yandex.dalveto.androidapp.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class LocalizedJsonTest {

    @Test
    public void aLocalizedValueFallsBackToEnglishThenToAnyLanguage() throws Exception {
        JSONObject title = new JSONObject("{\"RU\":\"Задание\",\"EN\":\"Task\"}");

        assertEquals("Задание", LocalizedJson.getLocalizedValue(title, "RU"));
        assertEquals("Task", LocalizedJson.getLocalizedValue(title, "DE"));
        // Keys match case-sensitively, so "ru" misses "RU" and falls back to EN.
        assertEquals("Task", LocalizedJson.getLocalizedValue(title, "ru"));
        assertEquals("Aufgabe", LocalizedJson.getLocalizedValue(new JSONObject("{\"DE\":\"Aufgabe\"}"), "FR"));
        assertEquals("", LocalizedJson.getLocalizedValue(new JSONObject(), "FR"));
    }
}
