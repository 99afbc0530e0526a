/*
 * Renders drawable resources into bitmaps and can surround an icon with a blurred, offset shadow.
 * getBitmapFromXml rasterizes the drawable with drawableToBitmap and, for black icons, hands the
 * result to addShadow. addShadow first builds an alpha-only mask in createShadowMaskBitmap, then
 * blurs that mask onto a larger ARGB bitmap and draws the icon over it. Bitmaps come from Glide's
 * BitmapPool and the Paint from PaintPool. Intermediates are put back into their pools, and the
 * returned bitmap belongs to the caller.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.yandex.dalveto.androidapp.GlideApp;
import com.yandex.dalveto.androidapp.common.Shadow;
import com.yandex.dalveto.androidapp.core.recycle.PaintPool;

import androidx.appcompat.content.res.AppCompatResources;

public class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * @param bitmapPool All bitmaps created during calculation and the one returned by this method
     *                   come from the bitmapPool
     */
    public static Bitmap addShadow(BitmapPool bitmapPool, PaintPool paintPool, Bitmap icon,
                                   Shadow shadow) {
        Paint paint = paintPool.get();
        Bitmap shadowMask = createShadowMaskBitmap(bitmapPool, icon, paint, shadow);

        // result bitmap size is the mask size plus twice the shadow radius
        int backgroundBitmapWidth = shadowMask.getWidth() + shadow.getRadius() * 2;
        // Example: a 40x40 icon with radius 5 and offset (8, 2) gives a 53x50 mask, so the result
        // is 63x60.
        int backgroundBitmapHeight = shadowMask.getHeight() + shadow.getRadius() * 2;

        Bitmap shadowBitmap =
                BitmapPoolUtils.getExactConfig(bitmapPool, backgroundBitmapWidth,
                        backgroundBitmapHeight, Bitmap.Config.ARGB_8888);

        // shadow color
        setUpShadowPaint(paint, shadow);
        // This is the same offset used for the icon inside the mask, so the icon lands exactly
        // over the shape the shadow was cut from.
        Matrix sourceMatrix = createMatrixForSource(shadow);

        final Canvas canvas = new Canvas(shadowBitmap);
        // offset by the shadow radius so the blur is not clipped
        canvas.translate(shadow.getRadius(), shadow.getRadius());

        /*Most positive values of the x, y should have at least shadow radius px from it
        * so we draw the mask at (shadow radius,shadow radius)*/
        canvas.drawBitmap(shadowMask, 0, 0, paint);
        // Drawn after the blurred mask and with no paint, so the icon sits on top of the shadow
        // without blur.
        canvas.drawBitmap(icon, sourceMatrix, null);

        bitmapPool.put(shadowMask);
        paintPool.put(paint);
        return shadowBitmap;
    }

    private static Matrix createMatrixForShadow(Shadow shadow, int width, int height, int shadowMaskWidth, int shadowMaskHeight) {
        final Matrix shadowMatrix = new Matrix();
        shadowMatrix.setRectToRect(new RectF(0, 0, width, height), new RectF(0, 0, shadowMaskWidth, shadowMaskHeight), Matrix.ScaleToFit.FILL);
        // The stretched copy is shifted only by the part of the offset that exceeds the radius.
        // With r = 5, x = 8 moves it 3 px, while x = 2 leaves it at 0.
        shadowMatrix.postTranslate(Math.max(shadow.getX() - shadow.getRadius(), 0), Math.max(shadow.getY() - shadow.getRadius(), 0));
        return shadowMatrix;
    }

    private static Matrix createMatrixForSource(Shadow shadow) {
        Matrix matrix = new Matrix();
        // Complements createMatrixForShadow: when the offset is smaller than the radius, the
        // source moves by the difference instead. With r = 5, x = 2 gives 3 px and x = 8 gives 0,
        // so neither shape gets a negative position.
        int translateX = Math.abs(Math.min(shadow.getX() - shadow.getRadius(), 0));
        int translateY = Math.abs(Math.min(shadow.getY() - shadow.getRadius(), 0));
        matrix.postTranslate(translateX, translateY);
        return matrix;
    }

    private static Bitmap createShadowMaskBitmap(BitmapPool bitmapPool, Bitmap bitmap, Paint paint, Shadow shadow) {
        int shadowMaskWidth = bitmap.getWidth() + shadow.getRadius() * 2;
        int shadowMaskHeight = bitmap.getHeight() + shadow.getRadius() * 2;

        final Matrix sourceMatrix = createMatrixForSource(shadow);
        final Matrix shadowMatrix = createMatrixForShadow(shadow, bitmap.getWidth(), bitmap.getHeight(), shadowMaskWidth, shadowMaskHeight);

        // Adds room beyond the stretched size for the part of the offset past the radius. With r =
        // 5, an x of 8 or of -8 both add 3 px.
        int shadowBitmapWidth = shadowMaskWidth + Math.max(Math.abs(shadow.getX()) - shadow.getRadius(), 0);
        int shadowBitmapHeight = shadowMaskHeight + Math.max(Math.abs(shadow.getY()) - shadow.getRadius(), 0);

        Bitmap shadowMaskBitmap =
                BitmapPoolUtils.getExactConfig(bitmapPool, shadowBitmapWidth,
                        shadowBitmapHeight, Bitmap.Config.ALPHA_8);

        final Canvas shadowMaskCanvas = new Canvas(shadowMaskBitmap);
        paint.setAntiAlias(true);
        shadowMaskCanvas.drawBitmap(bitmap, sourceMatrix, paint);

        //remove the shadow bitmap from the shadow mask, leaving only the new, scaled one
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // SRC_OUT keeps the stretched copy only where the canvas is still transparent, meaning
        // where the first draw left no coverage.
        shadowMaskCanvas.drawBitmap(bitmap, shadowMatrix, paint);
        return shadowMaskBitmap;
    }

    // Returned bitmap is acquired from bitmapPool and whoever's done with
    // it should release it to the bitmapPool.
    private static Bitmap drawableToBitmap(BitmapPool bitmapPool, Drawable drawable) {
        // A null drawable, or one without a positive intrinsic size such as one reporting -1,
        // yields a blank 1x1 pool bitmap instead of a failure.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            Bitmap bitmap =
                    BitmapPoolUtils
                            .getExactConfig(bitmapPool, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return BitmapPoolUtils.getExactConfig(bitmapPool, 1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    public static Bitmap getBitmapFromXml(Context context, int resId, boolean blackIcons) {
        Bitmap icon;
        BitmapPool bitmapPool = GlideApp.get(context).getBitmapPool();
        final PaintPool paintPool = PaintPool.getInstance();
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        Bitmap returnBitmap = drawableToBitmap(bitmapPool, drawable);
        if (blackIcons) {
            icon = addShadow(bitmapPool, paintPool, returnBitmap, Shadow.createUserPinShadow(context));
            // The unshadowed bitmap is not needed once addShadow has drawn it, so it goes back to
            // the pool. Without blackIcons it is itself the result.
            bitmapPool.put(returnBitmap);
        } else {
            icon = returnBitmap;
        }
        return icon;
    }

    private static void setUpShadowPaint(Paint paint, Shadow shadow) {
        // reset clears the SRC_OUT transfer mode that createShadowMaskBitmap left on this shared
        // paint; otherwise the blur pass would draw with it.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(shadow.getColor());
        paint.setMaskFilter(new BlurMaskFilter(shadow.getRadius(), BlurMaskFilter.Blur.NORMAL));
        paint.setFilterBitmap(true);
    }
}
