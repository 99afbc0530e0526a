// Stand-in for MapKit runtime's view provider (the maker's SDK is not used): renders an Android view into the
// bitmap that a placemark shows; snapshot() renders it again after the view changed.
package com.yandex.runtime.ui_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.yandex.runtime.image.ImageProvider;

public class ViewProvider extends ImageProvider {
    private final View view;
    private Bitmap snapshot;

    public ViewProvider(View view) {
        super(null);
        this.view = view;
        snapshot();
    }

    public void snapshot() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        snapshot = bitmap;
    }
}
