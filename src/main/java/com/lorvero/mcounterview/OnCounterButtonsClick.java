package com.lorvero.mcounterview;

/**
 * Callbacks for the counter view's increase and decrease buttons.
 */
public interface OnCounterButtonsClick {
    /**
     * Both callbacks receive the counter value as an int.
     */
    void onIncreaseClick(int count);

    void onDecreaseClick(int count);
}
