/*
 * Checks under Robolectric how CircularSeekBar maps touch angles to progress and the order in
 * which it calls its listener.
 */
package circularSeekBar;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.normedor.booster.app.R;

@RunWith(RobolectricTestRunner.class)
public class CircularSeekBarTest {
	private CircularSeekBar dial;
	private final List<String> heard = new ArrayList<>();

	@Before
	public void setUp() {
		// Max 8 makes each eighth of a turn one step, and the 200 by 200 layout puts the centre at
		// (100, 100) without a measure pass.
		dial = new CircularSeekBar(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(R.attr.max, "8").build());
		dial.layout(0, 0, 200, 200);
		dial.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
			@Override
			public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
				// Records every callback in order and tags each progress value by its source.
				heard.add(progress + (fromUser ? " user" : " code"));
			}

			@Override
			public void onStartTrackingTouch(CircularSeekBar seekBar) {
				heard.add("start");
			}

			@Override
			public void onStopTrackingTouch(CircularSeekBar seekBar) {
				heard.add("stop");
			}
		});
	}

	private void touch(int action, float x, float y) {
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void touchTracksAndSetsProgressFromItsAngle() {
		dial.setProgress(3);
		// Right of centre is 90 degrees, so progress 2. The move below centre is 180 degrees, so
		// progress 4. The up event reports stop and leaves progress unchanged.
		touch(MotionEvent.ACTION_DOWN, 190, 100);
		touch(MotionEvent.ACTION_MOVE, 100, 190);
		touch(MotionEvent.ACTION_UP, 100, 190);
		assertEquals(List.of("3 code", "start", "2 user", "4 user", "stop"), heard);
		assertEquals(4, dial.getProgress());
	}

	@Test
	public void angleRunsClockwiseFromTheTopToMax() {
		touch(MotionEvent.ACTION_DOWN, 100, 10);
		assertEquals(0, dial.getProgress());
		touch(MotionEvent.ACTION_MOVE, 10, 100);
		assertEquals(6, dial.getProgress());
		// Just left of the top is about 359.4 degrees, which rounds up to max instead of wrapping
		// to 0.
		touch(MotionEvent.ACTION_MOVE, 99, 10);
		assertEquals(8, dial.getProgress());
	}
}
