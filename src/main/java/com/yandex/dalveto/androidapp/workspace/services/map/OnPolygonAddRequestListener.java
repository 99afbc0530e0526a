/*
 * Handles a request to add a polygon. It parses the outer ring, optional inner rings and optional
 * style params from the request data into a PolygonData and asks the view to add it. Before that,
 * it registers a remove handler under the polygon id on two request names, one of them scoped to
 * the current map id. Parsing uses the lenient opt accessors: absent numbers become NaN, and an
 * absent innerRings or params section becomes null.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonData;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonParams;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonVertex;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import common.core.utils.android.json.extensions.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnPolygonAddRequestListener extends SandboxChannel.RequestListener {

    private final MapIdHolder mapIdHolder;
    private final MapServiceView view;
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    public OnPolygonAddRequestListener(
            MapIdHolder mapIdHolder,
            MapServiceView view,
            SandboxChannel.ListenersBundle sandboxChannelBundle
    ) {
        this.mapIdHolder = mapIdHolder;
        this.view = view;
        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    /**
     * Returns null when no innerRings array was given. Otherwise it returns one vertex list per
     * entry, in array order.
     */
    private List<List<PolygonVertex>> parseInnerPolygons(JSONArray innerRingsJson) {
        if (innerRingsJson == null) {
            return null;
        }
        List<List<PolygonVertex>> innerRings = new ArrayList<>();
        int innerRingsJsonLength = innerRingsJson.length();
        for (int polygonIndex = 0; polygonIndex < innerRingsJsonLength; polygonIndex++) {
            // Precondition: each entry is itself an array of vertices, because
            // parsePolygonVertices reads its length directly.
            JSONArray innerRingJson = innerRingsJson.optJSONArray(polygonIndex);
            List<PolygonVertex> innderRing = parsePolygonVertices(innerRingJson);
            innerRings.add(innderRing);
        }
        return innerRings;
    }

    /**
     * Returns null when no params object was given. Absent color fields stay null.
     */
    private PolygonParams parsePolygonParams(JSONObject paramsJson) {
        if (paramsJson == null) {
            return null;
        }
        String fillColor = JsonUtils.optStringOrNull(paramsJson, "fillColor");
        String strokeColor = JsonUtils.optStringOrNull(paramsJson, "strokeColor");
        // optDouble gives NaN when strokeWidth is missing or not numeric, and NaN is mapped to a
        // null width. For example, {"strokeWidth": 2} gives 2.0.
        double strokeWidth = paramsJson.optDouble("strokeWidth");
        return new PolygonParams(
                fillColor,
                strokeColor,
                Double.isNaN(strokeWidth) ? null : Double.valueOf(strokeWidth)
        );
    }

    /**
     * Precondition: the array and each of its elements are non-null arrays. Each vertex is read as
     * [latitude, longitude], so [[55.7, 37.6]] gives one vertex with latitude 55.7, and a missing
     * coordinate becomes NaN.
     */
    private List<PolygonVertex> parsePolygonVertices(JSONArray polygonJson) {
        List<PolygonVertex> polygon = new ArrayList<>();
        int polygonJsonLength = polygonJson.length();
        for (int vertexIndex = 0; vertexIndex < polygonJsonLength; vertexIndex++) {
            JSONArray vertexJson = polygonJson.optJSONArray(vertexIndex);
            double latitude = vertexJson.optDouble(0);
            double longitude = vertexJson.optDouble(1);
            PolygonVertex vertex = new PolygonVertex(latitude, longitude);
            polygon.add(vertex);
        }
        return polygon;
    }

    // SandboxChannel.RequestListener

    @Override
    public void onRequest(JSONObject data) {
        try {
            JSONObject polygonJson = data.getJSONObject("data");
            String id = polygonJson.optString("id");
            // Drops the registrations keyed by the polygon id, then asks the view to remove the
            // polygon and passes the result to handle.
            SandboxChannel.RequestListener removeListener = new SandboxChannel.RequestListener() {
                @Override
                public void onRequest(JSONObject request) {
                    sandboxChannelBundle.off(id);
                    handle(view.removePolygon(id));
                }
            };
            // The map id is read once, at registration. Map "m1" with polygon "q3" listens on
            // "map:m1:polygon:q3:remove".
            sandboxChannelBundle.onRequest(
                    id,
                    "map:" + mapIdHolder.getId() + ":polygon:" + id + ":remove",
                    removeListener

            );
            sandboxChannelBundle.onRequest(
                    id,
                    "map:polygon:" + id + ":remove",
                    removeListener
            );
            // The rings and params are parsed in argument order, all before the view is called.
            handle(view.addPolygonToMapServiceView(
                    new PolygonData(
                            id,
                            parsePolygonVertices(polygonJson.optJSONArray("outerRing")),
                            parseInnerPolygons(polygonJson.optJSONArray("innerRings")),
                            parsePolygonParams(polygonJson.optJSONObject("params"))
                    )
            ));
        } catch (JSONException e) {
            // A missing data object rethrows the JSONException unchanged, before any handler is
            // registered.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the original exception propagates. The return type only
        // allows callers to write "throw sneakyThrow(e)".
        throw (T) throwable;
    }
}
