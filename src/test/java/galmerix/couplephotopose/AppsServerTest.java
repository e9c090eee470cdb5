package galmerix.couplephotopose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConstants;
import unnamed.PreferenceStore;

/** Jobs that reach the apps server: the more-apps grid and the first-run send. */
@RunWith(RobolectricTestRunner.class)
public class AppsServerTest {

	private static AppsServerProcess server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new AppsServerProcess();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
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
		ListAdapter adapter = grid.getAdapter();
		assertEquals(names.length, adapter.getCount());
		final View[] cells = new View[names.length];
		for (int i = 0; i < names.length; i++) {
			cells[i] = adapter.getView(i, null, grid);
			assertEquals(names[i], ((TextView) cells[i].findViewById(R.id.tvAppName)).getText().toString());
		}
		Waits.until(() -> {
			for (View cell : cells) {
				if (((ImageView) cell.findViewById(R.id.ivAppIcon)).getDrawable() == null) {
					return false;
				}
			}
			return true;
		});
		for (int i = 1; i <= names.length; i++) {
			final String icon = "GET /images/app" + i + ".png";
			Waits.until(() -> !server.requests(icon).isEmpty());
		}

		PreferenceStore store = PreferenceStore.getInstance(activity);
		assertEquals(new String(Files.readAllBytes(Paths.get("stubs/apps-server/apps.json")), "UTF-8"),
				store.getString("splash1_json"));
		long saved = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
				.parse(store.getString("time_of_get_app_splash")).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - saved) < 60000);
		assertEquals("http://apps-server.example/more_apps", AppConstants.moreAppsLink);
		assertEquals("http://apps-server.example/privacy_policy.html", AppConstants.privacyPolicyLink);

		shadowOf(grid).performItemClick(2);
		assertEquals(Uri.parse("market://details?id=example.textonphoto"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void cacheUnderSixHoursIsShownWithoutARequestAndOlderIsFetched() throws Exception {
		final int fetches = server.requests("GET /splash_6/" + AppConstants.appId).size();
		MainActivityTest.cacheAppList(5);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GridView grid = activity.findViewById(R.id.grid_More_Apps);
		assertEquals("Collage Maker", cellText(grid, 5, R.id.tvAppName));
		Thread.sleep(1000);
		assertEquals(fetches, server.requests("GET /splash_6/").size());

		MainActivityTest.cacheAppList(7);
		final PreferenceStore store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
		final String oldTime = store.getString("time_of_get_app_splash");
		Robolectric.setupActivity(MainActivity.class);
		Waits.until(() -> !store.getString("time_of_get_app_splash").equals(oldTime));
		Waits.until(() -> server.requests("GET /splash_6/").size() == fetches + 1);
	}

	@Test
	public void firstStartOnlineSendsOnceAndOfflineWaits() throws Exception {
		final int posts = server.requests("POST /abcd").size();
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("galmerix.couplephotopose", Context.MODE_PRIVATE);
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("1", prefs.getString("gm", null));
		Waits.until(() -> server.requests("POST /abcd").size() > posts);
		assertEquals("POST /abcd package_name=galmerix.couplephotopose",
				server.requests("POST /abcd").get(posts));

		Robolectric.setupActivity(MainActivity.class);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(posts + 1, server.requests("POST /abcd").size());

		prefs.edit().clear().commit();
		MainActivityTest.goOffline();
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("0", prefs.getString("gm", null));
		Thread.sleep(1000);
		assertEquals(posts + 1, server.requests("POST /abcd").size());
	}
}
