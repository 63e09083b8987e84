package com.sellania.meetings.gogo;

public interface VideoUserCounter {
    /**
     * Callback reporting a single integer position to the implementer.
     */
    void Counter(int pos);
}
