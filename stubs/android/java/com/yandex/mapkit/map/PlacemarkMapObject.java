// Stand-in for Yandex MapKit (not served by any registry): an icon pinned to a point.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private final Point geometry;
    private ImageProvider icon;
    private CompositeIcon compositeIcon;

    /** Icon styles are not kept: nothing is drawn. */
    public PlacemarkMapObject(Point geometry, ImageProvider icon, IconStyle iconStyle) {
        this.geometry = geometry;
        this.icon = icon;
    }

    public Point getGeometry() {
        return geometry;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.icon = icon;
    }

    public void setIconStyle(IconStyle style) {
    }

    /** The icon becomes a stack of named layers, kept from then on. */
    public CompositeIcon useCompositeIcon() {
        if (compositeIcon == null) {
            compositeIcon = new CompositeIcon();
        }
        return compositeIcon;
    }
}
