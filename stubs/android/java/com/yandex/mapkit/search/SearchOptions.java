// Stand-in for Yandex MapKit search (not served by any registry): options of a search request.
package com.yandex.mapkit.search;

public class SearchOptions {
}
