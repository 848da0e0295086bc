// Stand-in for loading-button-android's CircularProgressButton (br.com.simplepass is not served
// here): while loading, the button is disabled, hides its text and spins a progress arc; revert
// brings the text back and enables it again.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text;
    private boolean loading;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6f);
    }

    public void startAnimation() {
        if (loading) {
            return;
        }
        loading = true;
        text = getText();
        setText("");
        setEnabled(false);
        invalidate();
    }

    public void stopAnimation() {
        loading = false;
        invalidate();
    }

    public void revertAnimation() {
        revertAnimation(null);
    }

    public void revertAnimation(OnAnimationEndListener listener) {
        loading = false;
        if (text != null) {
            setText(text);
            text = null;
        }
        setEnabled(true);
        invalidate();
        if (listener != null) {
            // The listener runs at once in this stub, before any redraw; the library calls it only
            // when the morph back has finished.
            listener.onAnimationEnd();
        }
    }

    // The names the sign-up's registration screen calls.
    public void startLoading() {
        startAnimation();
    }

    public void stopLoading() {
        stopAnimation();
    }

    public void playSuccess(OnAnimationEndListener listener) {
        revertAnimation(listener);
    }

    public void showError() {
        revertAnimation();
    }

    public void dispose() {
        loading = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            float size = Math.min(getWidth(), getHeight()) / 3f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            arcPaint.setColor(getCurrentTextColor());
            float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
            // The button keeps its full size in this stub and only draws a 270° arc, a third of
            // its shorter side in radius, turning once a second; at 500 ms past a whole second the
            // arc starts at 180°. The library's button first shrinks into a circle.
            canvas.drawArc(cx - size, cy - size, cx + size, cy + size, start, 270f, false, arcPaint);
            postInvalidateOnAnimation();
        }
    }
}
