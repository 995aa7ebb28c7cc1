/*
 * Shows HomeFragment as the activity's whole content.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.os.Bundle;

/** Starts the app: shows the volume screen, HomeFragment. */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores HomeFragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, new HomeFragment()).commit();
	}
}
