/*
 * Builds a ColorStateList from selector XML. createFromXml moves the parser to the root tag and
 * requires it to be a selector, then inflate walks the selector's direct item children and
 * collects one state spec and one color per item, in document order. Both arrays go to the
 * ColorStateList constructor, and order matters because the list answers a state with the first
 * spec that matches it. A given theme is used to resolve item attributes; without one, plain
 * resource values are read.
 */
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.LanleRa.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class ColorStateListInflater {

 /**
  * The first element must be a selector; anything else throws.
  */
 public static ColorStateList createFromXml(Resources r, XmlPullParser parser,
          Resources.Theme theme) throws IOException, XmlPullParserException {

      // The attribute set reads whatever element the same parser is on, so inside inflate it
      // always describes the item just reached by parser.next().
      final AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      while ((type=parser.next()) != XmlPullParser.START_TAG
              && type != XmlPullParser.END_DOCUMENT) {
          // skip ahead to the first start tag
      }
      if (type != XmlPullParser.START_TAG) {
          // A document with no element at all ends here instead of yielding an empty list.
          throw new XmlPullParserException("No start tag found");
      }

      final String name = parser.getName();
      if (!name.equals("selector")) {
          throw new XmlPullParserException(
                  parser.getPositionDescription() + ": invalid color state list tag " + name);
      }

      // The parser now sits on the selector's start tag, which the depth arithmetic in inflate
      // relies on.
      final ColorStateList colorStateList = inflate(r, parser, attrs, theme);

      return colorStateList;
  }
 
 private static ColorStateList inflate(Resources r, XmlPullParser parser,
         AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException,
         IOException {
     
     // Color used for an item that sets no color attribute.
     final int defaultColor = Color.MAGENTA;

     // Only direct children of the selector count as items; deeper tags are skipped by depth.
     final int innerDepth = parser.getDepth()+1;
     // Example: the selector start tag is at depth 1, so innerDepth is 2; items are read at depth
     // 2, tags nested inside an item at depth 3 are skipped, and the selector's end tag at depth 1
     // ends the loop.
     int type;
     int depth;

     // Starting capacity of 20; listSize, not the array length, counts parsed items.
     int[][] stateSpecList = new int[20][];
     // colorList and stateSpecList grow together, so index k in both belongs to the k-th item.
     int[] colorList = new int[20];
     int listSize = 0;

     // Ends at the selector's own end tag, which sits below innerDepth, or at end of document.
     while (((type=parser.next()) != XmlPullParser.END_DOCUMENT)
             && ((depth=parser.getDepth()) >= innerDepth
                     || type != XmlPullParser.END_TAG)) {
         if (type != XmlPullParser.START_TAG) {
             continue;
         }

         // A tag other than item at item depth is skipped along with its contents, since those are
         // deeper than innerDepth.
         if (depth > innerDepth || !parser.getName().equals("item")) {
             continue;
         }
         
         TypedArray a;
         
         // Without a theme, theme attribute references in an item cannot be resolved.
         if (theme == null) {
             a = r.obtainAttributes(attrs, R.styleable.ColorStateListItem);
         } else {
             a = theme.obtainStyledAttributes(attrs, R.styleable.ColorStateListItem, 0, 0);
         }
         int baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, defaultColor);

         // Parse the alpha scaling, preferring the first of the two alpha attributes.
         float alphaMod = 1.0f;
         if (a.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
             alphaMod = a.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
         } else if (a.hasValue(R.styleable.ColorStateListItem_alpha)) {
             alphaMod = a.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
         }

         // The typed array is not read after this; the raw attributes below come from attrs.
         a.recycle();
         // Parse all unrecognized attributes as state specifiers.
         int j = 0;
         final int numAttrs = attrs.getAttributeCount();
         // Sized for the worst case, where every attribute is a state; the trim below drops the
         // unused slots.
         int[] stateSpec = new int[numAttrs];
         for (int i = 0; i < numAttrs; i++) {
             final int stateResId = attrs.getAttributeNameResource(i);
             // Color and both alpha attributes are values, not states, so they stay out of the
             // spec.
             if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha && stateResId != R.attr.alpha){
                 // An item with only color and alpha attributes ends with j at 0 and an empty
                 // spec, which matches every state, so items after it are never chosen.
                 final boolean stateValue = attrs.getAttributeBooleanValue(i, false);
                 // A state set to false is stored negated, so the item matches only when that
                 // state is absent.
                 stateSpec[j++] = stateValue ? stateResId : -stateResId;
             }
         }
         // Cuts the spec down to the j states actually written.
         stateSpec = StateSet.trimStateSet(stateSpec, j);

         // Scale the color's alpha by the parsed alpha modifier.
         final int color = android.support.v4.graphics.ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * alphaMod));
         // Example: base alpha 255 with alphaMod 0.5 gives Math.round(127.5) = 128 as the new
         // alpha. The append may return a larger array, so the result must be reassigned.
         colorList = GrowingArrayUtils.append(colorList, listSize, color  );
         stateSpecList = (int[][]) GrowingArrayUtils.append(stateSpecList, listSize, stateSpec  );
         // listSize rises only after both appends, so the two arrays never disagree on the item
         // count.
         listSize++;
     }

     // Exactly listSize entries are copied; a selector with no items yields an empty list.
     final int[] colors = new int[listSize];
     final int[][] stateSpecs = new int[listSize][];
     System.arraycopy(colorList, 0, colors, 0, listSize);
     System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
     
     return new ColorStateList(stateSpecs, colors);
 }
}
