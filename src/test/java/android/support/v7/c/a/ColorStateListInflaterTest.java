/*
 * Compares the inflater with the platform's own parsing of a framework selector, both state by
 * state and for the default color, and checks that a root that is not a selector is rejected.
 */
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListInflaterTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void inflatesASelectorAsTheFrameworkDoes() throws Exception {
        // A null theme sends each item through Resources.obtainAttributes.
        ColorStateList inflated = ColorStateListInflater.createFromXml(resources, resources.getXml(android.R.color.primary_text_dark), null);
        ColorStateList expected = resources.getColorStateList(android.R.color.primary_text_dark, null);
        int[][] states = {
                {},
                {android.R.attr.state_enabled},
                {android.R.attr.state_enabled, android.R.attr.state_window_focused},
                {android.R.attr.state_enabled, android.R.attr.state_window_focused, android.R.attr.state_pressed},
                {android.R.attr.state_enabled, android.R.attr.state_window_focused, android.R.attr.state_selected},
        };
        for (int[] state : states) {
            // The fallbacks differ, 1 against 2, so a state that one list matches and the other
            // does not cannot pass with both returning the fallback.
            assertEquals(expected.getColorForState(state, 1), inflated.getColorForState(state, 2));
        }
        assertEquals(expected.getDefaultColor(), inflated.getDefaultColor());
    }

    @Test(expected = XmlPullParserException.class)
    public void rejectsARootThatIsNotASelector() throws Exception {
        // A layout resource is valid XML, but its root is not a selector, so createFromXml throws.
        ColorStateListInflater.createFromXml(resources, resources.getXml(android.R.layout.simple_list_item_1), null);
    }
}
