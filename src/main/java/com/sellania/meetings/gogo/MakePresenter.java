package com.sellania.meetings.gogo;

public interface MakePresenter {
    /**
     * Callback carrying a participant's phone, the presenter text shown in the row and the name.
     */
    void Presenter(String phone, String presenterText, String name);
}
