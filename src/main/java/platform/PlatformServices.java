package platform;

import androidx.annotation.NonNull;

/**
 * The mobile services of the device (Google or Huawei) that location, geofences and maps run on.
 */
public interface PlatformServices {

    enum ServiceType {
        GOOGLE,
        HUAWEI,
        NONE
    }

    @NonNull
    ServiceType getPreferredService();

    /**
     * True when the device has either mobile services.
     */
    boolean isAvailable();

    boolean hasGoogleServices();

    boolean isLocationGranted();

    /**
     * Geo notifications need geofences, which only the mobile services provide.
     */
    boolean isGeoNotificationsEnabled();
}
