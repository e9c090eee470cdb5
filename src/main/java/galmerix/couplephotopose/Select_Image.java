/*
 * Shows one frame image large and lets the user step back and forward through
 * Edit_Activity.frames. It starts from the index and bitmap that Edit_Activity stored before
 * starting this screen. Each resume creates and loads a new interstitial and posts showAdTask to
 * run 3 seconds later. Pause cancels that task, and dismissing the ad also removes any copy still
 * pending.
 */
package galmerix.couplephotopose;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.BaseActivity;

public class Select_Image extends BaseActivity implements View.OnClickListener {

	private ImageView imageView;
	private ImageView nextButton;
	private InterstitialAd interstitialAd;
	private ImageView prevButton;
	/**
	 * Static, but onCreate overwrites it with the index chosen in the grid each time the screen
	 * opens.
	 */
	private static int currentIndex = 0;
	
	Handler handler = new Handler();
	/**
	 * Cleared on back press; showAdTask checks it so no ad is shown after the user leaves.
	 */
	boolean isActive = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select__image);

		currentIndex = Edit_Activity.selectedIndex;
		imageView = (ImageView) findViewById(R.id.imgshow);
		imageView.setImageBitmap(Edit_Activity.selectedBitmap);

		prevButton = (ImageView) findViewById(R.id.idprev);
		prevButton.setOnClickListener(this);

		nextButton = (ImageView) findViewById(R.id.idnext);
		nextButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.idprev:
			showPrevious();
			break;

		case R.id.idnext:
			showNext();
			break;

		default:
			break;
		}
	}

	public void showPrevious() {
		 
		// Bounds stop at the list ends: with 25 frames, index 0 gives this toast and index 24
		// gives the one in showNext.
		if (currentIndex == 0) {
			Toast.makeText(getApplicationContext(),
							"Please Select From Next Frames", Toast.LENGTH_SHORT).show();
		} else {
			currentIndex--;
			imageView.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), Edit_Activity.frames.get(currentIndex)
							.getImageResId()));
		}
	}

	public void showNext() {
		if (currentIndex == Edit_Activity.frames.size() - 1) {
			Toast.makeText(getApplicationContext(),
							"Please Select From Previous Frames",
							Toast.LENGTH_SHORT).show();
		} else {
			currentIndex++;
			imageView.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), Edit_Activity.frames.get(currentIndex)
							.getImageResId()));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		isActive = false;
		finish();
	}

	//Interstitial
	private void loadInterstitialAd() {
		// A new ad object replaces the previous one on every resume, together with a new listener.
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError error) {

			}

			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// The next ad starts loading right away, and any show task still pending is
				// dropped.
				interstitialAd.loadAd();
				handler.removeCallbacks(showAdTask);
			}
		});

		interstitialAd.loadAd();
	}

	private void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}
	
	Runnable showAdTask = new Runnable() {

		@Override
		public void run() {
			if(isActive) {
				showInterstitialAd();
			}
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		loadInterstitialAd();
		// The show runs 3000 ms after each resume; if no ad has loaded by then, nothing is shown
		// and no retry happens until the next resume.
		handler.postDelayed(showAdTask, 3000);
	}

	@Override
	protected void onPause() {
		// onResume posts the timed task again.
		handler.removeCallbacks(showAdTask);
		super.onPause();
	}
	
}
