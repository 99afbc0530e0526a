/*
 * Checks that the map task suggest region side is taken from customParams in the platform version
 * JSON. The default of 250 is used when the value is not a number, the key is absent, or
 * customParams is missing.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.suggest;

import static org.junit.Assert.assertEquals;

import com.yandex.dalveto.androidapp.versions.PlatformVersion;

import org.junit.Test;

public class MapTaskSuggestParamsTest {

    /**
     * Parses the platform JSON and passes only its customParams to mapTaskSuggestParamsOf.
     */
    private static double regionSide(String platformJson) throws Exception {
        return MapTaskSuggestParamsKtKt.mapTaskSuggestParamsOf(PlatformVersion.fromJson(platformJson).getCustomParams()).getRegionSide();
    }

    @Test
    public void theSuggestRegionComesFromThePlatformParamsOrTheDefault() throws Exception {
        assertEquals(500.0, regionSide("{\"minVersion\":\"1\",\"customParams\":{\"mapTaskSuggestRegionSide\":500}}"), 0);
        assertEquals(250.0, regionSide("{\"minVersion\":\"1\",\"customParams\":{\"mapTaskSuggestRegionSide\":\"wide\"}}"), 0);
        assertEquals(250.0, regionSide("{\"minVersion\":\"1\",\"customParams\":{}}"), 0);
        assertEquals(250.0, regionSide("{\"minVersion\":\"1\"}"), 0);
    }
}
