// Stand-in for Yandex MapKit search (not served by any registry): where a search manager looks.
package com.yandex.mapkit.search;

public enum SearchManagerType {
    COMBINED
}
