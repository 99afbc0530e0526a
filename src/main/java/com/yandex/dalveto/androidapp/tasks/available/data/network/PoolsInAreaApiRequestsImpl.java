/*
 * Asks the server which of the given pools lie inside a latitude/longitude rectangle and returns
 * their ids. The request is a GET whose body is parsed as a JSON array of numbers. Any failure of
 * the request is replaced with the FETCH_POOLS_IN_AREA_ERROR error.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.network;

import android.text.TextUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaApiRequests;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class PoolsInAreaApiRequestsImpl implements PoolsInAreaApiRequests {

    public static final Companion Companion = new Companion();

    private static final String PATH = "/api/i-v2/task-suite-executions/pools-in-area";

    /**
     * Query parameters: pool ids are comma-joined, so [3, 7] becomes "3,7". lat1/lon1 carry the
     * top corner and lat2/lon2 the bottom corner.
     */
    public Single<List<Long>> fetchPoolIdsInArea(Collection<Long> poolIds, double topLatitude, double topLongitude, double bottomLatitude, double bottomLongitude) {
        APIRequest.Builder<List<Long>> withGetParam = new APIRequest.Builder<List<Long>>().withPath(PATH).withGetParam("poolIds", TextUtils.join(",", poolIds));
        APIRequest.Builder<List<Long>> withGetParam2 = withGetParam.withGetParam("lat1", format(topLatitude));
        APIRequest.Builder<List<Long>> withGetParam3 = withGetParam2.withGetParam("lon1", format(topLongitude));
        APIRequest.Builder<List<Long>> withGetParam4 = withGetParam3.withGetParam("lat2", format(bottomLatitude));
        Single<List<Long>> onErrorResumeNext = APIRequestKt.build(withGetParam4.withGetParam("lon2", format(bottomLongitude)), new Function1<String, List<Long>>() {
            public List<Long> invoke(String it) {
                return PoolsInAreaApiRequestsImpl.this.parseIds(it);
            }
        }).runRx().onErrorResumeNext(ApiRequestError.FETCH_POOLS_IN_AREA_ERROR.wrapSingle());
        return onErrorResumeNext;
    }

    private final List<Long> parseIds(String string) {
        try {
            JSONArray array = new JSONArray(string);
            List<Long> ids = new ArrayList<>();
            int i = 0;
            int length = array.length();
            while (i < length) {
                // optLong returns 0 for an entry it cannot read as a number, so "[5, null]" parses
                // to [5, 0].
                ids.add(Long.valueOf(array.optLong(i)));
                i++;
            }
            return ids;
        } catch (Throwable thrown) {
            // A malformed body raises JSONException, which is rethrown as-is without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    private final String format(double value) {
        // Locale.ENGLISH forces a dot as decimal separator whatever the device locale; %f gives
        // six decimals, so 55.75 becomes "55.750000".
        String format = String.format(Locale.ENGLISH, "%f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        return format;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // this method never returns.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
