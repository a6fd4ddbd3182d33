package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the letter-avatar library (not served): a round drawable of one colour with a
 * text drawn in its middle, made through the builder that a() gives.
 */
public class a_2 extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private a_2(String text, int color, int width, int height) {
        super(new OvalShape());
        this.text = text;
        getPaint().setColor(color);
        setIntrinsicWidth(width);
        setIntrinsicHeight(height);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder a() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    public static final class Builder {
        private int width = -1;
        private int height = -1;

        /** Begins the shape's settings. */
        public Builder a() {
            return this;
        }

        public Builder a(int width) {
            this.width = width;
            return this;
        }

        public Builder b(int height) {
            this.height = height;
            return this;
        }

        /** Ends the shape's settings. */
        public Builder b() {
            return this;
        }

        /** A round drawable of the set size in the colour, with the text on it. */
        public a_2 a(String text, int color) {
            return new a_2(text, color, width, height);
        }
    }
}
