// Stand-in for Yandex MapKit search (not served by any registry): which kinds of suggestion to give (0: all).
package com.yandex.mapkit.search;

public class SuggestOptions {
    private int suggestTypes;

    public int getSuggestTypes() {
        return suggestTypes;
    }

    public SuggestOptions setSuggestTypes(int suggestTypes) {
        this.suggestTypes = suggestTypes;
        return this;
    }
}
