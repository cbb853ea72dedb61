// Stand-in for Yandex MapKit places (not served by any registry): finds the listed panorama nearest a point, within 100 m.
package com.yandex.mapkit.places.panorama;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.StandInPlaces;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.Error;

public class PanoramaService {
    /** How far from the point a panorama may be taken, in metres. */
    private static final double REACH_METRES = 100;

    public interface SearchListener {
        void onPanoramaSearchResult(String panoramaId);

        void onPanoramaSearchError(Error error);
    }

    public static class SearchSession {
        SearchSession() {
        }
    }

    /** Answers on the main thread with the nearest panorama's id, or a NotFoundError when none is within reach. */
    public SearchSession findNearest(Point position, SearchListener searchListener) {
        StandInPlaces.Panorama nearest = null;
        double nearestDistance = REACH_METRES;
        for (StandInPlaces.Panorama panorama : StandInPlaces.panoramas()) {
            double distance = StandInPlaces.distance(position, panorama.point);
            if (distance <= nearestDistance) {
                nearest = panorama;
                nearestDistance = distance;
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (nearest != null) {
            String id = nearest.id;
            main.post(() -> searchListener.onPanoramaSearchResult(id));
        } else {
            main.post(() -> searchListener.onPanoramaSearchError(new NotFoundError()));
        }
        return new SearchSession();
    }
}
