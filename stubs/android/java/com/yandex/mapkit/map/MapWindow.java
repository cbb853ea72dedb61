// Stand-in for Yandex MapKit (not served by any registry): the map as seen through a view, converting screen pixels to world points (web mercator, north up).
package com.yandex.mapkit.map;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;

public class MapWindow {
    /** Side of the whole world at zoom 0, in dp. */
    private static final double WORLD_DP = 256;
    /** How far from a placemark a tap still hits it, in dp. */
    private static final float TAP_RADIUS_DP = 24;

    private final View view;
    private final Map map;

    public MapWindow(View view) {
        this.view = view;
        this.map = new Map(this);
    }

    public Map getMap() {
        return map;
    }

    public Context getContext() {
        return view.getContext();
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize(camera.getZoom());
        double x = mercatorX(camera.getTarget().getLongitude()) + (screenPoint.getX() - width() / 2.0) / scale;
        double y = mercatorY(camera.getTarget().getLatitude()) + (screenPoint.getY() - height() / 2.0) / scale;
        return fromMercator(x, y);
    }

    public ScreenPoint worldToScreen(Point worldPoint) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize(camera.getZoom());
        double x = (mercatorX(worldPoint.getLongitude()) - mercatorX(camera.getTarget().getLongitude())) * scale;
        double y = (mercatorY(worldPoint.getLatitude()) - mercatorY(camera.getTarget().getLatitude())) * scale;
        return new ScreenPoint((float) (x + width() / 2.0), (float) (y + height() / 2.0));
    }

    /** The whole view: no part of it is covered. */
    public VisibleRegion getFocusRegion() {
        return new VisibleRegion(screenToWorld(new ScreenPoint(0, 0)), screenToWorld(new ScreenPoint(width(), height())));
    }

    /** A tap at a pixel of the view; see {@link Map#tap(Point)}. */
    public boolean tap(ScreenPoint screenPoint) {
        return map.tap(screenToWorld(screenPoint));
    }

    /** The view's width, or the screen's while the view is not laid out yet. */
    int width() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    double tileSize() {
        return WORLD_DP * metrics().density;
    }

    float tapRadius() {
        return TAP_RADIUS_DP * metrics().density;
    }

    private double worldSize(float zoom) {
        return tileSize() * Math.pow(2, zoom);
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    /** Longitude as a fraction of the world's width, 0 at 180° west. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / (2 * Math.PI);
    }

    static Point fromMercator(double x, double y) {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new Point(latitude, x * 360 - 180);
    }
}
