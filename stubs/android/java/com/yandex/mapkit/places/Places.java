// Stand-in for Yandex MapKit places (not served by any registry): makes panorama services.
package com.yandex.mapkit.places;

import com.yandex.mapkit.places.panorama.PanoramaService;

public class Places {
    Places() {
    }

    public PanoramaService createPanoramaService() {
        return new PanoramaService();
    }
}
