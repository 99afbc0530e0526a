/*
 * Handles the request that opens the map. It reads layout options, stores the map id in the shared
 * holder, and registers handlers for hide, expand, collapse, pin add, polygon add and geo-object
 * add, all keyed by that id. It then asks the view to show the map with listeners that report taps
 * and geo-object events back to the sandbox. The handlers it creates share the same holder, view
 * and bundle, so the id set here is the id that pin and polygon remove names later embed and the
 * id that hide clears.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.WorkspaceOptions;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.utils.SupplementWidget;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnShowRequestListener extends SandboxChannel.RequestListener {

    /**
     * Shared with every handler and listener created here. It holds the id of the map opened by
     * the latest show request.
     */
    private final MapIdHolder mapIdHolder;
    private final MapServiceView view;
    private final Workspace workspace;
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    public OnShowRequestListener(
            MapIdHolder mapIdHolder,
            MapServiceView view,
            Workspace workspace,
            SandboxChannel.ListenersBundle sandboxChannelBundle
    ) {
        this.mapIdHolder = mapIdHolder;
        this.view = view;
        this.workspace = workspace;
        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    // private

    private OnCollapseRequestListener createCollapseRequestListener() {
        return new OnCollapseRequestListener(view);
    }

    private OnExpandRequestListener createExpandRequestListener() {
        return new OnExpandRequestListener(view);
    }

    private OnGeoObjectAddRequestListener createGeoObjectAddRequestListener() {
        return new OnGeoObjectAddRequestListener(view, sandboxChannelBundle);
    }

    private OnHideRequestListener createHideRequestListener() {
        return new OnHideRequestListener(mapIdHolder, view);
    }

    private OnPinAddRequestListener createPinAddRequestListener() {
        return new OnPinAddRequestListener(mapIdHolder, view, sandboxChannelBundle);
    }

    private OnPolygonAddRequestListener createPolygonAddRequestListener() {
        return new OnPolygonAddRequestListener(mapIdHolder, view, sandboxChannelBundle);
    }

    /**
     * Reads the workspace's read-only option, which decides whether geo-objects may be enabled.
     */
    private boolean isReadOnly() {
        PreInitializedValues preinited = workspace.getPreInitializedValues();
        WorkspaceOptions options = preinited.getOptions();
        return options.isReadOnly();
    }

    /**
     * Clamps the percentage to the range 20 to 100 and divides by 100. For example, 10 gives 0.2,
     * 50 gives 0.5 and 150 gives 1.0.
     */
    private double parseOccupancy(int occupancy) {
        int coerceAtLeastReal = MIN_OCCUPANCY_PERCENT;
        int coerceAtMostReal = MAX_OCCUPANCY_PERCENT;
        int coeff = 100;
        return ((double) Math.min(Math.max(occupancy, coerceAtLeastReal), coerceAtMostReal)) / coeff;
    }

    /**
     * Passes BOTTOM to valueOfSafe as the fallback position.
     */
    private SupplementWidget.Position parsePosition(JSONObject data) {
        return SupplementWidget.Position.valueOfSafe(data.optString("position"), SupplementWidget.Position.BOTTOM);
    }

    // SandboxChannel.RequestListener

    @Override
    public void onRequest(JSONObject request) {
        try {
            JSONObject data = request.getJSONObject("data");
            String id = data.optString("id");
            SupplementWidget.Position position = parsePosition(data);
            // Occupancy defaults to 50, so a request without it yields 0.5.
            double occupancy = parseOccupancy(data.optInt("occupancy", 50));
            boolean isCollapsed = data.optBoolean("isCollapsed");
            // Geo-objects are allowed only when requested and the workspace is not read-only.
            // Because && short-circuits, isReadOnly is not called when the flag is false.
            boolean areGeoObjectsAllowed = data.optBoolean("areGeoObjectsAllowed") && !isReadOnly();
            // Stored before the handlers and the view call, so the pin and polygon handlers and
            // the tap listener read this id from the holder.
            mapIdHolder.setId(id);
            // Every handler is keyed by the map id, so id "m1" gives "map:m1:hide".
            sandboxChannelBundle.onRequest(
                    id,
                    "map:" + id + ":hide",
                    createHideRequestListener()

            );
            sandboxChannelBundle.onRequest(
                    id,
                    "map:" + id + ":expand",
                    createExpandRequestListener()

            );
            sandboxChannelBundle.onRequest(
                    id,
                    "map:" + id + ":collapse",
                    createCollapseRequestListener()

            );
            sandboxChannelBundle.onRequest(
                    id,
                    "map:" + id + ":pin:add",
                    createPinAddRequestListener()

            );
            sandboxChannelBundle.onRequest(
                    id,
                    "map:" + id + ":polygon:add",
                    createPolygonAddRequestListener()

            );
            sandboxChannelBundle.onRequest(
                    id,
                    "map:" + id + ":geo-object:add",
                    createGeoObjectAddRequestListener()
            );
            // Both listeners receive the shared holder rather than a fixed id. The tap listener
            // reads the id anew on each event.
            handle(
                    view.showMapServiceView(
                            position,
                            occupancy,
                            isCollapsed,
                            areGeoObjectsAllowed,
                            new MapServiceTapListenerImpl(
                                    mapIdHolder,
                                    sandboxChannelBundle
                            ),
                            new MapServiceGeoObjectListenerImpl(
                                    mapIdHolder,
                                    sandboxChannelBundle
                            )
                    )
            );
        } catch (JSONException e) {
            // A missing data object rethrows the JSONException unchanged. By then neither the
            // holder nor the bundle has been touched.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the original checked exception propagates as is.
        throw (T) throwable;
    }

    /**
     * Holds no members. The constants below are declared directly on this class.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Lower bound of the occupancy clamp, in percent. It becomes a fraction of 0.2.
     */
    public static final int MIN_OCCUPANCY_PERCENT = 20;

    /**
     * Upper bound of the occupancy clamp, in percent. It becomes a fraction of 1.0.
     */
    public static final int MAX_OCCUPANCY_PERCENT = 100;
}
