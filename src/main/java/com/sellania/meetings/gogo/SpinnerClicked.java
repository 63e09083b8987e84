package com.sellania.meetings.gogo;

public interface SpinnerClicked {
    /**
     * Callback for a spinner choice: the participant's name and email, and the selected position.
     */
    void Spinner(String name, String email, int pos);
}
