// Stand-in for ByoxCode's DrawView (JitPack only, not served here): shows a background picture and,
// in DRAW mode, records the strokes the user draws over it, with undo and redo. The zoom controls
// scale picture and strokes about the view's centre; strokes are kept unzoomed, so captureDrawing
// gives the marks alone, at the view's size and over the unzoomed picture, on a transparent bitmap.
// The picture is fitted inside the view (CENTER_INSIDE, the one scale the app uses).
package com.byox.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.byox.drawview.enums.BackgroundScale;
import com.byox.drawview.enums.BackgroundType;
import com.byox.drawview.enums.DrawingMode;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    private static final float ZOOM_STEP = 1.25f;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> strokes = new ArrayList<>();
    private final List<Path> undone = new ArrayList<>();
    private Bitmap background;
    private DrawingMode drawingMode = DrawingMode.DRAW;
    private float zoom = 1f;
    private Path current;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and width are fixed in this stub: red, and eight density-scaled pixels wide. The
        // library lets callers set both.
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    /** Keeps a copy of the picture, so the caller may recycle its own. */
    public void setBackgroundImage(Bitmap image, BackgroundType type, BackgroundScale scale) {
        // Type and scale are ignored in this stub. The picture is always copied as a bitmap and,
        // when drawn, fitted centred inside the view.
        background = image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, false);
        invalidate();
    }

    public DrawingMode getDrawingMode() {
        return drawingMode;
    }

    public void setDrawingMode(DrawingMode mode) {
        drawingMode = mode;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void zoomIn() {
        zoom *= ZOOM_STEP;
        invalidate();
    }

    public void zoomOut() {
        zoom = Math.max(1f, zoom / ZOOM_STEP);
        invalidate();
    }

    public Bitmap captureDrawing() {
        Bitmap capture = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capture);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
        return capture;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        if (background != null) {
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(0, 0, background.getWidth(), background.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(background, fit, null);
        }
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
        if (current != null) {
            canvas.drawPath(current, strokePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawingMode != DrawingMode.DRAW) {
            return super.onTouchEvent(event);
        }
        // The point on the unzoomed picture under the finger.
        float x = getWidth() / 2f + (event.getX() - getWidth() / 2f) / zoom;
        float y = getHeight() / 2f + (event.getY() - getHeight() / 2f) / zoom;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.lineTo(x, y);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                }
                break;
            default:
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();

        void onClearDrawing();

        void onRequestText();
    }
}
