/*
 * Drives MainActivity's home screen, menu, back handling and push-registration broadcast under
 * Robolectric, switching network state and preference contents to select each branch. goOffline
 * and cacheAppList are also used by AppsServerTest, so the cache keys and time format here must
 * match the ones MainActivity stores.
 */
package galmerix.couplephotopose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * With no active network, MainActivity takes the offline branch: it shows a banner instead of
	 * the native ad, and toasts instead of opening links.
	 */
	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Application.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Caches the apps server's own data file as fetched hoursAgo hours ago. */
	static void cacheAppList(int hoursAgo) throws Exception {
		PreferenceStore store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
		store.putString("splash1_json",
				new String(Files.readAllBytes(Paths.get("stubs/apps-server/apps.json")), "UTF-8"));
		// The age is subtracted in milliseconds as a long, so 7 hours lands 25,200,000 ms before
		// now. It is written in the same dd-MM-yyyy HH:mm:ss form as the stored fetch time.
		store.putString("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
				.format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L)));
	}

	/**
	 * Each call takes the next intent from the activity's queue of started ones, so a second call
	 * after a single start returns null.
	 */
	private static Intent nextStarted(MainActivity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void onlineShowsNativeAdAndHidesBanner() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		LinearLayout container = activity.findViewById(R.id.native_ad_container);
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.banner_layout).getVisibility());
		TextView title = container.findViewById(R.id.native_ad_title);
		assertEquals("Sample Ad", title.getText().toString());
		TextView action = container.findViewById(R.id.native_ad_call_to_action);
		assertEquals("Install", action.getText().toString());
		// Running the queued main-thread work lets layout happen, after which the grid and the ad
		// title must both have nonzero height.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.findViewById(R.id.grid_More_Apps).getHeight() > 0);
		assertTrue(title.getHeight() > 0);
	}

	@Test
	public void offlineShowsBannerAndHidesNativeAd() {
		goOffline();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
	}

	@Test
	public void seeMoreAppsOpensTheLinkOnlineAndToastsOffline() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.seemoreapp).performClick();
		Intent view = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The link is AppConstants.moreAppsLink at the time of the click, whether that is the
		// default or a link read from the server.
		assertEquals(Uri.parse(AppConstants.moreAppsLink), view.getData());

		goOffline();
		// Offline, the menu's more item starts nothing and shows a toast instead.
		shadowOf(activity).clickMenuItem(R.id.more);
		assertNull(nextStarted(activity));
		assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareAsksForStorageThenSendsTheBanner() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(activity).clickMenuItem(R.id.share);
		// The first share only asks for read access, with request code 3, and the one intent
		// started is the platform's permission dialog.
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(3, request.requestCode);
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		// Only the platform's permission dialog starts; nothing is shared yet.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(activity).getAction());
		assertNull(nextStarted(activity));

		shadowOf(RuntimeEnvironment.getApplication())
				.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		shadowOf(activity).clickMenuItem(R.id.share);
		Intent chooser = nextStarted(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(AppConstants.appName + " Created By :" + AppConstants.appLink,
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Without write access the media store can't take the image; the text is shared alone.
		long nextId = ContentUris.parseId((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)) + 1;
		shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
				ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, nextId), () -> {
					throw new SecurityException("no write access");
				});
		shadowOf(activity).clickMenuItem(R.id.share);
		send = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(AppConstants.appName + " Created By :" + AppConstants.appLink,
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rateOpensTheAppLinkInANewTask() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(activity).clickMenuItem(R.id.rate);
		Intent rate = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=galmerix.couplephotopose"), rate.getData());
		// Masks the flags so that both must be set, while any other flags are ignored.
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(flags, rate.getFlags() & flags);
	}

	@Test
	public void privacyPolicyLoadsInWebviewAndHandsOtherSchemesOn() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(activity).clickMenuItem(R.id.privacy_policy);
		Intent start = nextStarted(activity);
		// The privacy item starts WebviewActivity, which loads AppConstants.privacyPolicyLink.
		assertEquals(WebviewActivity.class.getName(), start.getComponent().getClassName());

		WebviewActivity webview = Robolectric.buildActivity(WebviewActivity.class, start).setup().get();
		WebView view = webview.findViewById(R.id.wvPrivacyPolicy);
		assertEquals(AppConstants.privacyPolicyLink, shadowOf(view).getLastLoadedUrl());
		// The WebView client hands a mailto link to an ACTION_VIEW intent and returns true. An
		// http link returns false, stays in the WebView and starts nothing.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:a@b.example"));
		Intent mail = shadowOf(webview).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals(Uri.parse("mailto:a@b.example"), mail.getData());
		assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://x.example/p"));
		assertNull(shadowOf(webview).getNextStartedActivity());

		goOffline();
		shadowOf(activity).clickMenuItem(R.id.privacy_policy);
		assertNull(nextStarted(activity));
		assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backWithoutAppDataNeedsASecondPressWithinTwoSeconds() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// 2001 ms is just past the two-second window, so the next press counts as a first press
		// again and only toasts. The press right after it finishes the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithAppDataOpensBackActivityWithTheApps() throws Exception {
		// With a cached list, back starts BackActivity and finishes MainActivity at once. The exit
		// grid shows all six apps, and item 1 opens the Garden Frames link.
		cacheAppList(1);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		Intent back = nextStarted(activity);
		assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(activity.isFinishing());

		BackActivity exit = Robolectric.buildActivity(BackActivity.class, back).setup().get();
		GridView grid = exit.findViewById(R.id.grid_Back_Apps);
		assertEquals(6, grid.getAdapter().getCount());
		shadowOf(grid).performItemClick(1);
		assertEquals(Uri.parse("market://details?id=example.gardenframes"),
				shadowOf(exit).getNextStartedActivity().getData());
	}

	@Test
	public void registrationBroadcastSetsTheTokenOrToastsError() {
		Application app = RuntimeEnvironment.getApplication();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Without sentTokenToServer in the default preferences, the broadcast only toasts error.
		// The idle call runs the receiver on the main looper.
		app.sendBroadcast(new Intent("registrationComplete"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("error", ShadowToast.getTextOfLatestToast());

		// With the flag set to true, the next broadcast copies device_token into
		// AppConstants.deviceToken.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("sentTokenToServer", true).putString("device_token", "token-42").commit();
		app.sendBroadcast(new Intent("registrationComplete"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("token-42", AppConstants.deviceToken);
	}
}
