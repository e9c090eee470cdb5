package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import galmerix.couplephotopose.R;

/**
 * Grid adapter of the apps from the apps server: one cell per app with its name and its icon. Each
 * icon is fetched once, off the main thread, and set when it arrives; one that can't be fetched
 * leaves its cell without an icon.
 */
public class MoreAppsAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<String> links;
	private final ArrayList<String> icons;
	private final ArrayList<String> names;
	private final HashMap<String, Bitmap> fetchedIcons = new HashMap<String, Bitmap>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public MoreAppsAdapter(Context context, ArrayList<String> links,
			ArrayList<String> icons, ArrayList<String> names) {
		this.context = context;
		this.links = links;
		this.icons = icons;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return links.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = LayoutInflater.from(context).inflate(R.layout.more_apps_item, parent, false);
		}
		((TextView) cell.findViewById(R.id.tvAppName)).setText(names.get(position));
		String iconUrl = icons.get(position);
		((ImageView) cell.findViewById(R.id.ivAppIcon)).setImageBitmap(fetchedIcons.get(iconUrl));
		if (!fetchedIcons.containsKey(iconUrl)) {
			fetchedIcons.put(iconUrl, null);
			fetchIcon(iconUrl);
		}
		return cell;
	}

	private void fetchIcon(final String iconUrl) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(iconUrl).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap icon = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						fetchedIcons.put(iconUrl, icon);
						// The grid binds its cells again, now with the icon.
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}
}
