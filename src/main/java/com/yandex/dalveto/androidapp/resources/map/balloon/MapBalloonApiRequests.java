/*
 * Fetches map balloons for a rectangular map area from the task suite executions endpoint and
 * turns the JSON array reply into MapBalloon objects. Both fetchRx overloads share
 * newRequestBuilder for the area, zoom, reward and language parameters, then attach the same
 * parser and their own error mapping; one also filters by pool ids. Each call builds and runs a
 * fresh request, and the class keeps no mutable state.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon;

import android.text.TextUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizatorImplKt;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.Function;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

@WorkerScope
public class MapBalloonApiRequests {

    private static final String PATH = "/api/i-v2/task-suite-executions";

    /**
     * Zoom levels at or above this value are reported to the server as the maximum zoom.
     */
    private static final int MAX_ZOOM = 15;
    /**
     * Sent as taskSuitesWithDetailsLimit and also passed to the parser, so the request and the
     * parsing of indivisible aggregation balloons use the same limit.
     */
    private static final int WITH_DETAILS_LIMIT = 2;

    MapBalloonApiRequests() {
        // use injector
    }

    private APIRequest.Builder<List<MapBalloon>> newRequestBuilder(double left,
                                                                   double top,
                                                                   double right,
                                                                   double bottom,
                                                                   int zoom,
                                                                   BigDecimal minAssignmentReward,
                                                                   int withDetailsLimit,
                                                                   List<String> userLangs) {
        // Formats coordinates with six decimal places and a dot separator regardless of device
        // locale, e.g. 37.5 becomes "37.500000".
        final Function<Double, String> f = arg -> String.format(Locale.ENGLISH, "%f", arg);
        // left and right go out as longitudes and top and bottom as latitudes; maxZoom is true for
        // zoom 15 or higher, so zoom 14 gives false and 15 gives true.
        return new APIRequest.Builder<List<MapBalloon>>()
                .withPath(PATH)
                .withGetParam("lon1", f.apply(left))
                .withGetParam("lat1", f.apply(top))
                .withGetParam("lon2", f.apply(right))
                .withGetParam("lat2", f.apply(bottom))
                .withGetParam("zoom", zoom)
                .withGetParam("maxZoom", zoom >= MAX_ZOOM)
                .withGetParam("taskSuitesWithDetailsLimit", withDetailsLimit)
                .withGetParam("minAssignmentReward", minAssignmentReward.toString())
                .withGetParam("userLangs", ValuesLocalizatorImplKt.toGetParam(userLangs));
    }

    /**
     * Picks the parser by the "type" field; any kind other than the three handled ones yields
     * null, which the caller drops.
     */
    private static MapBalloon parseBalloon(JSONObject balloonJson, int withDetailsLimit) {
        final String typeName = balloonJson.optString("type");
        switch (MapBalloon.Type.valueOfSafe(typeName)) {
            case MAP_AGGREGATION_BALLOON:
                return MapAggregationBalloon.fromJson(balloonJson);

            case MAP_INDIVISIBLE_AGGREGATION_BALLOON:
                return MapIndivisibleAggregationBalloon.fromJson(balloonJson, withDetailsLimit);

            case MAP_LEAF_BALLOON:
                return MapLeafBalloon.fromJson(balloonJson);
            default:
                return null;
        }
    }

    /**
     * SneakyThrows lets a JSONException from a reply that is not a JSON array propagate unchecked.
     */
    @SneakyThrows
    private static List<MapBalloon> parseValues(String json, int withDetailsLimit) {
        final JSONArray balloons = new JSONArray(json);
        final List<MapBalloon> result = new ArrayList<>(balloons.length());
        // Reply order is kept; unrecognised entries are skipped, so the result can be shorter than
        // the array and is empty for "[]".
        for (int i = 0; i < balloons.length(); i++) {
            final JSONObject balloonJson = balloons.optJSONObject(i);
            final MapBalloon balloon = parseBalloon(balloonJson, withDetailsLimit);
            if (balloon != null) {
                result.add(balloon);
            }
        }
        return result;
    }

    /**
     * Same query narrowed to the given pool ids, sent as one comma-joined list, e.g. ids 3 and 7
     * become "3,7"; failures go to the by-id balloon error.
     */
    public Single<List<MapBalloon>> fetchRx(Collection<Long> ids,
                                            double left,
                                            double top,
                                            double right,
                                            double bottom,
                                            int zoom,
                                            BigDecimal minAssignmentReward,
                                            List<String> userLangs) {
        return newRequestBuilder(
                left,
                top,
                right,
                bottom,
                zoom,
                minAssignmentReward,
                WITH_DETAILS_LIMIT,
                userLangs)
                .withGetParam("poolIds", TextUtils.join(",", ids))
                .build(json -> parseValues(json, WITH_DETAILS_LIMIT))
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_BALLOONS_BY_ID_ERROR.wrapSingle());
    }

    /**
     * Area-only query with no pool filter; failures go to the general balloon fetch error.
     */
    public Single<List<MapBalloon>> fetchRx(double left,
                                            double top,
                                            double right,
                                            double bottom,
                                            int zoom,
                                            BigDecimal minAssignmentReward,
                                            List<String> userLangs) {
        return newRequestBuilder(
                left,
                top,
                right,
                bottom,
                zoom,
                minAssignmentReward,
                WITH_DETAILS_LIMIT,
                userLangs)
                .build(json -> parseValues(json, WITH_DETAILS_LIMIT))
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_BALLOONS_ERROR.wrapSingle());
    }
}
