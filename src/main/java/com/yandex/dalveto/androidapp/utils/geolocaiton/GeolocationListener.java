package com.yandex.dalveto.androidapp.utils.geolocaiton;

import android.location.LocationListener;
import android.os.Bundle;

/**
 * A LocationListener that needs only onLocationChanged; provider and status changes are ignored.
 */
public abstract class GeolocationListener implements LocationListener {

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
