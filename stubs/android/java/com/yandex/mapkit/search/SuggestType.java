// Stand-in for Yandex MapKit search (not served by any registry): kinds of suggestion, as bit flags.
package com.yandex.mapkit.search;

public enum SuggestType {
    GEO(1);

    public final int value;

    SuggestType(int value) {
        this.value = value;
    }
}
