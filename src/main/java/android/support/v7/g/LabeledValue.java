/*
 * Pairs a text label with an int value, both private and set only by the constructor.
 */
package android.support.v7.g;

public class LabeledValue {
    private String label;
    private int value;

    /**
     * Stores the label and value as given, without any checks.
     */
    public LabeledValue(final String label, final int value) {
        this.label = label;
        this.value = value;
    }
}
