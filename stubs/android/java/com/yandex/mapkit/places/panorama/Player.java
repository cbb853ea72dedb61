// Stand-in for Yandex MapKit places (not served by any registry): the panorama player; it keeps the opened panorama and draws nothing.
package com.yandex.mapkit.places.panorama;

public class Player {
    private String panoramaId;

    Player() {
    }

    public void openPanorama(String panoramaId) {
        this.panoramaId = panoramaId;
    }

    /** The panorama opened last, or null. */
    public String getPanoramaId() {
        return panoramaId;
    }

    /** Nothing is drawn, so there is nothing for the user to move, turn, zoom or mark. */
    public void enableMove() {
    }

    public void enableRotation() {
    }

    public void enableZoom() {
    }

    public void enableMarkers() {
    }
}
