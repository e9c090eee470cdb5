package unnamed;

/**
 * One frame: the drawable shown in the grid and the full image shown when it is picked.
 */
public class FrameItem {

	private final int thumbResId;
	private final int imageResId;

	public FrameItem(int thumbResId, int imageResId) {
		this.thumbResId = thumbResId;
		this.imageResId = imageResId;
	}

	int getThumbResId() {
		return thumbResId;
	}

	public int getImageResId() {
		return imageResId;
	}
}
