// Stand-in for Yandex MapKit search (not served by any registry): one suggestion, with the uri that resolves it.
package com.yandex.mapkit.search;

import com.yandex.mapkit.SpannableString;

public class SuggestItem {
    public enum Type { TOPONYM }

    private final Type type;
    private final SpannableString title;
    private final String uri;

    public SuggestItem(Type type, SpannableString title, String uri) {
        this.type = type;
        this.title = title;
        this.uri = uri;
    }

    public Type getType() {
        return type;
    }

    public SpannableString getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }
}
