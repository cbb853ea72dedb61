// Replacement for PhotoView 2.x (not served by any registry): an image view zoomed by pinch or double tap within its scale limits, reporting scale changes and taps.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private OnScaleChangedListener onScaleChangeListener;
    private OnViewTapListener onViewTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            // PhotoView's double tap steps from medium on to maximum before going back to minimum;
            // this stub's double tap never reaches maximum.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed out it zooms in to the medium scale; zoomed in it goes back out.
                scaleTo(scale < mediumScale ? mediumScale : minimumScale, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    /**
     * PhotoView throws IllegalArgumentException unless minimum < medium < maximum; this stub and
     * setMaximumScale accept any limits.
     */
    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
        scaleTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        scaleTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public float getScale() {
        return scale;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /** Scales the view around the focus, kept within the limits, and tells the listener of any change. */
    private void scaleTo(float target, float focusX, float focusY) {
        float next = Math.max(minimumScale, Math.min(maximumScale, target));
        if (next == scale) {
            return;
        }
        float factor = next / scale;
        scale = next;
        setPivotX(focusX);
        setPivotY(focusY);
        // PhotoView zooms the image inside the view's bounds and lets a drag pan it; this stub
        // scales the whole view and has no drag.
        setScaleX(scale);
        setScaleY(scale);
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(factor, focusX, focusY);
        }
    }
}
