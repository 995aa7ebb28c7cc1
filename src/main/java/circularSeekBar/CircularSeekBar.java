/*
 * Draws a circular dial and turns touches into a progress value. The constructor reads max, the
 * starting progress and two colours from XML attributes, and sizes the strokes from the screen
 * density. onDraw works out the arc sweep and the pointer position from progress and max on each
 * redraw. Touches set progress from their angle, and setProgress sets it from code. Both paths
 * store progress, call invalidate and report the value to the one listener, with fromUser telling
 * them apart.
 */
package circularSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normedor.booster.app.R;

/**
 * A round seek bar: a track, the progress arc drawn clockwise from the top and a pointer at the
 * progress. A touch sets the progress from its angle around the centre.
 */
public class CircularSeekBar extends View {

	/**
	 * Callbacks for a single listener: start and stop bracket a touch gesture, and progress
	 * changes come from both touches and setProgress.
	 */
	public interface OnCircularSeekBarChangeListener {
		void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

		void onStartTrackingTouch(CircularSeekBar seekBar);

		void onStopTrackingTouch(CircularSeekBar seekBar);
	}

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	/**
	 * 8 dp in pixels; it is the width of both the track and the arc, and also the pointer's
	 * radius.
	 */
	private final float strokeWidth;
	private int max;
	private int progress;
	private OnCircularSeekBarChangeListener listener;

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar);
		max = a.getInt(R.styleable.CircularSeekBar_max, 100);
		progress = a.getInt(R.styleable.CircularSeekBar_progress, 0);
		progressPaint.setColor(a.getColor(R.styleable.CircularSeekBar_circle_progress_color, Color.BLUE));
		pointerPaint.setColor(a.getColor(R.styleable.CircularSeekBar_pointer_color, Color.DKGRAY));
		a.recycle();
		strokeWidth = 8 * getResources().getDisplayMetrics().density;
		trackPaint.setColor(Color.LTGRAY);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(strokeWidth);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
	}

	public int getProgress() {
		return progress;
	}

	/** Sets the progress and tells the listener, with fromUser false. */
	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
		if (listener != null)
			listener.onProgressChanged(this, progress, false);
	}

	public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Pulls the circle in by the pointer's radius so the pointer stays inside the view; a 200
		// by 200 view at density 1 gives a radius of 92.
		float radius = Math.min(cx, cy) - strokeWidth;
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		canvas.drawOval(oval, trackPaint);
		// Progress 3 of max 8 gives a sweep of 135 degrees.
		float sweep = 360f * progress / max;
		// Canvas angles start at three o'clock, so -90 starts the arc at the top.
		canvas.drawArc(oval, -90, sweep, false, progressPaint);
		// The same shift puts the pointer at the arc's end, because y grows downward and angles
		// run clockwise.
		double angle = Math.toRadians(sweep - 90);
		canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle),
				strokeWidth, pointerPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (listener != null)
				listener.onStartTrackingTouch(this);
			// The touch that starts tracking also sets the progress.
		case MotionEvent.ACTION_MOVE:
			// Degrees clockwise from the top, 0 to 360; a full turn is max.
			double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f,
					getHeight() / 2f - event.getY()));
			// Rounds to the nearest step, so a touch just left of the top gives max rather than 0;
			// with max 8, a touch right of centre is 90 degrees and gives 2.
			progress = (int) Math.round((degrees < 0 ? degrees + 360 : degrees) * max / 360);
			invalidate();
			if (listener != null)
				listener.onProgressChanged(this, progress, true);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (listener != null)
				listener.onStopTrackingTouch(this);
			return true;
		}
		return super.onTouchEvent(event);
	}
}
