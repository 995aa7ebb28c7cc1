/*
 * Builds a screen with three circular sliders that read and set the device's alarm, ring and media
 * volumes through AudioManager, and hosts an AdMob banner. onCreateView inflates the layout,
 * creates and loads the banner into adLayout, and shows adContainer only when some network reports
 * connected. It then seeds each slider from the current stream volume and attaches a listener that
 * writes slider progress straight back to that stream. onPause, onResume and onDestroyView forward
 * the fragment lifecycle to the banner created here.
 */
package info.androidhive.slidingmenu;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import circularSeekBar.CircularSeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.normedor.booster.app.R;

@SuppressLint("ServiceCast")
public class HomeFragment extends Fragment {
	CircularSeekBar ringSeekBar;
	CircularSeekBar alarmSeekBar;
	CircularSeekBar mediaSeekBar;
	RelativeLayout adContainer;
	ImageView imgMax;
	ImageView imgSilent;
	ImageView imgNormal;
	private LinearLayout adLayout;
	AudioManager audioManager;
	private AdView adview;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_find_people,
				container, false);
		adContainer=rootView.findViewById(R.id.AddRelativeLayout); 
		  // The banner is built in code, so its size and ad unit id are set before loadAd, which
		  // needs both to request an ad.
		  adview = new AdView(getActivity()); 
			adview.setAdSize(AdSize.BANNER); 
			adview.setAdUnitId(getString(R.string.adMobId)); 
			/**Adding the banner to adLayout, which is a LinearLayout.**/
			 adLayout = rootView.findViewById(R.id.adLayout); 
			adLayout.addView(adview);
			
				adview.loadAd(new AdRequest.Builder().build()); 
				adview.bringToFront();
				// The container is only forced visible here when a connection is found and is
				// never hidden by this code, so otherwise it keeps whatever visibility the layout
				// gives it.
				if(isConnectingToInternet())
				{
					adContainer.setVisibility(View.VISIBLE);
					adContainer.bringToFront();
				}
		audioManager = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		 alarmSeekBar = rootView.findViewById(R.id.circularSeekBar2);
		 ringSeekBar = rootView.findViewById(R.id.circularSeekBar3);
		 mediaSeekBar = rootView.findViewById(R.id.circularSeekBar4);
		// Slider progress and stream volume index are passed across unscaled in both directions,
		// so a progress of 5 means volume index 5 and the reverse.
		alarmSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
		ringSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
		mediaSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

		alarmSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
			@Override
			public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) 
			{
				// fromUser is not checked, so any progress change sets the alarm volume, and
				// FLAG_PLAY_SOUND plays a tone at the new level.
				audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_PLAY_SOUND);
			}

			@Override
			public void onStopTrackingTouch(CircularSeekBar seekBar)
			{ }

			@Override
			public void onStartTrackingTouch(CircularSeekBar seekBar)
			{}

		});

		ringSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {


			@Override
			public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
				// FLAG_ALLOW_RINGER_MODES lets this call change the ringer mode as well, so
				// dragging the ring slider to 0 may switch the phone to vibrate or silent.
				audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);

			}

			@Override
			public void onStartTrackingTouch(CircularSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(CircularSeekBar seekBar) {
				
				
			}

			
		});

		mediaSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
			
		
			@Override
			public void onStartTrackingTouch(CircularSeekBar seekBar) {
				
			}

			@Override
			public void onStopTrackingTouch(CircularSeekBar seekBar) {
				
			}
		

			@Override
			public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
				// Same pattern as the alarm slider, applied to the media stream.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, AudioManager.FLAG_PLAY_SOUND);
				
			}
		});

		return rootView;
	}

	@Override
	public void onPause() {
		// The banner is paused before the fragment itself pauses, and in onResume it resumes only
		// after the fragment does.
		adview.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adview.resume();
	}

	@Override
	public void onDestroyView() {
		// The banner belongs to this view, so it is released with it.
		adview.destroy();
		super.onDestroyView();
	}
	
	 public boolean isConnectingToInternet() {

	        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (connectivity != null) {
	            // Returns true at the first network in the CONNECTED state, and false when the
	            // service or its list is null or no network is connected.
	            NetworkInfo[] info = connectivity.getAllNetworkInfo();
	            if (info != null)
	                for (int i = 0; i < info.length; i++)
	                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
	                        return true;
	                    }

	        }
	        return false;
	    }

	
}
