/*
 * Checks that templateSafe fills each {{...}} expression from the input JSON through inputParams,
 * with both dot and bracket access. A path that does not resolve becomes empty text rather than an
 * error.
 */
package com.yandex.dalveto.androidapp.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class TemplateUtilsTest {

    private static final String INPUT = "{\"city\":\"Oslo\",\"shops\":[{\"name\":\"Kiosk\"}],\"empty\":null}";

    @Test
    public void taskTextTakesTheInputParamsItNames() throws Exception {
        JSONObject input = new JSONObject(INPUT);

        assertEquals("Visit Kiosk in Oslo", TemplateUtils.templateSafe(
                "Visit {{inputParams['shops'][0].name}} in {{inputParams.city}}", input, "default"));
        // The result of a && expression is its right side, here Oslo, even though hasCity is not
        // one of the inputParams.
        assertEquals("Oslo", TemplateUtils.templateSafe("{{hasCity && inputParams[\"city\"]}}", input, "default"));
    }

    @Test
    public void aMissingParamIsLeftEmptyAndNoInputGivesTheDefault() throws Exception {
        JSONObject input = new JSONObject(INPUT);

        assertEquals("<>", TemplateUtils.templateSafe("<{{inputParams.street}}>", input, "default"));
        // shops is an array, so .first does not resolve and the slot is left empty.
        assertEquals("<>", TemplateUtils.templateSafe("<{{inputParams.shops.first.name}}>", input, "default"));
        assertEquals("<>", TemplateUtils.templateSafe("<{{inputParams.city.name}}>", input, "default"));
        // A null input gives the default for the whole text, not a template with empty slots.
        assertEquals("default", TemplateUtils.templateSafe("{{inputParams.city}}", null, "default"));
    }
}
