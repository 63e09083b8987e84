package com.sellania.meetings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner of the six meeting rooms (field spinner of their bindings), declared in the room
 * layouts by this class name. It is an AppCompatSpinner, the class AppCompat inflates for a plain
 * Spinner tag, so it looks like the other spinners; it adds nothing else.
 */
public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
