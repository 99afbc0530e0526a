/*
 * Decodes an image file or stream into a Bitmap scaled down toward a target size. When adjustment
 * is asked for, the stream supplier is called twice: a bounds-only pass reads the source size,
 * then a sample size and density ratio are set and a second stream is decoded. Otherwise a single
 * full-size decode is done. Missing files are thrown to the caller, while out-of-memory and other
 * errors are reported and give null.
 */
package com.yandex.dalveto.androidapp.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.utils.IOUtils;
import com.yandex.dalveto.androidapp.utils.ThrowingSupplier;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import reporting.ErrorReporter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import imaging.SampleSizeCalculator;

public class BitmapResizer {

    private BitmapResizer() {
    }

    @Nullable
    public static Bitmap decodeResizedBitmapFromFile(@NonNull String filePath,
                                                     boolean isBitmapMutable,
                                                     boolean needAdjustDensity,
                                                     int targetWidth,
                                                     int targetHeight) throws FileNotFoundException {

        // Each call of the supplier opens a new FileInputStream, since every decode pass consumes
        // and closes its stream.
        return decodeResizedBitmapFromStream(() -> new FileInputStream(filePath),
                isBitmapMutable, needAdjustDensity, targetWidth, targetHeight);
    }

    @Nullable // null для плохо распарсеных изображений
    public static Bitmap decodeResizedBitmapFromStream(@NonNull ThrowingSupplier<InputStream> inputStreamFactory,
                                                       boolean isBitmapMutable,
                                                       boolean needAdjustDensity,
                                                       int targetWidth,
                                                       int targetHeight) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // Проверка границ изображения,
            // тут возникнут ошибки, связанные с файлом, а не с его обработкой
            if (needAdjustDensity) {
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
                // allocated; a source BitmapFactory cannot read leaves them at -1 and ends with
                // null below.
                decodeStreamAndClose(inputStreamFactory.get(), options);

                // Проверка на нулевые или отрицательные размеры
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    return null;
                }

                // Установка основных параметров
                options.inSampleSize = SampleSizeCalculator.calculateInSampleSize(options, targetWidth, targetHeight);

                // Настройка масштабирования,
                // если необходимо сделать дополнительное масштабирование
                // после грубого с помощью options.inSampleSize
                final boolean isLandscape = options.outWidth < options.outHeight;
                // Example: a 3000x4000 source with target 1000x800 gives isLandscape true,
                // decodedDensity 3000 and targetDensity 1000; if the sample size came out as 2,
                // inTargetDensity is 2000, so the 1500-pixel width after sampling is scaled by
                // 2000/3000 to 1000.
                final int decodedDensity = isLandscape ? options.outWidth : options.outHeight;
                final int targetDensity = isLandscape ? targetWidth : targetHeight;
                // When the chosen side already fits the target, no density scaling is set and only
                // the sample size shrinks the image.
                if (decodedDensity > targetDensity) {
                    options.inScaled = true;
                    options.inDensity = decodedDensity;
                    options.inTargetDensity = targetDensity * options.inSampleSize;
                }
            }

            options.inMutable = isBitmapMutable;

            // Декодирование
            options.inJustDecodeBounds = false;
            return decodeStreamAndClose(inputStreamFactory.get(), options);
        } catch (FileNotFoundException e) {
            // Rethrown so the caller sees a missing file as such rather than as a null result.
            throw e;
        } catch (OutOfMemoryError e) {
            // The source size is only known when the bounds pass ran.
            final String sourceSize = String.format("%sx%s", options.outWidth, options.outHeight);
            final String destSize = String.format("%sx%s", targetWidth, targetHeight);
            final String logMessage = String.format("OOM during decode, src-size: %s, dst-size: %s, msg: %s", sourceSize, destSize, e.getMessage());
            ErrorReporter.report(BusinessLayerError.DECODE_RESIZED_IMAGE.wrap(e), logMessage);
        } catch (Exception e) {
            ErrorReporter.report(BusinessLayerError.DECODE_RESIZED_IMAGE.wrap(e), String.format("Error during decode, msg: %s", e.getMessage()));
        }

        return null;
    }

    private static Bitmap decodeStreamAndClose(@NonNull InputStream inputStream,
                                               @NonNull BitmapFactory.Options inputOptions) {
        try {
            return BitmapFactory.decodeStream(inputStream, null, inputOptions);
        } finally {
            // The stream is closed whether decoding succeeds, returns null or throws.
            IOUtils.closeQuitely(inputStream);
        }
    }
}
