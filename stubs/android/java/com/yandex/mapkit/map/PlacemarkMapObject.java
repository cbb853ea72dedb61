// Stand-in for Yandex MapKit (not served by any registry): an icon pinned to a point.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle;
    private CompositeIcon compositeIcon;

    public PlacemarkMapObject(Point geometry, ImageProvider icon, IconStyle iconStyle) {
        this.geometry = geometry;
        this.icon = icon;
        this.iconStyle = iconStyle;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.icon = icon;
        this.iconStyle = style;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }

    public void setIconStyle(IconStyle style) {
        this.iconStyle = style;
    }

    /** The icon becomes a stack of named layers, kept from then on. */
    public CompositeIcon useCompositeIcon() {
        if (compositeIcon == null) {
            compositeIcon = new CompositeIcon();
        }
        return compositeIcon;
    }
}
