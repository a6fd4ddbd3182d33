package com.a.a.a;

import java.util.Random;

/**
 * Stand-in for the letter-avatar library (not served): a colour generator that picks a colour
 * from a small palette.
 */
public final class ColorGenerator {
    /**
     * Six colours here, fewer than the library's own palette.
     */
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC});

    private final int[] palette;
    private final Random random = new Random();

    private ColorGenerator(int[] palette) {
        this.palette = palette;
    }

    public int getRandomColor() {
        return palette[random.nextInt(palette.length)];
    }
}
