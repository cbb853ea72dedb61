// Stand-in for Yandex MapKit search (not served by any registry): suggest sessions and resolving a suggested uri to its place.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.StandInPlaces;
import com.yandex.runtime.network.RemoteError;

import java.util.Collections;

public class SearchManager {
    SearchManager() {
    }

    public SuggestSession createSuggestSession() {
        return new SuggestSession();
    }

    /** Answers on the main thread with the listed place under the uri, or a remote error when none is. */
    public Session resolveURI(String uri, SearchOptions searchOptions, Session.SearchListener searchListener) {
        Handler main = new Handler(Looper.getMainLooper());
        for (StandInPlaces.Place place : StandInPlaces.places()) {
            if (place.uri.equals(uri)) {
                GeoObjectCollection collection = new GeoObjectCollection(Collections.singletonList(
                        new GeoObjectCollection.Item(new GeoObject(place.title, place.box))));
                main.post(() -> searchListener.onSearchResponse(new Response(collection)));
                return new Session(main);
            }
        }
        main.post(() -> searchListener.onSearchError(new RemoteError()));
        return new Session(main);
    }
}
