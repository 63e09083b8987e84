package com.sellania.meetings.gogo;

public interface MakePresenter2 {
    /**
     * Like MakePresenter, with the participant's video uid as text.
     */
    void Presenter(String phone, String presenterText, String name, String uid);
}
