/*
 * Home screen that starts a one-time data send, shows promoted apps from a cached server config,
 * and shows a native ad and an interstitial. onCreate wires the views, the native ad and the
 * interstitial, and then calls loadSplashData. loadSplashData compares the saved fetch time with
 * the current time. It either shows the cached apps or starts fetchSplashConfig on a background
 * thread. A successful response is cached, the time is saved, and loadSplashData runs again.
 * showSplashApps parses the cache into BackActivity's static lists, sets the grid adapter on the
 * UI thread and may replace the AppConstants links. Between onResume and onPause a local broadcast
 * receiver copies a saved device token into AppConstants.
 */
package galmerix.couplephotopose;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRequestConfig;
import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.FullScreenAd;
import unnamed.FullScreenAdListener;
import unnamed.LocalBroadcasts;
import unnamed.MoreAppsAdapter;
import unnamed.PreferenceStore;
import unnamed.SendDataTask;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	ImageView galleryButton;
	GridView moreAppsGrid;
	private LinearLayout bottomBannerLayout;
	private FrameLayout adContainer;
	private LinearLayout bannerLayout;
	private FullScreenAd interstitialAd;
	private NativeAd nativeAd;
	LinearLayout nativeAdContainer;// view added in this container
	private LinearLayout nativeAdView;
	private LinearLayout seeMoreLayout;
	public static ArrayList<String> imageUrls = new ArrayList<String>();
	private static int requestCode = 1;

	private SharedPreferences prefs;
	private String gmFlag;
	private int launchCount;
	private SharedPreferences.Editor prefsEditor;

	private BroadcastReceiver registrationReceiver;
	/**
	 * Set once a server response arrives. An empty cache or cached "data" array then does not start
	 * another fetch, which would otherwise repeat fetch, save and show without end.
	 */
	private boolean responseReceived = false;
	private PreferenceStore appStorage;

	/**
	 * Set only when a non-empty "data" array is parsed; onBackPressed uses it to choose between
	 * BackActivity and the double-tap exit.
	 */
	private boolean hasAppData = false;
	private long timeDiffMillis = 0;
	private int hoursSinceSplash = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The list is static and outlives this activity, so entries from an earlier instance are
		// dropped here.
		imageUrls.clear();

		AdSettings.addTestDevice(getString(R.string.device_id));

		// Get Server data
		appStorage = PreferenceStore.getInstance(this);
		fetchAppData("abcd");

		registrationReceiver = new BroadcastReceiver() {
			@SuppressLint("LongLogTag")
			@Override
			public void onReceive(Context context, Intent intent) {

				SharedPreferences sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(context);

				// Both keys come from the default shared preferences; when the flag is not set,
				// only an "error" toast is shown and deviceToken keeps its old value.
				if (sharedPreferences.getBoolean("sentTokenToServer", false)) {

					AppConstants.deviceToken = sharedPreferences.getString("device_token", null);
					Log.d("MainActivity", "onReceive() called with: DEVICE_ID[ "
							+ AppConstants.deviceToken + " ]");
				} else {
					Toast.makeText(MainActivity.this, "error", Toast.LENGTH_SHORT).show();
				}
			}
		};

		initViews();
		setupNativeAd();
		interstitialAd = createInterstitialAd();
		loadInterstitialAd();

		// Online, this turns the INVISIBLE that setupNativeAd set into GONE; offline, the banner
		// stays visible.
		if (isNetworkAvailable()) {
			bannerLayout.setVisibility(View.GONE);
		} else {
			bannerLayout.setVisibility(View.VISIBLE);
		}

		// Runs last because showSplashApps uses moreAppsGrid, which initViews sets.
		loadSplashData();

	}

	// Get Server data
	private void fetchAppData(String url) {

		// The "gm" preference walks "" to "0" to "1": a first launch writes "0", and a later
		// online launch with "0" starts the send and writes "1". Offline launches leave it at "0",
		// so the send is tried again on the next launch.
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		gmFlag = prefs.getString("gm", "");
		// launchCount is never assigned in this class, so it stays 0 and the check depends on the
		// stored "gm" value alone.
		if (launchCount == 0 && gmFlag.equals("")) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("gm", "0");
			// commit writes synchronously, so the re-read below already sees "0".
			editor.commit();

			gmFlag = prefs.getString("gm", "");

		}

		if (isNetworkAvailable()) {
			try {
				if (gmFlag.equals("0")) {
					new SendDataTask(getApplicationContext()).execute(url);
					// "1" is written as soon as the task has been started, whatever the outcome of
					// the send.
					prefsEditor = prefs.edit();
					prefsEditor.putString("gm", "1");
					prefsEditor.commit();
				}
			} catch (Exception e) {

			}

		}

	}

	private void initViews() {
		seeMoreLayout = (LinearLayout)findViewById(R.id.seemoreapp);
		seeMoreLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isNetworkAvailable()) {
					openMoreApps();
				} else {
					Toast.makeText(MainActivity.this, "No Internet Connection..",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);
		bottomBannerLayout = (LinearLayout) findViewById(R.id.banner_layout_bottom);

		bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
		adContainer = (FrameLayout) findViewById(R.id.llAdContainer);
		galleryButton = (ImageView) findViewById(R.id.ivGallery);
		galleryButton.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.share:
			// READ_EXTERNAL_STORAGE is a runtime permission from API 23, so only those versions
			// check and request it; older versions share directly.
			if (Build.VERSION.SDK_INT >= 23) {
				if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

					shareImage();
				} else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

					requestPermissions(
							new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
							3);
				}
			} else {
				shareImage();
			}
			break;
		case R.id.rate:
			openPlayStore();
			break;

		case R.id.more:
			if (isNetworkAvailable()) {
				openMoreApps();
			} else {
				Toast.makeText(MainActivity.this, "No Internet Connection..",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.privacy_policy:
			if (isNetworkAvailable()) {
				startActivity(new Intent(getApplicationContext(),
						WebviewActivity.class));
			} else {
				Toast.makeText(MainActivity.this, "No Internet Connection..",
						Toast.LENGTH_SHORT).show();
			}
			break;

		}
		return true;
	}

	public void openPlayStore() {

		Uri uri = Uri.parse(AppConstants.appLink);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Opens the store link in a task of its own, with that task cleared first.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					MainActivity.this,
					"You don't have Google Play installed", Toast.LENGTH_LONG)
					.show();
		}
	}

	private void shareImage() {		
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_TEXT, AppConstants.appName+" Created By :"+ AppConstants.appLink);
		// Writes the banner drawable into the media store on every share and gets back a content
		// URI string for it.
		String imagePath = MediaStore.Images.Media
				.insertImage(getContentResolver(), BitmapFactory
						.decodeResource(getResources(), R.drawable.banner),
						null, null);
		// insertImage gives null when the image can't be written; then only the text is shared.
		if (imagePath != null) {
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
		}
		startActivity(Intent.createChooser(share, "Share Image using"));
	}
	
	// opening one moresapp
		private void openMoreApps() {
			Uri uri = Uri.parse(AppConstants.moreAppsLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(MainActivity.this,
						"You don't have Google Play installed", Toast.LENGTH_LONG)
						.show();
			}
		}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so the receiver only gets broadcasts while this
		// screen is in the foreground.
		LocalBroadcasts.getInstance(this).registerReceiver(registrationReceiver,
				new IntentFilter("registrationComplete"));
	}

	@Override
	protected void onPause() {
		LocalBroadcasts.getInstance(this).unregisterReceiver(registrationReceiver);
		super.onPause();
	}

	// Splash
	private void fetchSplashConfig() {
		// The request runs off the main thread, and its success path re-enters loadSplashData;
		// that is why showSplashApps sets the adapter through runOnUiThread.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ApiClient.request("", "splash_6/" + AppConstants.appId, false,
						new ApiClient.ResponseCallback() {
							@Override
							public void onSuccess(int statusCode, String response) {
								responseReceived = true;

								System.out.println("Response-" + response);
								System.out.println("Code-" + statusCode);
								appStorage.putString("splash1_json",
										response);
								// The time is saved before loadSplashData runs, so the age there
								// works out to 0 hours and the new cache is shown instead of
								// fetched again.
								saveSplashTime();
								loadSplashData();
							}

							@Override
							public void onFailure(int statusCode, String errorResponse) {
							}
						});
			}
		});
		t.start();
	}

	private void loadSplashData() {
		Calendar rightNow = Calendar.getInstance();
		// The stored time and the current time use the same second-precision pattern; parsing the
		// formatted current time keeps both values on the same truncated scale.
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String currentDate = format.format(rightNow.getTime());
		String timeOfGetSplashApp = appStorage
				.getString("time_of_get_app_splash");
		Date date1;
		try {
			date1 = format.parse(currentDate);
			Date date2 = format.parse(timeOfGetSplashApp);

			timeDiffMillis = date1.getTime() - date2.getTime();

			// Integer division truncates: an age of 5 h 59 min gives 5, and the cache is shown; an
			// age of 6 h gives 6, and a fetch starts. A missing or unparsable stored time lands in
			// the catch and counts as 0 hours.
			hoursSinceSplash = (int) (timeDiffMillis / (1000 * 60 * 60));
		} catch (Exception e1) {
			e1.printStackTrace();
			hoursSinceSplash = 0;
		}

		// A negative age, where the stored time is later than now, goes to the else branch and
		// triggers a refetch when online.
		if (hoursSinceSplash >= 0 && hoursSinceSplash < 6) {
			showSplashApps();
		} else {

			if (isNetworkAvailable()) {
				fetchSplashConfig();
			} else {
				showSplashApps();
			}

		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that is still connecting also counts as available.
		return info != null && info.isConnectedOrConnecting();
	}

	/**
	 * An empty cache starts a fetch until a response has arrived. A non-empty "data" array
	 * replaces the BackActivity lists. A parse error is only printed and leaves the lists as they
	 * were. The click listener is attached in every case.
	 */
	private void showSplashApps() {

		String jsonString = appStorage
				.getString("splash1_json");

		if (!TextUtils.isEmpty(jsonString)) {
			JSONObject jsonData;
			try {

				jsonData = new JSONObject(jsonString);

				// optString returns an empty string for a missing key, so the isEmpty test decides
				// whether the current link is kept.
				if (jsonData.optString("ac_link") != null
						&& !TextUtils.isEmpty(jsonData.optString("ac_link"))) {
					AppConstants.moreAppsLink = jsonData
							.optString("ac_link");
				}
				if (jsonData.optString("privacy_link") != null
						&& !TextUtils.isEmpty(jsonData
								.optString("privacy_link"))) {
					AppConstants.privacyPolicyLink = jsonData
							.optString("privacy_link");
				}

				// Throws when "data" is missing or not an array; the catch below then skips both
				// the list update and the refetch.
				JSONArray apps = jsonData.getJSONArray("data");

				if (apps.length() != 0) {
					hasAppData = true;
					BackActivity.appIcons.clear();
					BackActivity.appNames.clear();
					BackActivity.appLinks.clear();
					// The extra lists are emptied here but not refilled by this method.
					BackActivity.extraIcons.clear();
					BackActivity.extraNames.clear();
					BackActivity.extraLinks.clear();

					// Takes at most six entries: with 10 apps in "data", only indexes 0 to 5 are
					// used. An entry missing one of the three keys throws here after the clears,
					// and the lists then hold only the entries before it.
					for (int i = 0; i < Math.min(6, apps.length()); i++) {
						JSONObject c = apps.getJSONObject(i);
						String appName = c.getString("application_name");
						String appLink = c.getString("application_link");
						String appIcon = c.getString("icon");
						System.out.println("appName -" + appName);
						System.out.println("appLink -" + appLink);
						System.out.println("appIcon -" + appIcon);

						// Each icon value is a file name joined to a fixed image base path.
						BackActivity.appIcons
								.add("http://apps-server.example/images/"
										+ appIcon);
						BackActivity.appNames.add(appName);
						BackActivity.appLinks.add(appLink);
					}

					final MoreAppsAdapter adapter = new MoreAppsAdapter(
							MainActivity.this, BackActivity.appLinks,
							BackActivity.appIcons, BackActivity.appNames);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							moreAppsGrid.setAdapter(adapter);
						}

					});
				} else {
					if (!responseReceived) {
						fetchSplashConfig();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (!responseReceived) {
			fetchSplashConfig();
		}

		moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3) {

				// pos indexes appLinks, which is filled in the same order as the adapter's lists.
				Uri uri = Uri.parse(BackActivity.appLinks.get(pos));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(MainActivity.this,
							"You don't have Google Play installed",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	void saveSplashTime() {
		Calendar rightNow = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String currentDateTime = dateFormat.format(rightNow.getTime());
		appStorage.putString("time_of_get_app_splash",
				currentDateTime);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ivGallery:
			Intent start = new Intent(MainActivity.this, Edit_Activity.class);
			startActivity(start);
			showInterstitialAd();
			break;
		default:
			break;
		}
	}

	boolean exitPending = false;

	@Override
	public void onBackPressed() {

		// BackActivity opens only when hasAppData is true and either "exit_json" is non-empty or a
		// network is available. For example, with app data loaded, offline and no exit_json, the
		// double-tap path runs.
		if ((TextUtils.isEmpty(appStorage
				.getString("exit_json")) && !isNetworkAvailable()) || hasAppData == false) {
			if (exitPending) {
				super.onBackPressed();
			} else {
			    exitPending = true;
				Toast.makeText(this, "Please click BACK again to exit",
						Toast.LENGTH_SHORT).show();
				// A second back press within 2000 ms exits; after that, the flag resets and the
				// next press shows the toast again.
				new Handler().postDelayed(new Runnable(){
			        @Override
			        public void run() {
			            exitPending = false;
			        }
			    }, 2000);
			}
		} else {
			Intent intent = new Intent(MainActivity.this, BackActivity.class);
			startActivity(intent);
			// This screen ends once BackActivity has been started.
			finish();
		}

	}

	// Interstitial
	private FullScreenAd createInterstitialAd() {
		FullScreenAd interstitialAd = new FullScreenAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new FullScreenAdListener() {

			@Override
			public void onAdClosed() {
				loadInterstitialAd();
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

	private void loadInterstitialAd() {
		interstitialAd
				.loadAd(new AdRequestConfig.Builder().build());
	}

	private void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	// native ad
	private void setupNativeAd() {
		bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
		nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

		if (isNetworkAvailable()) {
			// Online, the native ad container takes the banner's place; the banner is made
			// INVISIBLE here and GONE later in onCreate.
			bannerLayout.setVisibility(View.INVISIBLE);
			nativeAdContainer.setVisibility(View.VISIBLE);

			nativeAd = new NativeAd(this,
					getString(R.string.native_fb));

			nativeAd.setAdListener(new AdListener() {

				@Override
				public void onLoggingImpression(Ad ad) {

				}

				@Override
				public void onAdClicked(Ad ad) {

				}

				@Override
				public void onError(Ad ad, AdError error) {
				}

				@Override
				public void onAdLoaded(Ad ad) {
					Log.e("onAdLoaded", "true");
					LayoutInflater inflater = LayoutInflater
							.from(MainActivity.this);
					// Inflated with attachToRoot false and then added by hand, so the container
					// holds one copy per onAdLoaded call.
					nativeAdView = (LinearLayout) inflater.inflate(
							R.layout.ad_unit, nativeAdContainer, false);

					nativeAdContainer.addView(nativeAdView);

					ImageView nativeAdIcon = (ImageView) nativeAdView
							.findViewById(R.id.native_ad_icon);
					TextView nativeAdTitle = (TextView) nativeAdView
							.findViewById(R.id.native_ad_title);
					MediaView nativeAdMedia = (MediaView) nativeAdView
							.findViewById(R.id.native_ad_media);
					TextView nativeAdSocialContext = (TextView) nativeAdView
							.findViewById(R.id.native_ad_social_context);
					TextView nativeAdBody = (TextView) nativeAdView
							.findViewById(R.id.native_ad_body);
					Button nativeAdCallToAction = (Button) nativeAdView
							.findViewById(R.id.native_ad_call_to_action);

					// Setting the Text
					nativeAdTitle.setText(nativeAd.getAdTitle());
					nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
					nativeAdBody.setText(nativeAd.getAdBody());
					nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

					// Download and display the ad icon.
					NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
					nativeAdMedia.setNativeAd(nativeAd);
					// Found through the activity, so the lookup searches the whole layout,
					// including the ad_unit view just added.
					LinearLayout adChoicesLayout = (LinearLayout) findViewById(R.id.ad_choices_container);
					AdChoicesView adOptionsView = new AdChoicesView(MainActivity.this, nativeAd, true);
					adChoicesLayout.addView(adOptionsView);

					Log.e("native_ad_container", "native_ad_container");

					// Only the title and the call-to-action button are registered as clickable;
					// the other ad views are not in this list.
					List<View> clickableViews = new ArrayList<>();
					clickableViews.add(nativeAdTitle);
					clickableViews.add(nativeAdCallToAction);

					nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
					Log.e("native_ad_container", "native_ad_container");

				}
			});

			// Load the Native ad
			nativeAd.loadAd();
		} else {
			Log.e("banner_layout", "Visible");
			bannerLayout.setVisibility(View.VISIBLE);
			Log.e("nativeAdContainer", "GONE");
			nativeAdContainer.setVisibility(View.GONE);
		}

	}

}
