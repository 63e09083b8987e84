package com.sellania.meetings.gogo;

public interface SpinnerClicked {
    /**
     * Callback for a spinner choice: phone, category and selected position.
     */
    void Spinner(String phone, String cat, int pos);
}
