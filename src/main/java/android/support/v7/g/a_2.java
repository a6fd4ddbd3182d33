package android.support.v7.g;

public class a_2 {
    private String a;
    private int b;

    /**
     * Stores the label and value as given, without any checks.
     */
    public a_2(final String label, final int value) {
        this.a = label;
        this.b = value;
    }
}
