// Stand-in for Yandex MapKit's runtime (not served by any registry): the service could not be reached.
package com.yandex.runtime.network;

import com.yandex.runtime.Error;

public class NetworkError implements Error {
}
