/*
 * Static helpers that read and write GPS position and orientation tags in image EXIF data through
 * androidx ExifInterface, and copy common EXIF properties from a stream to a file. Writes go
 * through saveAttributes, which rewrites the file at the given path. The two methods that take an
 * InputStream close it even when reading fails.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import android.location.Location;

import androidx.exifinterface.media.ExifInterface;

import com.yandex.dalveto.androidapp.utils.IOUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.services.file.ExifProperties;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

class FileImgUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private FileImgUtils() {
    }

    // convert decimal representation of geo-coordinates to degrees, minutes and seconds format
    private static String convertGeoCoordinatesToDMS(double geo) {
        // The sign is dropped here; the caller writes the hemisphere into the separate N/S or E/W
        // reference tag. Example 37.6173: deg 37, minutes part about 37.038, min 37, seconds part
        // about 2.28, sec about 2280, giving about "37/1,37/1,2280/1000".
        geo = Math.abs(geo);
        int deg = (int) geo;

        geo = (geo * 60) - (deg * 60);

        int min = (int) geo;

        geo = (geo * 60) - (min * 60);
        double sec = (geo) * 1000;

        // On the top of conversion to DMS we should multiply seconds number to thousand
        return deg + "/1," + min + "/1," + (int) sec + "/1000";
    }

    static void copyExifAttributes(InputStream imageReference, final File dst) throws IOException {
        try {
            ExifProperties.copyCommonExifProperties(imageReference, dst.getAbsolutePath());
        } finally {
            // Closes the caller's stream even if the copy throws.
            IOUtils.closeQuitely(imageReference);
        }
    }

    static JSONObject readCoordinatesFromExif(final String imagePath) throws Exception {
        ExifInterface face = new ExifInterface(imagePath);

        // Returns null rather than a partial object when either coordinate is missing; the N/S and
        // E/W reference tags are not required.
        if ((face.getAttribute(ExifInterface.TAG_GPS_LATITUDE) == null) ||
            (face.getAttribute(ExifInterface.TAG_GPS_LONGITUDE) == null)) {
            return null;
        }

        return new JSONUtils.ObjectBuilder()
                .put("latitude", face.getAttribute(ExifInterface.TAG_GPS_LATITUDE))
                .put("latitudeRef", face.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF))
                .put("longitude", face.getAttribute(ExifInterface.TAG_GPS_LONGITUDE))
                .put("longitudeRef", face.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF))
                .build();
    }

    static int readOrientationFromExif(final InputStream imageReference) throws IOException {
        try {
            // An image without an orientation tag reads as ORIENTATION_NORMAL.
            return new ExifInterface(imageReference).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } finally {
            IOUtils.closeQuitely(imageReference);
        }
    }

    static void writeCoordinatesToExif(final String imagePath, final Location location) throws Exception {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        ExifInterface face = new ExifInterface(imagePath);

        face.setAttribute(ExifInterface.TAG_GPS_LATITUDE, convertGeoCoordinatesToDMS(latitude));
        // Zero latitude counts as north and zero longitude as east, since only negative values
        // switch the reference.
        face.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude < 0 ? "S" : "N");
        face.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, convertGeoCoordinatesToDMS(longitude));
        face.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude < 0 ? "W" : "E");

        face.saveAttributes();
    }

    static void writeOrientationToExif(final File file, int orientation) throws IOException {
        ExifInterface face = new ExifInterface(file);

        face.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));

        face.saveAttributes();
    }
}
