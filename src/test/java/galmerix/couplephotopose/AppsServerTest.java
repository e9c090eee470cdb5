/*
 * Runs MainActivity, ApiClient and MoreAppsAdapter against a local apps server, started in a child
 * process once for the class, and checks both the screens and the requests the server logged. The
 * log grows across tests, so tests that count requests take a count first and compare against it.
 * The age of the app-list cache in PreferenceStore decides whether MainActivity fetches again.
 */
package galmerix.couplephotopose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.MoreAppsAdapter;
import unnamed.PreferenceStore;

/** Jobs that reach the apps server: the more-apps grid and the first-run send. */
@RunWith(RobolectricTestRunner.class)
public class AppsServerTest {

	/**
	 * Shared by all tests. emptyAnswerIsFetchedOnce swaps it for a server with other data and must
	 * put the default one back in its finally block.
	 */
	private static AppsServerProcess server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new AppsServerProcess();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	/**
	 * An icon counts only when the view holds an actual bitmap, so a cell whose icon is still
	 * loading or failed to load returns false.
	 */
	private static boolean hasIcon(View cell) {
		Drawable icon = ((ImageView) cell.findViewById(R.id.ivAppIcon)).getDrawable();
		return icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null;
	}

	private static String cellText(GridView grid, int position, int id) {
		View cell = grid.getAdapter().getView(position, null, grid);
		return ((TextView) cell.findViewById(id)).getText().toString();
	}

	@Test
	public void gridShowsTheServersAppsAndCachesThem() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		final GridView grid = activity.findViewById(R.id.grid_More_Apps);
		Waits.until(() -> grid.getAdapter() != null);

		String[] names = { "Photo Blender", "Garden Frames", "Text On Photo", "Beard Booth",
				"Night Sky Frames", "Collage Maker" };
		final ListAdapter adapter = grid.getAdapter();
		assertEquals(names.length, adapter.getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], cellText(grid, i, R.id.tvAppName));
		}
		// Each pass builds new cells, and a cell shows an icon only after its fetch has stored the
		// bitmap, so this loops until all six icons have arrived.
		Waits.until(() -> {
			for (int i = 0; i < names.length; i++) {
				if (!hasIcon(adapter.getView(i, null, grid))) {
					return false;
				}
			}
			return true;
		});
		// Each of the six icons, images/app1.png to images/app6.png, must have been requested from
		// the server.
		for (int i = 1; i <= names.length; i++) {
			final String icon = "GET /images/app" + i + ".png";
			Waits.until(() -> !server.requests(icon).isEmpty());
		}

		PreferenceStore store = PreferenceStore.getInstance(activity);
		// The cache holds the server's answer unchanged, as the same text as its data file.
		assertEquals(new String(Files.readAllBytes(Paths.get("stubs/apps-server/apps.json")), "UTF-8"),
				store.getString("splash1_json"));
		// The fetch time is stored in the dd-MM-yyyy HH:mm:ss form and must lie within a minute of
		// now.
		long saved = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
				.parse(store.getString("time_of_get_app_splash")).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - saved) < 60000);
		assertEquals("http://apps-server.example/more_apps", AppConstants.moreAppsLink);
		assertEquals("http://apps-server.example/privacy_policy.html", AppConstants.privacyPolicyLink);

		// Position 2 is Text On Photo, and its link must arrive as the started intent's data.
		shadowOf(grid).performItemClick(2);
		assertEquals(Uri.parse("market://details?id=example.textonphoto"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void cacheUnderSixHoursIsShownWithoutARequestAndOlderIsFetched() throws Exception {
		// A five-hour-old cache shows the list at once, with Collage Maker at position 5, and no
		// fetch follows within a second. A seven-hour-old cache triggers exactly one fetch and a
		// new timestamp.
		final String fetch = "GET /splash_6/" + AppConstants.appId;
		final int fetches = server.requests(fetch).size();
		MainActivityTest.cacheAppList(5);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GridView grid = activity.findViewById(R.id.grid_More_Apps);
		assertEquals("Collage Maker", cellText(grid, 5, R.id.tvAppName));
		Thread.sleep(1000);
		assertEquals(fetches, server.requests(fetch).size());

		MainActivityTest.cacheAppList(7);
		final PreferenceStore store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
		final String oldTime = store.getString("time_of_get_app_splash");
		Robolectric.setupActivity(MainActivity.class);
		Waits.until(() -> !store.getString("time_of_get_app_splash").equals(oldTime));
		Waits.until(() -> server.requests(fetch).size() == fetches + 1);
	}

	@Test
	public void cachedListOfFewerThanSixAppsIsShownWhole() throws Exception {
		MainActivityTest.cacheAppList(1);
		PreferenceStore store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
		JSONObject cached = new JSONObject(store.getString("splash1_json"));
		// Keeps only the first two entries of data, so the grid shows two cells, the second being
		// Garden Frames.
		cached.put("data", new JSONArray().put(cached.getJSONArray("data").get(0))
				.put(cached.getJSONArray("data").get(1)));
		store.putString("splash1_json", cached.toString());
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GridView grid = activity.findViewById(R.id.grid_More_Apps);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Garden Frames", cellText(grid, 1, R.id.tvAppName));
	}

	@Test
	public void emptyAnswerIsFetchedOnce() throws Exception {
		// An empty apps.json makes the server answer with an empty body. Within a second of the
		// first fetch, no second fetch may follow.
		Path data = Files.createTempDirectory("apps");
		Files.write(data.resolve("apps.json"), new byte[0]);
		server.stop();
		server = new AppsServerProcess(data.toString());
		final String fetch = "GET /splash_6/" + AppConstants.appId;
		try {
			Robolectric.setupActivity(MainActivity.class);
			Waits.until(() -> !server.requests(fetch).isEmpty());
			Thread.sleep(1000);
			assertEquals(1, server.requests(fetch).size());
		} finally {
			server.stop();
			server = new AppsServerProcess();
		}
	}

	@Test
	public void firstStartOnlineSendsOnceAndOfflineWaits() throws Exception {
		final int posts = server.requests("POST /abcd").size();
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("galmerix.couplephotopose", Context.MODE_PRIVATE);
		Robolectric.setupActivity(MainActivity.class);
		// On a first start while online, the gm preference becomes 1 and the package name is
		// posted to abcd.
		assertEquals("1", prefs.getString("gm", null));
		Waits.until(() -> server.requests("POST /abcd").size() > posts);
		assertEquals("POST /abcd package_name=galmerix.couplephotopose",
				server.requests("POST /abcd").get(posts));

		// A second start with gm already set posts nothing. The sleep and the looper idle give any
		// stray post time to arrive before the count is checked.
		Robolectric.setupActivity(MainActivity.class);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(posts + 1, server.requests("POST /abcd").size());

		// Clearing the preferences makes the next start a first start again. Offline, that start
		// stores gm as 0 and posts nothing.
		prefs.edit().clear().commit();
		MainActivityTest.goOffline();
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("0", prefs.getString("gm", null));
		Thread.sleep(1000);
		assertEquals(posts + 1, server.requests("POST /abcd").size());
	}

	@Test
	public void apiClientHandsOnlyA2xxAnswerToOnSuccess() {
		final String[] result = new String[1];
		ApiClient.ResponseCallback callback = new ApiClient.ResponseCallback() {
			@Override
			public void onSuccess(int statusCode, String response) {
				result[0] = "success " + statusCode;
			}

			@Override
			public void onFailure(int statusCode, String errorResponse) {
				result[0] = "failure " + statusCode + " " + errorResponse;
			}
		};
		// The path is appended to AppConstants.serverUrl. A 404 hands its code and the server's
		// body to onFailure, while the 200 from the POST to sent reaches onSuccess.
		ApiClient.request("", "no_such_path", false, callback);
		assertEquals("failure 404 not found", result[0]);
		ApiClient.request("x=1", "sent", true, callback);
		assertEquals("success 200", result[0]);
	}

	@Test
	public void iconThatCannotBeFetchedLeavesItsCellWithoutOne() throws Exception {
		String images = AppConstants.serverUrl + "images/";
		final MoreAppsAdapter adapter = new MoreAppsAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<String>(Arrays.asList("market://a", "market://b")),
				new ArrayList<String>(Arrays.asList(images + "missing.png", images + "app1.png")),
				new ArrayList<String>(Arrays.asList("Missing", "Found")));
		adapter.getView(0, null, null);
		Waits.until(() -> hasIcon(adapter.getView(1, null, null))
				&& !server.requests("GET /images/missing.png").isEmpty());
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		View missing = adapter.getView(0, null, null);
		assertFalse(hasIcon(missing));
		assertEquals("Missing", ((TextView) missing.findViewById(R.id.tvAppName)).getText().toString());
	}
}
