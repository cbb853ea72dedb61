// Replacement for PhotoView 2.x (not served by any registry): told of a single tap on the photo view.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
