/*
 * Binds a list of FrameItem objects to a grid, with one ImageView per frame showing its thumbnail
 * drawable. A position serves both as the index into the list and as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import galmerix.couplephotopose.R;

/**
 * Grid adapter of the frames: one cell per frame, showing its thumbnail.
 */
public class FrameAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<FrameItem> frames;

	public FrameAdapter(Context context, ArrayList<FrameItem> frames) {
		this.context = context;
		this.frames = frames;
	}

	@Override
	public int getCount() {
		return frames.size();
	}

	@Override
	public Object getItem(int position) {
		return frames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as is and only its image is replaced, so the root of the
		// frame_item layout must be an ImageView.
		ImageView cell = (ImageView) convertView;
		if (cell == null) {
			cell = (ImageView) LayoutInflater.from(context).inflate(R.layout.frame_item,
					parent, false);
		}
		cell.setImageResource(frames.get(position).getThumbResId());
		return cell;
	}
}
