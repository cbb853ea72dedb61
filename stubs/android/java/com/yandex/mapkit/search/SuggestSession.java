// Stand-in for Yandex MapKit search (not served by any registry): suggests the listed places whose title holds the typed text.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.StandInPlaces;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestSession {
    public interface SuggestListener {
        void onResponse(List<SuggestItem> suggest);

        void onError(Error error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    SuggestSession() {
    }

    /** Drops the answers not yet given. */
    public void reset() {
        main.removeCallbacksAndMessages(null);
    }

    /**
     * Answers on the main thread with every listed place (all are toponyms, so geo suggestions) whose title
     * contains the text, case aside; blank text or no match gives an empty list. The window only steers a real
     * suggest, so it is not applied.
     */
    public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
        List<SuggestItem> items = new ArrayList<>();
        String query = text.trim().toLowerCase(Locale.ROOT);
        boolean geo = options.getSuggestTypes() == 0 || (options.getSuggestTypes() & SuggestType.GEO.value) != 0;
        if (!query.isEmpty() && geo) {
            for (StandInPlaces.Place place : StandInPlaces.places()) {
                if (place.title.toLowerCase(Locale.ROOT).contains(query)) {
                    items.add(new SuggestItem(SuggestItem.Type.TOPONYM, new SpannableString(place.title), place.uri));
                }
            }
        }
        main.post(() -> listener.onResponse(items));
    }
}
