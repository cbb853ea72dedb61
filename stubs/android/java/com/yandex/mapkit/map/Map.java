// Stand-in for Yandex MapKit (not served by any registry): the map's camera, its objects and its camera listeners; nothing is drawn.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    /** Zoom levels a camera fitted to a box stays within. */
    static final float MIN_ZOOM = 0f;
    static final float MAX_ZOOM = 21f;

    private final MapWindow window;
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), MIN_ZOOM, 0f, 0f);

    Map(MapWindow window) {
        this.window = window;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The camera that shows the whole box as large as the view allows, centred on it. */
    public CameraPosition cameraPosition(BoundingBox box) {
        double west = MapWindow.mercatorX(box.getSouthWest().getLongitude());
        double east = MapWindow.mercatorX(box.getNorthEast().getLongitude());
        double south = MapWindow.mercatorY(box.getSouthWest().getLatitude());
        double north = MapWindow.mercatorY(box.getNorthEast().getLatitude());
        double tile = window.tileSize();
        double zoomX = Math.log(window.width() / (Math.abs(east - west) * tile)) / Math.log(2);
        double zoomY = Math.log(window.height() / (Math.abs(south - north) * tile)) / Math.log(2);
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        Point center = MapWindow.fromMercator((west + east) / 2, (south + north) / 2);
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    public void move(CameraPosition position) {
        move(position, null, null);
    }

    /** Moves at once; the animation is not played out, so listeners hear of the finished move only. */
    public void move(CameraPosition position, Animation animation, CameraCallback cameraCallback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        if (cameraCallback != null) {
            cameraCallback.onMoveFinished(true);
        }
    }

    public VisibleRegion getVisibleRegion() {
        return window.getFocusRegion();
    }

    /** The stand-in has no rotate gesture, so there is nothing to turn on or off. */
    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
    }

    public void addCameraListener(CameraListener cameraListener) {
        cameraListeners.add(cameraListener);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    /**
     * A tap at a world point, as a finger on the view would give it: the topmost placemark whose position lies
     * within a finger's reach of the tapped spot gets it first, then the next one down, until one handles it.
     * Returns whether one did.
     */
    public boolean tap(Point point) {
        ScreenPoint tapped = window.worldToScreen(point);
        float reach = window.tapRadius();
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        mapObjects.collectPlacemarks(placemarks);
        for (int i = placemarks.size() - 1; i >= 0; i--) {
            PlacemarkMapObject placemark = placemarks.get(i);
            ScreenPoint at = window.worldToScreen(placemark.getGeometry());
            if (Math.hypot(at.getX() - tapped.getX(), at.getY() - tapped.getY()) <= reach
                    && placemark.deliverTap(placemark, point)) {
                return true;
            }
        }
        return false;
    }
}
