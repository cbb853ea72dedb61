// Stand-in for Yandex MapKit places (not served by any registry): the panorama player; it keeps the opened panorama and what the user may do, and draws nothing.
package com.yandex.mapkit.places.panorama;

public class Player {
    private String panoramaId;
    private boolean move;
    private boolean rotation;
    private boolean zoom;
    private boolean markers;

    Player() {
    }

    public void openPanorama(String panoramaId) {
        this.panoramaId = panoramaId;
    }

    /** The panorama opened last, or null. */
    public String getPanoramaId() {
        return panoramaId;
    }

    public void enableMove() {
        move = true;
    }

    public void enableRotation() {
        rotation = true;
    }

    public void enableZoom() {
        zoom = true;
    }

    public void enableMarkers() {
        markers = true;
    }
}
