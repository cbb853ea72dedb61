// Stand-in for Yandex MapKit search (not served by any registry): a search request in flight.
package com.yandex.mapkit.search;

import android.os.Handler;

import com.yandex.runtime.Error;

public class Session {
    public interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }

    private final Handler main;

    Session(Handler main) {
        this.main = main;
    }

    /** Drops the answer if it is not given yet. */
    public void cancel() {
        main.removeCallbacksAndMessages(null);
    }
}
