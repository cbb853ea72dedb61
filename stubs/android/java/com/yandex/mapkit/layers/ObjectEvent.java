// Stand-in for Yandex MapKit (not served by any registry): a change of a layer's object.
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
