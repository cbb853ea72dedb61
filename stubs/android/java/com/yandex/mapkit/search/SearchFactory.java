// Stand-in for Yandex MapKit search (not served by any registry): hands out the one search service.
package com.yandex.mapkit.search;

import android.content.Context;

public final class SearchFactory {
    private static final Search INSTANCE = new Search();

    private SearchFactory() {
    }

    /** The place list is read from the class path, so the context is not needed. */
    public static void initialize(Context context) {
    }

    public static Search getInstance() {
        return INSTANCE;
    }
}
