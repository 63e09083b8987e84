package com.sellania.meetings.gogo;

public interface VideoUserCounter {
    /**
     * Callback reporting the number of video tiles to the implementer.
     */
    void Counter(int count);
}
