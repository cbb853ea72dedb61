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
        private boolean cancelled;

        SearchSession() {
        }

        /** The listener hears nothing more of a cancelled search. */
        public void cancel() {
            cancelled = true;
        }
    }

    /** Answers on the main thread, unless cancelled first, with the nearest panorama's id, or a NotFoundError when none is within reach. */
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
        SearchSession session = new SearchSession();
        if (nearest != null) {
            String id = nearest.id;
            main.post(() -> {
                if (!session.cancelled) searchListener.onPanoramaSearchResult(id);
            });
        } else {
            main.post(() -> {
                if (!session.cancelled) searchListener.onPanoramaSearchError(new NotFoundError());
            });
        }
        return session;
    }
}
