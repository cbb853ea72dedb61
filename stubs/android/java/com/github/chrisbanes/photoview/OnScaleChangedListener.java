// Replacement for PhotoView 2.x (not served by any registry): told when the photo's scale changes, by which factor and around which point.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
