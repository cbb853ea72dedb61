// Stand-in for Yandex MapKit search (not served by any registry): the answer to a search.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObjectCollection;

public class Response {
    private final GeoObjectCollection collection;

    Response(GeoObjectCollection collection) {
        this.collection = collection;
    }

    public GeoObjectCollection getCollection() {
        return collection;
    }
}
