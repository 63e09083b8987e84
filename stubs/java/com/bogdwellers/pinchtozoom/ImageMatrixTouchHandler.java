// Stand-in for the pinch-to-zoom touch handler (not served by any registry here), written from
// the app's calls: set on an ImageView, it zooms the image with two fingers (between its size at
// the first touch and five times that) and pans it with one, through the view's image matrix.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    private boolean started;
    private float zoom = 1f;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private int fingers;

    public ImageMatrixTouchHandler(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView)) {
            return false;
        }
        ImageView image = (ImageView) view;
        if (!started) {
            // Start from the matrix the scale type gave, then take over the matrix.
            matrix.set(image.getImageMatrix());
            image.setScaleType(ImageView.ScaleType.MATRIX);
            started = true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                restart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = midX(event);
                float y = midY(event);
                if (event.getPointerCount() >= 2 && lastSpan > 0) {
                    float span = span(event);
                    float factor = Math.max(1f / zoom, Math.min(MAX_ZOOM / zoom, span / lastSpan));
                    zoom *= factor;
                    matrix.postScale(factor, factor, x, y);
                    lastSpan = span;
                }
                if (zoom > 1f || event.getPointerCount() >= 2) {
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                image.setImageMatrix(matrix);
                break;
            default:
                fingers = 0;
                break;
        }
        // While zoomed or pinching, a scrolling parent (such as a ViewPager) must not take the gesture.
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(fingers >= 2 || zoom > 1f);
        }
        return true;
    }

    /** A finger came or went: measure again from the fingers still down. */
    private void restart(MotionEvent event) {
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        fingers = count;
        lastX = count > 0 ? sumX / count : 0;
        lastY = count > 0 ? sumY / count : 0;
        lastSpan = 0;
        if (count == 2) {
            int a = lifted == 0 ? 1 : 0;
            int b = -1;
            for (int i = a + 1; i < event.getPointerCount(); i++) {
                if (i != lifted) {
                    b = i;
                    break;
                }
            }
            if (b >= 0) {
                lastSpan = (float) Math.hypot(event.getX(a) - event.getX(b), event.getY(a) - event.getY(b));
            }
        }
    }

    private static float midX(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            sum += event.getX(i);
        }
        return sum / event.getPointerCount();
    }

    private static float midY(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            sum += event.getY(i);
        }
        return sum / event.getPointerCount();
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
