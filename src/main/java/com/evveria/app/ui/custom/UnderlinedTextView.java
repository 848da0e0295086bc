/*
 * Text view that draws a curved stroke under each text line before drawing the text itself. The
 * color, stroke width and a tag string come from XML attributes in init. Each stroke is a
 * quadratic curve from a point just below the line's start to a point above the baseline at the
 * line's end. The setters update the paint or the width and invalidate, so the next draw uses
 * them.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.muehlemann.evveria.app.R;

public class UnderlinedTextView extends AppCompatTextView {
    private Rect bounds;
    private Paint underlinePaint;
    private float underlineWidth;
    private String underlineTag;

    public UnderlinedTextView(Context context) {
        this(context, null);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Path underlinePath;

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default width is 2 dp in pixels; at density 3.0 that is 6 px.
        float defaultWidth = 2 * context.getResources().getDisplayMetrics().density;
        // Indices: 1 is the line color (with a fixed fallback), 2 the width and 0 the tag string;
        // defStyleAttr is passed so theme defaults apply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.UnderlinedTextView, defStyleAttr, 0);
        int lineColor = typedArray.getColor(1, 0xffff0000);
        underlineWidth = typedArray.getDimension(2, defaultWidth);
        underlineTag = typedArray.getString(0);
        typedArray.recycle();
        // Allocated once and reused for every line on every draw, which keeps allocation out of
        // onDraw.
        bounds = new Rect();
        underlinePaint = new Paint();
        underlinePath = new Path();
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setColor(lineColor);
        underlinePaint.setStrokeWidth(underlineWidth); // width of the underline

    }


    public int getUnderLineColor() {
        return underlinePaint.getColor();
    }


    public float getUnderlineWidth() {
        return underlineWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fixed pixel drop of the curve's start point below the baseline.
        float offset = 15;
        int lineCount = getLineCount();

        // Draw a curved underline under each text line, as long as the line's text
        Layout layout = getLayout();
        // With no lines, the loop does nothing and only the text is drawn.
        for (int line = 0; line < lineCount; line++) {
            float startX;
            float endX;

            // Get the current line boundary
            int baseline = getLineBounds(line, bounds);

            int firstCharIndex = layout.getLineStart(line);
            int lastCharIndex = layout.getLineEnd(line);
            float firstCharPosition = layout.getPrimaryHorizontal(firstCharIndex);
            // The horizontal gap between the first two characters' positions, added to the last
            // character's position to reach roughly the line's right edge.
            float charHeight = layout.getPrimaryHorizontal(firstCharIndex + 1) - firstCharPosition;
            startX = firstCharPosition;
            float lastCharPosition = layout.getPrimaryHorizontal(lastCharIndex - 1) + charHeight;
            endX = lastCharPosition;

            // The control point sits 20 px right of the start and 20 px below the baseline, which
            // bows the curve downward near its start.
            Point point1Control = new Point((int) startX + 20, baseline + 20);

            underlinePath.reset();
            underlinePath.moveTo(startX, baseline + underlineWidth + offset);
            // Example: baseline 100, width 6 and offset 15 give a start at y 121, a control point
            // at y 120 and an end at y 94, so the curve rises to the right.
            underlinePath.quadTo(point1Control.x, point1Control.y, endX, baseline - underlineWidth);
            canvas.drawPath(underlinePath, underlinePaint);
        }
        // Called after the underline so the glyphs paint over the curve.
        super.onDraw(canvas);
    }

    public void setUnderLineColor(int underLineColor) {
        this.underlinePaint.setColor(underLineColor);
        invalidate();
    }

    public void setUnderlineWidth(float underlineWidth) {
        // Only onDraw's endpoint offsets read this field; the paint's stroke width keeps the value
        // set in init.
        this.underlineWidth = underlineWidth;
        invalidate();
    }
}
