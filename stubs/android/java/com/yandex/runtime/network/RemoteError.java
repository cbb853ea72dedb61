// Stand-in for Yandex MapKit's runtime (not served by any registry): the service answered with a failure.
package com.yandex.runtime.network;

import com.yandex.runtime.Error;

public class RemoteError implements Error {
}
