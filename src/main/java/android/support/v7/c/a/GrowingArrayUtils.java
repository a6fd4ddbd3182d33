/*
 * Gives growing appends to a plain array: the caller keeps its own size count, passes it in, and
 * must keep the returned array, which is a new, larger one whenever the old one was full. The
 * caller increments its count after each append.
 */
package android.support.v7.c.a;

import java.lang.reflect.Array;

/**
 * Appends to an array that may be full, as ColorStateListInflater does while it parses items.
 */
final class GrowingArrayUtils {

    private GrowingArrayUtils() {
    }

    // Room for the element at currentSize: a full array is copied into one twice as large.
    private static int grownSize(int currentSize) {
        // Example: a full array of 4 grows to 8 and one of 20 to 40; the floor of 8 keeps tiny
        // arrays from regrowing on every append.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    public static int[] append(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] grown = new int[grownSize(currentSize)];
            System.arraycopy(array, 0, grown, 0, currentSize);
            array = grown;
        }
        array[currentSize] = element;
        return array;
    }

    public static Object[] append(Object[] array, int currentSize, Object element) {
        if (currentSize + 1 > array.length) {
            // Array.newInstance keeps the runtime component type, so an int[][] passed in comes
            // back as an int[][] that callers can cast.
            Object[] grown = (Object[]) Array.newInstance(array.getClass().getComponentType(), grownSize(currentSize));
            System.arraycopy(array, 0, grown, 0, currentSize);
            array = grown;
        }
        array[currentSize] = element;
        return array;
    }
}
