// Stand-in for Yandex MapKit places (not served by any registry): the panorama view; it holds a player and draws nothing.
package com.yandex.mapkit.places.panorama;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    private final Player player = new Player();

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Player getPlayer() {
        return player;
    }

    /** Nothing is rendered, so there is nothing to start or stop. */
    public void onStart() {
    }

    public void onStop() {
    }
}
