package galmerix.couplephotopose;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine: Robolectric stands in for the device and launches MainActivity
 * against the apps-server stand-in, then this prints what the home screen shows. Not part of the
 * test run; start it with: mvn -q test -Dtest=HomeScreenLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenLauncher {

	@Test
	public void launch() throws Exception {
		AppsServerProcess server = new AppsServerProcess();
		try {
			MainActivity activity = Robolectric.setupActivity(MainActivity.class);
			final GridView grid = activity.findViewById(R.id.grid_More_Apps);
			Waits.until(() -> grid.getAdapter() != null);

			StringBuilder screen = new StringBuilder("\n== Home screen ==\n");
			LinearLayout ad = activity.findViewById(R.id.native_ad_container);
			if (activity.findViewById(R.id.banner_layout).getVisibility() == View.VISIBLE) {
				screen.append("Banner\n");
			} else if (ad.getVisibility() == View.VISIBLE) {
				TextView title = ad.findViewById(R.id.native_ad_title);
				screen.append("Native ad: ").append(title.getText()).append('\n');
			}
			screen.append("More apps:\n");
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				View cell = grid.getAdapter().getView(i, null, grid);
				screen.append("  ").append(((TextView) cell.findViewById(R.id.tvAppName)).getText())
						.append('\n');
			}
			System.out.println(screen);
		} finally {
			server.stop();
		}
	}
}
