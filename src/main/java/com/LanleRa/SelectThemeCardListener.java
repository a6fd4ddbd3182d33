/*
 * A single callback with no arguments, which also makes it usable as a lambda.
 */
package com.LanleRa;

/**
 * Told on each bound contact row, so the screen can show its select-theme card.
 */
public interface SelectThemeCardListener {
    void showSelectThemeCard();
}
