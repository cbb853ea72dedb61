// Stand-in for Yandex MapKit's runtime (not served by any registry): an icon image under an id.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public abstract class ImageProvider {

    /** Equal ids mean equal images. */
    public abstract String getId();

    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(final Bitmap bitmap) {
        return new ImageProvider() {
            @Override
            public String getId() {
                return "bitmap:" + System.identityHashCode(bitmap);
            }

            @Override
            public Bitmap getImage() {
                return bitmap;
            }
        };
    }
}
