// Stand-in for Yandex MapKit places (not served by any registry): no panorama near the point.
package com.yandex.mapkit.places.panorama;

import com.yandex.runtime.Error;

public class NotFoundError implements Error {
}
