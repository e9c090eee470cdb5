/*
 * Walks from the home screen to the grid of frames and on to the full-frame viewer, replaying each
 * started intent into an activity built by Robolectric. It checks which drawable the viewer shows
 * as it steps through the list.
 */
package galmerix.couplephotopose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {

	/**
	 * Clicking ivGallery must start Edit_Activity, and that intent is then used to build and set
	 * up the grid screen.
	 */
	private static Edit_Activity openFrameGrid() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.ivGallery).performClick();
		Intent start = shadowOf(home).getNextStartedActivity();
		assertEquals(Edit_Activity.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(Edit_Activity.class, start).setup().get();
	}

	/**
	 * Reads the viewer's image back as the drawable resource its bitmap was decoded from.
	 */
	private static int shownResId(Select_Image viewer) {
		ImageView image = viewer.findViewById(R.id.imgshow);
		return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void galleryOpensTheGridOfFramesAndBackClosesIt() {
		Edit_Activity grid = openFrameGrid();
		GridView frames = grid.findViewById(R.id.idgrid);
		assertEquals(25, frames.getAdapter().getCount());

		grid.findViewById(R.id.ed_back).performClick();
		assertTrue(grid.isFinishing());
	}

	@Test
	public void viewerShowsTheTappedFrameAndStepsWithinTheList() {
		Edit_Activity grid = openFrameGrid();
		GridView frames = grid.findViewById(R.id.idgrid);
		// List order isn't drawable order: position 0 is couple22, position 1 is couple12,
		// position 2 is couple13, and position 24, the last, is couple26.
		shadowOf(frames).performItemClick(1);
		Intent start = shadowOf(grid).getNextStartedActivity();
		Select_Image viewer = Robolectric.buildActivity(Select_Image.class, start).setup().get();
		assertEquals(R.drawable.couple12, shownResId(viewer));
		// The viewer's timed interstitial shows and is dismissed; the frame stays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(R.drawable.couple12, shownResId(viewer));

		viewer.findViewById(R.id.idnext).performClick();
		assertEquals(R.drawable.couple13, shownResId(viewer));
		viewer.findViewById(R.id.idprev).performClick();
		viewer.findViewById(R.id.idprev).performClick();
		assertEquals(R.drawable.couple22, shownResId(viewer));
		// Previous at position 0 only toasts and keeps the frame, and next at the last position
		// does the same.
		viewer.findViewById(R.id.idprev).performClick();
		assertEquals("Please Select From Next Frames", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.couple22, shownResId(viewer));

		shadowOf(frames).performItemClick(24);
		// This viewer is built from the first intent yet shows the frame at position 24, so what
		// it shows follows the last grid click, not that intent.
		viewer = Robolectric.buildActivity(Select_Image.class, start).setup().get();
		assertEquals(R.drawable.couple26, shownResId(viewer));
		viewer.findViewById(R.id.idnext).performClick();
		assertEquals("Please Select From Previous Frames", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.couple26, shownResId(viewer));

		// Leaving the viewer drops the timed interstitial; coming back posts it again.
		ActivityController<Select_Image> left = Robolectric.buildActivity(Select_Image.class, start)
				.setup().pause().stop();
		// Pausing and stopping removes the pending showAdTask from the handler, and starting and
		// resuming posts it again.
		assertFalse(left.get().handler.hasCallbacks(left.get().showAdTask));
		left.start().resume();
		assertTrue(left.get().handler.hasCallbacks(left.get().showAdTask));
	}
}
