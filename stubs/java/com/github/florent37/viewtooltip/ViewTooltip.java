// Stand-in for the ViewTooltip widget (not served by any registry here), written from the app's
// calls: a rounded text bubble put on the activity's window (its decor view) beside a view,
// hidden on a tap or, with autoHide, after the given time; onHide is then called.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewTooltip {

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    public interface ListenerHide {
        void onHide(View view);
    }

    private final View anchor;
    private Position position = Position.BOTTOM;
    private String text = "";
    private int cornerPx;
    private boolean autoHide;
    private long durationMillis;
    private ListenerHide listenerHide;

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    /** Corner radius in pixels. */
    public ViewTooltip corner(int corner) {
        this.cornerPx = corner;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.durationMillis = duration;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listener) {
        this.listenerHide = listener;
        return this;
    }

    /** Shows the bubble once the view is laid out in its window. */
    public void show() {
        anchor.post(this::attach);
    }

    private void attach() {
        Activity activity = activityOf(anchor.getContext());
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final TextView bubble = new TextView(activity);
        int padding = dp(10);
        bubble.setPadding(padding, padding / 2, padding, padding / 2);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        int room = decor.getWidth() > 0 ? decor.getWidth() : dp(360);
        bubble.setMaxWidth(room * 2 / 3);
        // The bubble is drawn as a plain rounded rectangle with no arrow, unlike the ViewTooltip
        // library, whose tooltip points at its view with an arrow.
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF1B5AAB);
        background.setCornerRadius(cornerPx);
        bubble.setBackground(background);

        bubble.measure(View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int gap = dp(4);
        int x;
        int y;
        switch (position) {
            case LEFT:
                x = at[0] - width - gap;
                y = at[1] + (anchor.getHeight() - height) / 2;
                break;
            case RIGHT:
                x = at[0] + anchor.getWidth() + gap;
                y = at[1] + (anchor.getHeight() - height) / 2;
                break;
            case TOP:
                x = at[0] + (anchor.getWidth() - width) / 2;
                y = at[1] - height - gap;
                break;
            default:
                x = at[0] + (anchor.getWidth() - width) / 2;
                y = at[1] + anchor.getHeight() + gap;
                break;
        }
        bubble.setX(Math.max(0, Math.min(x, decor.getWidth() - width)));
        bubble.setY(Math.max(0, Math.min(y, decor.getHeight() - height)));
        decor.addView(bubble, new FrameLayout.LayoutParams(width, height));

        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                if (bubble.getParent() == decor) {
                    decor.removeView(bubble);
                    if (listenerHide != null) {
                        listenerHide.onHide(bubble);
                    }
                }
            }
        };
        bubble.setOnClickListener(v -> hide.run());
        if (autoHide) {
            bubble.postDelayed(hide, durationMillis);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                anchor.getResources().getDisplayMetrics());
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
