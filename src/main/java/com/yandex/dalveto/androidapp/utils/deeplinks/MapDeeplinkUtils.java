package com.yandex.dalveto.androidapp.utils.deeplinks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;

import java.util.Locale;

public final class MapDeeplinkUtils {
    private MapDeeplinkUtils() {
    }

    /**
     * Opens the place in a maps app of the worker's choice, to get directions to it. Nothing
     * opens when no app can show a place.
     */
    public static void openGetDirectionsTo(Context context, Coordinates coordinates) {
        Double latitude = coordinates.getLatitude();
        Double longitude = coordinates.getLongitude();
        if (latitude == null || longitude == null) {
            return;
        }
        String point = String.format(Locale.ENGLISH, "%f,%f", latitude, longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no maps app on the device
        }
    }
}
