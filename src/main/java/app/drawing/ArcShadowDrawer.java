/*
 * Paints soft drop shadows onto a Canvas, drawing corner pieces as radial-gradient arcs and
 * straight edges as linear-gradient rectangles. setColors derives three alpha levels of one base
 * colour, and both draw methods read them. The gradient colour and stop arrays are static, so
 * every instance shares them, and each draw call rewrites them. Each draw saves the canvas,
 * applies the caller's matrix, paints, then restores, and it may change the caller's RectF in
 * place.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ArcShadowDrawer {
    /**
     * Reused wedge path for outward corners, rewound before each rebuild.
     */
    private final Path arcPath = new Path();
    private Paint erasePaint = new Paint();
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private final Paint fillPaint = new Paint();

    /**
     * Index 0 stays 0, which is fully transparent. Indices 1 to 3 are refilled for each corner, in
     * an order set by the sign of the sweep.
     */
    private static final int[] radialColors = new int[4];
    /**
     * Stops 0 and 3 stay fixed at 0 and 1. Stops 1 and 2 are recomputed from the shadow width and
     * radius on each corner draw.
     */
    private static final float[] radialStops = new float[]{0f, 0f, 0.5f, 1f};
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[]{0f, 0.5f, 1f};

    private int startColor, midColor, endColor;

    public ArcShadowDrawer() {
        this(Color.BLACK);
    }

    public ArcShadowDrawer(int color) {
        setColors(color);

        erasePaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * Draws a shadow corner arc.
     */
    public void drawCornerShadow(Canvas canvas, Matrix matrix, RectF bounds,
                                 int numShadowDp, float startAngle, float sweepAngle) {

        // A negative sweep keeps bounds as given and skips the clip. It also reverses the colours,
        // so the shadow is darkest at the outer radius instead of at the inner stop.
        boolean drawVerticalCorner = sweepAngle < 0;

        Path arcPath = this.arcPath;
        if (drawVerticalCorner) {

            radialColors[0] = 0;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {

            // Builds a closed pie wedge from the centre along the arc. It is later clipped out, so
            // the shadow stays outside the shape's own corner.
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();

            // Grows bounds by the shadow width on every side so the gradient ring reaches past the
            // original arc. This edits the caller's RectF.
            bounds.inset(-numShadowDp, -numShadowDp);

            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }

        float radius = bounds.width() / 2f;
        // Empty or inverted bounds would give a zero or negative radius, which RadialGradient
        // rejects, so nothing is drawn.
        if (radius <= 0) {
            return;
        }

        // Places the ring's inner edge one shadow width inside the radius and its midpoint halfway
        // to the rim. For example, shadow 10 and radius 50 give stops 0.8 and 0.9, so everything
        // inside 80% of the radius stays transparent.
        radialStops[1] = 1f - (numShadowDp / radius);
        radialStops[2] = radialStops[1] + ((1f - radialStops[1]) / 2f);


        RadialGradient gradient = new RadialGradient(
                bounds.centerX(),
                bounds.centerY(),
                radius,
                radialColors,
                radialStops,
                Shader.TileMode.CLAMP
        );

        cornerPaint.setShader(gradient);
        canvas.save();
        canvas.concat(matrix);
        // Scales the y axis by the bounds' height-to-width ratio, since the gradient radius comes
        // from the width alone.
        canvas.scale(1, bounds.height() / (float) bounds.width());

        if (!drawVerticalCorner) {

            // Excludes the wedge, so the arc drawn below lands only in the ring outside it.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);

            canvas.drawPath(arcPath, erasePaint);
        }
        // With useCenter set to true, this fills a pie slice from the centre, coloured by the
        // radial gradient through cornerPaint.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    /**
     * Draws a shadow edge rectangle.
     */
    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF bounds,
                               int numShadowDp) {

        // Grows the rectangle upward by the shadow width: the bottom moves down, then the whole
        // rect shifts up. For example, top 100, bottom 120 and shadow 8 become top 92, bottom 120,
        // and the caller's RectF is changed.
        bounds.bottom += numShadowDp;
        bounds.offset(0, -numShadowDp);

        // The vertical gradient runs from fully transparent at the top, through mid, to the
        // darkest tone at the bottom.
        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;

        LinearGradient linearGradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);
        edgePaint.setShader(linearGradient);

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    /**
     * Returns the fill {@link Paint}, coloured with the start shadow colour.
     */
    public Paint getFillPaint() {
        return fillPaint;
    }

    /**
     * The constructor calls this, and later calls change the colours that the next draw and the
     * fill paint use.
     */
    public void setColors(int color) {

        // Same colour at decreasing alpha levels for the gradient stops
        startColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);

        // Keeps getFillPaint's colour in step with the darkest shadow tone.
        fillPaint.setColor(startColor);
    }
}
