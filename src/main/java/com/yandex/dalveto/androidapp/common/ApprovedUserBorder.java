/*
 * Glide transformation that circle-crops an image, frames it with a colored ring and stamps a tick
 * bitmap onto that ring. transform crops with TransformationUtils.circleCrop, then
 * addBorderToCircularBitmap draws onto a larger canvas and recycles the cropped intermediate.
 * equals and hashCode compare border width, border color and the identity of the tick bitmap.
 * updateDiskCacheKey feeds Glide the ID plus the width and color.
 */
package com.yandex.dalveto.androidapp.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ApprovedUserBorder extends BitmapTransformation {

    /**
     * VERSION is part of ID, which goes into the disk cache key, so changing it stops older cached
     * results from matching.
     */
    private static final int VERSION = 1;
    private static final String ID = "com.yandex.dalveto.androidapp.common.ApprovedUserBorder" + "." + VERSION;
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private final int borderWidth;
    private final int borderColor;
    private final Bitmap tickImage;

    public ApprovedUserBorder(int borderWidth, int borderColor, Bitmap tickImage) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.tickImage = tickImage;
    }

    private Bitmap addBorderToCircularBitmap(Bitmap srcBitmap, int borderWidth, int borderColor, double ticketAngle) {
        // The output is square and uses only the source width for both sides, widened by the
        // border on each side. For example, a 100 px crop with borderWidth 8 gives a 116 x 116
        // bitmap, with the source drawn at (8, 8).
        int desWidth = srcBitmap.getWidth() + (borderWidth * 2);
        Bitmap desBitmap = Bitmap.createBitmap(desWidth, desWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(desBitmap);

        canvas.drawBitmap(srcBitmap, borderWidth, borderWidth, null);

        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        int canvasWidth = canvas.getWidth();
        float desCenter = canvasWidth / 2f;
        // A stroke is centred on its path, so the radius is reduced by half the border to keep the
        // ring inside the canvas. For width 116 and border 8 the radius is 58 - 4 = 54, and the
        // ring spans 50 to 58 from the centre.
        canvas.drawCircle(desCenter, desCenter, desCenter - (borderWidth/2f), paint);

        paint.setStyle(Paint.Style.FILL);
        float tickRadius = canvasWidth / 9f;

        // The tick centre sits on the outer circle at the given angle in radians. Y is subtracted
        // because canvas y grows downward, so positive angles point up and right. For 116 px at 40
        // degrees: x ≈ 58 + 58·0.766 ≈ 102.4 and y ≈ 58 − 58·0.643 ≈ 20.7, with a tick square of
        // side 2·116/9 ≈ 25.8.
        float tickCenterX = (float) (desCenter + desCenter * Math.cos(ticketAngle));
        float tickCenterY = (float) (desCenter - desCenter * Math.sin(ticketAngle));

        Rect tickTargetRect = new Rect(
                (int) (tickCenterX-tickRadius),
                (int) (tickCenterY-tickRadius),
                (int) (tickCenterX+tickRadius),
                (int) (tickCenterY+tickRadius)
        );

        canvas.drawBitmap(tickImage, null, tickTargetRect, paint);

        // The cropped intermediate is recycled here, so callers must not reuse it after this
        // method returns.
        srcBitmap.recycle();
        return desBitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApprovedUserBorder)) {
            return false;
        }
        ApprovedUserBorder other = (ApprovedUserBorder) o;
        return borderWidth == other.borderWidth
                && borderColor == other.borderColor
                && tickImage == other.tickImage;
    }

    @Override
    public int hashCode() {
        int result = ID.hashCode();
        result = 31 * result + borderWidth;
        result = 31 * result + borderColor;
        result = 31 * result + System.identityHashCode(tickImage);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // Tick is placed at 40 degrees on the border
        return addBorderToCircularBitmap(circle, borderWidth, borderColor, 0.6981317007977318);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
