/*
 * Lets the user pick the map's display type and keeps the MapView showing the type saved in map
 * preferences. The constructor loads the preferences and applies the stored type at once.
 * onMapTypeClick shows a single-choice dialog over every MapTypeData constant. On confirmation it
 * saves the pick, reports it, and calls updateMapType again. The dialog's list positions and the
 * saved value both index the same MapTypeData array.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

import android.content.Context;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapType;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.preferences.MapPrefs;
import com.yandex.dalveto.androidapp.utils.Consumer;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MapTypeController {
    private final MapPrefs mapPrefs;
    private final MapView mapView;

    public MapTypeController(MapView mapView) {
        this.mapView = mapView;
        Context context = mapView.getContext();
        // Preferences must be assigned before updateMapType runs below, since it reads from them.
        MapPrefs prefs = PreferencesModule.getMapPrefs(context);
        this.mapPrefs = prefs;
        updateMapType();
    }

    /**
     * Finds the index of the stored type in mapTypes by linear search, with SCHEME as the
     * preference default. For example, a stored HYBRID gives 1 for the order SCHEME, HYBRID,
     * SATELLITE. If nothing matches, the method falls back to 0 so the dialog always has a checked
     * item.
     */
    private final int resolveInitialPosition(MapPrefs prefs, MapTypeData[] mapTypes) {
        MapTypeData storedData = prefs.getMapType(MapTypeData.SCHEME);
        int length = mapTypes.length;
        int selectedIndex = -1;
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            } else if (mapTypes[i2] == storedData) {
                selectedIndex = i;
                break;
            } else {
                i2++;
                i++;
            }
        }
        return selectedIndex != -1 ? selectedIndex : 0;
    }

    /**
     * Maps each MapTypeData to its MapKit type; SCHEME is shown as the vector map. A new enum
     * constant needs its own case here, or the default branch throws.
     */
    private final MapType resolveMapType(MapTypeData data) {
        switch (data) {
            case SCHEME:
                return MapType.VECTOR_MAP;
            case HYBRID:
                return MapType.HYBRID;
            case SATELLITE:
                return MapType.SATELLITE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gives the dialog label string resource for each type, under the same rule as resolveMapType:
     * an unmapped constant throws.
     */
    private final int resolveTypeNameRes(MapTypeData type) {
        switch (type) {
            case SCHEME:
                return R.string.dialog_map_type_scheme;
            case HYBRID:
                return R.string.dialog_map_type_hybrid;
            case SATELLITE:
                return R.string.dialog_map_type_satellite;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void onMapTypeClick() {
        MapTypeData[] mapTypes = MapTypeData.values();
        DalvetoDialog.Builder title = new DalvetoDialog.Builder().setTitle(R.string.dialog_map_type_title);
        // Labels are added in values() order, so a list position chosen in the dialog indexes
        // straight back into mapTypes.
        List<String> destination = new ArrayList<>(mapTypes.length);
        for (MapTypeData mapType : mapTypes) {
            destination.add(this.mapView.getContext().getString(resolveTypeNameRes(mapType)));
        }
        title.setPositiveButtonWithChoice(R.string.apply_positive_button,
                destination, resolveInitialPosition(this.mapPrefs, mapTypes), new Consumer<Integer>() {
                    @Override
                    public final void consume(Integer id) {
                        // Runs only on the positive button. It persists the choice, logs its
                        // tracking value under "map_type_dialog", and then reapplies the type so
                        // the map changes without waiting for another refresh.
                        MapTypeData selectedType = mapTypes[id.intValue()];
                        MapTypeController.this.mapPrefs.edit().putMapType(selectedType).apply();
                        ErrorReporter.report("map_type_dialog", Collections.singletonMap("type", selectedType.getTrackingValue()));
                        MapTypeController.this.updateMapType();
                    }
                }
        ).setNegativeButton(R.string.cancel, null).build(this.mapView.getContext()).show();
    }

    public final void updateMapType() {
        // A null default means nothing is applied when no type has been saved, so the map keeps
        // its current type instead of being forced to SCHEME.
        MapTypeData storedData = this.mapPrefs.getMapType((MapTypeData) null);
        if (storedData != null) {
            Map map = this.mapView.getMap();
            map.setMapType(resolveMapType(storedData));
        }
    }
}
