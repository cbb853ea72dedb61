// Stand-in for Yandex MapKit's runtime (not served by any registry): an error a service answers with.
package com.yandex.runtime;

public interface Error {
}
