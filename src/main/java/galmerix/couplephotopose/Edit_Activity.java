/*
 * Shows a grid of couple-pose frames and hands the chosen one to Select_Image through static
 * fields. onCreate creates the interstitial and starts loading it, refills the static frames list
 * and binds that list to the grid through FrameAdapter. A grid tap does three things in order: it
 * stores the position and a bitmap decoded from that item's getImageResId resource, starts
 * Select_Image, and then shows the interstitial if one has loaded. The on-screen back button
 * routes through onBackPressed, which makes the same ad attempt and finishes the screen.
 */
package galmerix.couplephotopose;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.AdRequestConfig;
import unnamed.BaseActivity;
import unnamed.FrameAdapter;
import unnamed.FrameItem;
import unnamed.FullScreenAd;
import unnamed.FullScreenAdListener;

public class Edit_Activity extends BaseActivity implements View.OnClickListener {

	private GridView gridView;
	/**
	 * Static so Select_Image can read it by index for prev and next; the order loadFrames adds
	 * items in is the order both screens use.
	 */
	public static ArrayList<FrameItem> frames = new ArrayList<FrameItem>();
	public static Bitmap selectedBitmap;
	public static int selectedIndex;
	private ImageView backButton;
	private FullScreenAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit);
		// Must be assigned before loadAdRequest, which calls loadAd on this field with no null
		// check.
		interstitialAd = createInterstitialAd();
		loadAdRequest();

		initViews();
		loadFrames();
		// loadFrames has to run first so the adapter is built over the 25 filled items rather than
		// an empty list.
		FrameAdapter adapter = new FrameAdapter(Edit_Activity.this, frames);
		gridView.setAdapter(adapter);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ed_back);
		backButton.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.idgrid);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// Select_Image reads selectedIndex and selectedBitmap in its onCreate, so both
				// must be set before startActivity below.
				selectedIndex = pos;
				selectedBitmap = BitmapFactory.decodeResource(getResources(),
						frames.get(pos).getImageResId());

				Intent start = new Intent(Edit_Activity.this,
						Select_Image.class);
				startActivity(start);
				// showInterstitialAd does nothing until an ad has loaded, so a tap right after
				// launch just opens the next screen without an ad.
				showInterstitialAd();
			}

		});
	}

	private void loadFrames() {
		// the list is static, so it is refilled from scratch each time
		frames.clear();
		// List position is the grid position: position 0 is the 22 pair, position 5 is the 1 pair,
		// and there is no 19 pair.
		frames.add(new FrameItem(R.drawable.thm22, R.drawable.couple22));
		frames.add(new FrameItem(R.drawable.thm12, R.drawable.couple12));
		frames.add(new FrameItem(R.drawable.thm13, R.drawable.couple13));
		frames.add(new FrameItem(R.drawable.thm14, R.drawable.couple14));
		frames.add(new FrameItem(R.drawable.thm15, R.drawable.couple15));
		frames.add(new FrameItem(R.drawable.thm1, R.drawable.couple1));
		frames.add(new FrameItem(R.drawable.thm2, R.drawable.couple2));
		frames.add(new FrameItem(R.drawable.thm3, R.drawable.couple3));
		frames.add(new FrameItem(R.drawable.thm4, R.drawable.couple4));
		frames.add(new FrameItem(R.drawable.thm5, R.drawable.couple5));
		frames.add(new FrameItem(R.drawable.thm6, R.drawable.couple6));
		frames.add(new FrameItem(R.drawable.thm7, R.drawable.couple7));
		frames.add(new FrameItem(R.drawable.thm8, R.drawable.couple8));
		frames.add(new FrameItem(R.drawable.thm9, R.drawable.couple9));
		frames.add(new FrameItem(R.drawable.thm10, R.drawable.couple10));
		frames.add(new FrameItem(R.drawable.thm11, R.drawable.couple11));
		frames.add(new FrameItem(R.drawable.thm16, R.drawable.couple16));
		frames.add(new FrameItem(R.drawable.thm17, R.drawable.couple17));
		frames.add(new FrameItem(R.drawable.thm18, R.drawable.couple18));
		frames.add(new FrameItem(R.drawable.thm20, R.drawable.couple20));
		frames.add(new FrameItem(R.drawable.thm21, R.drawable.couple21));
		frames.add(new FrameItem(R.drawable.thm23, R.drawable.couple23));
		frames.add(new FrameItem(R.drawable.thm24, R.drawable.couple24));
		frames.add(new FrameItem(R.drawable.thm25, R.drawable.couple25));
		frames.add(new FrameItem(R.drawable.thm26, R.drawable.couple26));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ed_back:
			onBackPressed();
			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The ad attempt comes after the back handling, using whatever ad has loaded by then.
		showInterstitialAd();
		finish();

	}

	// Interstitial
	private FullScreenAd createInterstitialAd() {
		FullScreenAd interstitialAd = new FullScreenAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new FullScreenAdListener() {

			@Override
			public void onAdClosed() {
				// A new request goes out after each close, so the next show call can find a loaded
				// ad.
				loadAdRequest();
			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdLoaded() {

			}
		});
		return interstitialAd;
	}

	private void loadAdRequest() {
		interstitialAd
				.loadAd(new AdRequestConfig.Builder().build());
	}

	private void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
