/*
 * Static image helpers for the file service, each standing alone with no shared state. One copies
 * common EXIF data from an input stream into an existing file by way of a temporary copy. Others
 * read the GPS tags as raw strings into a JSON object, or write a Location back as
 * degree/minute/second tags. The last resizes an image read from a content Uri into a target file
 * through BitmapResizer.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.Context;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;

import com.yandex.dalveto.androidapp.common.BitmapResizer;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

import org.json.JSONObject;

class FileImgUtils {

    private FileImgUtils() {

    }

    /**
     * Drops the sign, then splits the absolute value into whole degrees, whole minutes and
     * thousandths of a second. For 10.5 the degree is 10; the remainder 630 - 600 gives minute 30;
     * then 1800 - 1800 leaves 0. The result is "10/1,30/1,0/1000". The hemisphere is written
     * separately as the ref tag.
     */
    private static String convertGeoCoordinatesToDMS(final double coordinate) {

        double value = Math.abs(coordinate);

        // format: "DD/1,MM/1,SSSS/1000"
        int degree = (int) value;
        value = value * 60 - degree * 60.0;
        int minute = (int) value;
        value = value * 60 - minute * 60.0;
        int second = (int) (value * 1000);

        return degree + "/1," + minute + "/1," + second + "/1000";
    }

    static void copyExifAttributes(InputStream fileIn, File fileOut) throws IOException {
        File tempFile = null;
        try {
            // The stream is saved into a temp file, and the result of that save is the EXIF source
            // for fileOut. deleteOnExit plus the delete in finally remove the temp file whether or
            // not the copy throws.
            tempFile = File.createTempFile("tmp_exif_", ".jpg");
            tempFile.deleteOnExit();
            ExifProperties.copyCommonExifProperties(FileUtils.saveToPreparedFile(fileIn, tempFile),
                    fileOut.getAbsolutePath());
        } finally {
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }

    static JSONObject readCoordinatesFromEXIF(final String fileName) throws IOException {
        ExifInterface exif = new ExifInterface(fileName);

        // Both coordinate tags must be present, else null is returned. The ref tags are copied as
        // they are and are not checked.
        if (exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE) != null
                && exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE) != null) {

            return new JSONUtils.ObjectBuilder().
                    put("latitude", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)).
                    put("latitudeRef", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)).
                    put("longitude", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)).
                    put("longitudeRef", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)).
                    build();
        }

        return null;
    }

    @SneakyThrows
    static void writeCoordinatesToEXIF(final String fileName, final Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        ExifInterface exif = new ExifInterface(fileName);
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, convertGeoCoordinatesToDMS(latitude));
        // A coordinate of exactly zero is labelled N here and E for longitude.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude < 0 ? "S" : "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, convertGeoCoordinatesToDMS(longitude));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude < 0 ? "W" : "E");
        exif.saveAttributes();
    }

    public static boolean compressImage(final Context context, final Uri sourceUri,
                                        final File targetFile, final BitmapResizer.Params imageOperationIn)
            throws FileNotFoundException {
        return BitmapResizer.resizeImageStreamToOutput(() -> FileUtils.openStream(context, sourceUri),
                imageOperationIn, new BufferedOutputStream(new FileOutputStream(targetFile)));
    }

}
