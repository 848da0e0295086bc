// Stand-in for ScanLibrary's PolygonView (see ScanActivity): the four corner handles of the crop
// frame, drawn with the lines between them; a handle follows the finger that drags it.
package com.scanlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolygonView extends FrameLayout {
    private static final float HANDLE_RADIUS = 24f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<Integer, PointF> points = new HashMap<>();
    private int dragged = -1;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // The lines stay blue here; the library turns them orange after a drag that leaves the
        // shape invalid.
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(4f);
        handlePaint.setColor(Color.BLUE);
    }

    public Map<Integer, PointF> getPoints() {
        return points;
    }

    public void setPoints(Map<Integer, PointF> points) {
        this.points = new HashMap<>(points);
        invalidate();
    }

    /** Numbers the points 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, around their centre. */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> points) {
        PointF centre = new PointF();
        for (PointF point : points) {
            centre.offset(point.x / points.size(), point.y / points.size());
        }
        Map<Integer, PointF> ordered = new HashMap<>();
        for (PointF point : points) {
            int index = (point.x < centre.x ? 0 : 1) + (point.y < centre.y ? 0 : 2);
            ordered.put(index, point);
        }
        return ordered;
    }

    public boolean isValidShape(Map<Integer, PointF> points) {
        return points.size() == 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isValidShape(points)) {
            return;
        }
        // Only the four corners are handles here; the library also puts a handle on the middle of
        // each side, which drags that whole edge.
        int[][] sides = {{0, 1}, {1, 3}, {3, 2}, {2, 0}};
        for (int[] side : sides) {
            PointF a = points.get(side[0]);
            PointF b = points.get(side[1]);
            canvas.drawLine(a.x, a.y, b.x, b.y, linePaint);
        }
        for (PointF point : points.values()) {
            canvas.drawCircle(point.x, point.y, HANDLE_RADIUS, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearestHandle(event.getX(), event.getY());
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    points.put(dragged, new PointF(event.getX(), event.getY()));
                    invalidate();
                }
                return dragged >= 0;
            default:
                dragged = -1;
                return super.onTouchEvent(event);
        }
    }

    private int nearestHandle(float x, float y) {
        for (Map.Entry<Integer, PointF> entry : new ArrayList<>(points.entrySet())) {
            if (Math.hypot(entry.getValue().x - x, entry.getValue().y - y) <= 2 * HANDLE_RADIUS) {
                return entry.getKey();
            }
        }
        return -1;
    }
}
