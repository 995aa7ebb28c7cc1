/*
 * Starts MainActivity under Robolectric and checks the screen HomeFragment builds: three dials
 * tied to the alarm, ring and music streams, and an ad bar whose visibility follows the network
 * state. Stream volumes and network info live in Robolectric's shadow services, so tests that need
 * a state at startup set it before start().
 */
package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import circularSeekBar.CircularSeekBar;

import com.google.android.gms.ads.AdView;
import com.normedor.booster.app.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * This is the service the app uses, so volumes set here reach the dials, and volumes the dials
	 * set can be read back.
	 */
	private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.AUDIO_SERVICE);
	/**
	 * Robolectric's shadow lets tests replace the connection state the app sees.
	 */
	private final ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment
			.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));

	private static Activity start() {
		// setup() runs the activity through create, start and resume, so the fragment's views
		// exist on return.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Marks both mobile and Wi-Fi as disconnected, so no network type reports a connection.
	 */
	private void disconnectAll() {
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
	}

	@Test
	public void startShowsTheThreeDialsAndTheAdBar() {
		Activity activity = start();
		for (int id : new int[] { R.id.circularSeekBar2, R.id.circularSeekBar3, R.id.circularSeekBar4 })
			assertTrue(activity.findViewById(id) instanceof CircularSeekBar);
		assertTrue(((ViewGroup) activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		// Robolectric's default network counts as connected, so the ad bar shows.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.AddRelativeLayout).getVisibility());
	}

	@Test
	public void dialsOpenAtTheStreamsVolumes() {
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
		audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 11, 0);
		Activity activity = start();
		assertEquals(3, ((CircularSeekBar) activity.findViewById(R.id.circularSeekBar2)).getProgress());
		assertEquals(5, ((CircularSeekBar) activity.findViewById(R.id.circularSeekBar3)).getProgress());
		assertEquals(11, ((CircularSeekBar) activity.findViewById(R.id.circularSeekBar4)).getProgress());
	}

	@Test
	public void touchingADialSetsItsStream() {
		Activity activity = start();
		// Each row holds a dial id, a stream and the expected volume. A touch at the bottom is
		// exactly 180 degrees, which gives half of the dial's max, so the dials' max values are 8,
		// 8 and 16.
		int[][] dialAndStream = { { R.id.circularSeekBar2, AudioManager.STREAM_ALARM, 4 },
				{ R.id.circularSeekBar3, AudioManager.STREAM_RING, 4 }, { R.id.circularSeekBar4, AudioManager.STREAM_MUSIC, 8 } };
		for (int[] row : dialAndStream) {
			View dial = activity.findViewById(row[0]);
			// A touch at the bottom of the dial: half a turn.
			float x = dial.getWidth() / 2f, y = dial.getHeight() - 1;
			dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			// The up event ends the gesture and calls onStopTrackingTouch before the volume is
			// checked.
			dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			assertEquals(row[2], audio.getStreamVolume(row[1]));
		}
	}

	@Test
	public void adBarStaysHiddenWithNoNetworkConnected() {
		disconnectAll();
		// disconnectAll runs before start, so the network is already down when the screen is
		// built.
		assertEquals(View.GONE, start().findViewById(R.id.AddRelativeLayout).getVisibility());
	}

	@Test
	public void isConnectingToInternetIsFalseWithNoNetworkList() {
		Activity activity = start();
		HomeFragment home = (HomeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
		assertTrue(home.isConnectingToInternet());
		// Making the default network inactive flips the result on the same fragment without
		// restarting it.
		network.setDefaultNetworkActive(false);
		assertFalse(home.isConnectingToInternet());
	}
}
