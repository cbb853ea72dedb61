// Stand-in for Yandex MapKit (not served by any registry): the map view; it draws nothing, keeps a MapWindow sized by the view and turns a tap on it into a tap on the map.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends FrameLayout {
    private final MapWindow mapWindow = new MapWindow(this);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    public Map getMap() {
        return mapWindow.getMap();
    }

    /** Nothing is rendered, so there is nothing to start or stop. */
    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) <= slop
                        && !mapWindow.tap(new ScreenPoint(event.getX(), event.getY()))) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
