/*
 * Copies EXIF tags from a source image to a destination image file using androidx ExifInterface.
 * The tag names are split into four image-size tags and a long list of common camera, capture and
 * GPS tags. A copy opens the destination, reads each listed tag from the source, and sets only the
 * non-null values. A tag that fails to set is reported and skipped, and all changes are written in
 * one saveAttributes call at the end. The public variants differ in source (file path or stream)
 * and in whether the size tags are included. Copying only the common list leaves the destination's
 * own dimension tags in place, which matters when the destination was resized.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import androidx.exifinterface.media.ExifInterface;

import reporting.ErrorReporter;

import java.io.IOException;
import java.io.InputStream;

public class ExifProperties {

    /**
     * Tags describing pixel dimensions of the image and its thumbnail. They are copied only by
     * copyAllExifProperties.
     */
    private static final String[] IMAGE_SIZE_PROPERTIES = new String[]{
            "ImageLength",
            "ImageWidth",
            "ThumbnailImageLength",
            "ThumbnailImageWidth",
    };

    /**
     * Tags copied by every variant. A tag the source lacks is simply not written.
     */
    private static final String[] COMMON_PROPERTIES = new String[]{
            "Artist",
            "BitsPerSample",
            "Compression",
            "Copyright",
            "DateTime",
            "ImageDescription",
            "Make",
            "Model",
            "Orientation",
            "PhotometricInterpretation",
            "PlanarConfiguration",
            "PrimaryChromaticities",
            "ReferenceBlackWhite",
            "ResolutionUnit",
            "RowsPerStrip",
            "SamplesPerPixel",
            "Software",
            "StripByteCounts",
            "StripOffsets",
            "TransferFunction",
            "WhitePoint",
            "XResolution",
            "YCbCrCoefficients",
            "YCbCrPositioning",
            "YCbCrSubSampling",
            "YResolution",
            "ApertureValue",
            "BrightnessValue",
            "CFAPattern",
            "ColorSpace",
            "ComponentsConfiguration",
            "CompressedBitsPerPixel",
            "Contrast",
            "CustomRendered",
            "DateTimeDigitized",
            "DateTimeOriginal",
            "DeviceSettingDescription",
            "DigitalZoomRatio",
            "ExifVersion",
            "ExposureBiasValue",
            "ExposureIndex",
            "ExposureMode",
            "ExposureProgram",
            "ExposureTime",
            "FNumber",
            "FileSource",
            "Flash",
            "FlashEnergy",
            "FlashpixVersion",
            "FocalLength",
            "FocalLengthIn35mmFilm",
            "FocalPlaneResolutionUnit",
            "FocalPlaneXResolution",
            "FocalPlaneYResolution",
            "GainControl",
            "ISOSpeedRatings",
            "ImageUniqueID",
            "LightSource",
            "MakerNote",
            "MaxApertureValue",
            "MeteringMode",
            "OECF",
            "PixelXDimension",
            "PixelYDimension",
            "RelatedSoundFile",
            "Saturation",
            "SceneCaptureType",
            "SceneType",
            "SensingMethod",
            "Sharpness",
            "ShutterSpeedValue",
            "SpatialFrequencyResponse",
            "SpectralSensitivity",
            "SubSecTime",
            "SubSecTimeDigitized",
            "SubSecTimeOriginal",
            "SubSecTimeOriginal",
            "SubjectArea",
            "SubjectDistance",
            "SubjectDistanceRange",
            "SubjectLocation",
            "UserComment",
            "WhiteBalance",
            "GPSAltitude",
            "GPSAltitudeRef",
            "GPSAreaInformation",
            "GPSDOP",
            "GPSDateStamp",
            "GPSDestBearing",
            "GPSDestBearingRef",
            "GPSDestDistance",
            "GPSDestDistanceRef",
            "GPSDestLatitude",
            "GPSDestLatitudeRef",
            "GPSDestLongitude",
            "GPSDestLongitudeRef",
            "GPSDifferential",
            "GPSImgDirection",
            "GPSImgDirectionRef",
            "GPSLatitude",
            "GPSLatitudeRef",
            "GPSLongitude",
            "GPSLongitudeRef",
            "GPSMapDatum",
            "GPSMeasureMode",
            "GPSProcessingMethod",
            "GPSSatellites",
            "GPSSpeed",
            "GPSSpeedRef",
            "GPSStatus",
            "GPSTimeStamp",
            "GPSTrack",
            "GPSTrackRef",
            "GPSVersionID",
            "InteroperabilityIndex",
    };

    /**
     * Only static methods are offered, so no instance is needed.
     */
    private ExifProperties() {
    }

    /***
     * Copy attribute from source image to destination image.
     */
    private static void copyAttributes(ExifInterface srcExif, String destFile, String[] ... allProperties) throws IOException {

        // The destination must already be a readable image. Opening it throws IOException
        // otherwise, before any tag is copied.
        ExifInterface destExif = new ExifInterface(destFile);

        for (String[] properties : allProperties) {
            for (String property : properties) {
                String value = srcExif.getAttribute(property);
                // A tag absent from the source keeps whatever value the destination already has.
                if (value != null) {
                    try {
                        destExif.setAttribute(property, value);
                    } catch (Exception e) {
                        ErrorReporter.report(e, String.format("ExifProperties copyAttributes; attribute: %1$s; value: %2$s", property, value));
                    }
                }
            }
        }

        // All tag changes reach the file only here. An IOException from this write propagates to
        // the caller.
        destExif.saveAttributes();
    }

    /***
     * Copy all Exif properties, image sizes included, from source image to destination image.
     */
    public static void copyAllExifProperties(String srcFile, String destFile) throws IOException {
        // The common tags are applied first, then the size tags.
        copyAttributes(new ExifInterface(srcFile), destFile, COMMON_PROPERTIES, IMAGE_SIZE_PROPERTIES);
    }

    /***
     * Copy common Exif properties, without image sizes, from source image to destination image.
     */
    public static void copyCommonExifProperties(String srcFile, String destFile) throws IOException {
        copyAttributes(new ExifInterface(srcFile), destFile, COMMON_PROPERTIES);
    }

    /***
     * Copy common Exif properties, without image sizes, from a source image stream to destination image.
     */
    public static void copyCommonExifProperties(InputStream src, String destFile) throws IOException {
        // The stream is read but not closed here, so the caller keeps ownership of it.
        copyAttributes(new ExifInterface(src), destFile, COMMON_PROPERTIES);
    }

}
