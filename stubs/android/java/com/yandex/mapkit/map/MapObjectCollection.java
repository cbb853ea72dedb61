// Stand-in for Yandex MapKit (not served by any registry): a group of map objects; iterating it lists its direct children.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapObjectCollection extends MapObject implements Iterable<MapObject> {
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection() {
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection());
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        return add(new PlacemarkMapObject(point, image, new IconStyle()));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        return add(new PlacemarkMapObject(point, image, style));
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return add(new PolygonMapObject(polygon));
    }

    public void remove(MapObject mapObject) {
        if (children.remove(mapObject)) {
            mapObject.parent = null;
        }
    }

    public void clear() {
        for (MapObject child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** The direct children in the order they were added, as they stand now; removing while iterating is safe. */
    @Override
    public Iterator<MapObject> iterator() {
        return new ArrayList<>(children).iterator();
    }

    /** Every placemark in this collection and those inside it, bottom first. */
    void collectPlacemarks(List<PlacemarkMapObject> out) {
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) {
                out.add((PlacemarkMapObject) child);
            } else if (child instanceof MapObjectCollection) {
                ((MapObjectCollection) child).collectPlacemarks(out);
            }
        }
    }

    private <T extends MapObject> T add(T mapObject) {
        mapObject.parent = this;
        children.add(mapObject);
        return mapObject;
    }
}
