package com.sellania.meetings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner of the six meeting rooms (field spinner of their bindings), declared in the room
 * layouts by this class name. It is an AppCompatSpinner, the class AppCompat inflates for a plain
 * Spinner tag, so it looks like the other spinners. SpinnerUsersAdapter's rows take the click
 * themselves, so the open popup does not close on a choice: dismissPopup closes it.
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

    /** Closes the open popup, as the spinner does itself when it leaves the window. */
    public void dismissPopup() {
        onDetachedFromWindow();
    }
}
