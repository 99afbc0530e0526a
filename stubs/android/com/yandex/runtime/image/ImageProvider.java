// Stand-in for MapKit runtime's image provider (the maker's SDK is not used): holds the bitmap a map object shows.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public class ImageProvider {
    private final Bitmap image;

    protected ImageProvider(Bitmap image) {
        this.image = image;
    }

    public static ImageProvider fromBitmap(Bitmap image) {
        return new ImageProvider(image);
    }
}
