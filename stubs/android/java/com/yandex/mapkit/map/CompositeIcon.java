// Stand-in for Yandex MapKit (not served by any registry): a placemark icon made of named layers.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;

import java.util.LinkedHashMap;

public class CompositeIcon {
    private final java.util.Map<String, ImageProvider> icons = new LinkedHashMap<>();
    private final java.util.Map<String, IconStyle> styles = new LinkedHashMap<>();

    CompositeIcon() {
    }

    public void setIcon(String name, ImageProvider image, IconStyle style) {
        icons.put(name, image);
        styles.put(name, style);
    }
}
