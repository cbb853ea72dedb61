// Stand-in for Yandex MapKit (not served by any registry): the place list and panorama points its search and panorama services answer from (mapkit-stand-in.json on the class path).
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {
    private static final String RESOURCE = "mapkit-stand-in.json";

    public static final class Place {
        public final String title;
        public final String uri;
        public final BoundingBox box;

        Place(String title, String uri, BoundingBox box) {
            this.title = title;
            this.uri = uri;
            this.box = box;
        }
    }

    public static final class Panorama {
        public final String id;
        public final Point point;

        Panorama(String id, Point point) {
            this.id = id;
            this.point = point;
        }
    }

    private static List<Place> places;
    private static List<Panorama> panoramas;

    private StandInPlaces() {
    }

    public static synchronized List<Place> places() {
        load();
        return places;
    }

    public static synchronized List<Panorama> panoramas() {
        load();
        return panoramas;
    }

    private static void load() {
        if (places != null) {
            return;
        }
        try (InputStream in = StandInPlaces.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(RESOURCE + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<Place> placeList = new ArrayList<>();
            JSONArray placeArray = root.getJSONArray("places");
            for (int i = 0; i < placeArray.length(); i++) {
                JSONObject place = placeArray.getJSONObject(i);
                placeList.add(new Place(place.getString("title"), place.getString("uri"),
                        new BoundingBox(point(place.getJSONArray("southWest")), point(place.getJSONArray("northEast")))));
            }
            List<Panorama> panoramaList = new ArrayList<>();
            JSONArray panoramaArray = root.getJSONArray("panoramas");
            for (int i = 0; i < panoramaArray.length(); i++) {
                JSONObject panorama = panoramaArray.getJSONObject(i);
                panoramaList.add(new Panorama(panorama.getString("id"), point(panorama.getJSONArray("point"))));
            }
            places = Collections.unmodifiableList(placeList);
            panoramas = Collections.unmodifiableList(panoramaList);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
    }

    private static Point point(JSONArray latLng) throws JSONException {
        return new Point(latLng.getDouble(0), latLng.getDouble(1));
    }

    /** Great-circle distance in metres. */
    public static double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
