// Stand-in for Yandex MapKit (not served by any registry): a placemark icon made of named layers.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;

public class CompositeIcon {
    CompositeIcon() {
    }

    /** The layers are not kept: nothing is drawn. */
    public void setIcon(String name, ImageProvider image, IconStyle style) {
    }
}
