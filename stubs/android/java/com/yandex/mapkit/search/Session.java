// Stand-in for Yandex MapKit search (not served by any registry): a search request in flight.
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;

public class Session {
    public interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }

    Session() {
    }
}
