/*
 * Shows the apps held in the static lists as a grid and opens the tapped app's link. onCreate
 * hands appLinks, appIcons and appNames to a MoreAppsAdapter, and the click listener turns the
 * link at the tapped position into an ACTION_VIEW intent.
 */
package galmerix.couplephotopose;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.MoreAppsAdapter;

/**
 * Exit screen: shows the apps that MainActivity read from the apps server. Back closes it, and
 * with it the app, since MainActivity finished when it opened this screen.
 */
public class BackActivity extends BaseActivity {

	/**
	 * These lists are static, so they must be filled before this screen is created; the adapter
	 * keeps references to them rather than copies. The three app lists must stay in step by index,
	 * because the grid's count comes from appNames and a tap reads appLinks at the same position.
	 */
	public static ArrayList<String> appIcons = new ArrayList<String>();
	public static ArrayList<String> appNames = new ArrayList<String>();
	public static ArrayList<String> appLinks = new ArrayList<String>();
	public static ArrayList<String> extraIcons = new ArrayList<String>();
	public static ArrayList<String> extraNames = new ArrayList<String>();
	public static ArrayList<String> extraLinks = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_back);

		GridView grid = (GridView) findViewById(R.id.grid_Back_Apps);
		grid.setAdapter(new MoreAppsAdapter(this, appLinks, appIcons, appNames));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLinks.get(pos)));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(BackActivity.this, "You don't have Google Play installed",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
