/*
 * Robolectric tests for BrivalioChannelActivity: launching it from the manifest, running it hosted
 * inside another Activity, turning activity results into toasts, mapping channel ids, and the
 * notification call. Some tests drive the full lifecycle; others create the activity with new and
 * call methods directly.
 */
package brivalio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrivalioChannelActivityTest {

	/**
	 * setup() runs the create, start and resume steps, so the returned activity is live before
	 * results are delivered to it.
	 */
	private BrivalioChannelActivity launch() {
		return Robolectric.buildActivity(BrivalioChannelActivity.class).setup().get();
	}

	@Test
	public void launchesFromTheManifest() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, BrivalioChannelActivity.class);
		assertNotNull(intent.resolveActivityInfo(app.getPackageManager(), 0));
		assertFalse(Robolectric.buildActivity(BrivalioChannelActivity.class, intent).setup().get().isFinishing());
	}

	@Test
	public void hostActivityShowsLayoutTest() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The channel is built with new rather than by Robolectric, so it only draws anything
		// through the host given to setActivity.
		BrivalioChannelActivity channel = new BrivalioChannelActivity();
		channel.setActivity(host);
		Bundle state = new Bundle();
		state.putBoolean("KEY_START_FROM_OTHER_ACTIVITY", true);
		// With this key set in the bundle, the test expects the layout to go into the host's
		// content view, so the host's first content child must be a vertical LinearLayout.
		channel.onCreate(state);
		ViewGroup content = host.findViewById(android.R.id.content);
		LinearLayout shown = (LinearLayout) content.getChildAt(0);
		assertEquals(LinearLayout.VERTICAL, shown.getOrientation());
	}

	@Test
	public void okResultShowsCodeAndUserid() {
		BrivalioChannelActivity activity = launch();
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		// A null Intent and one without extras must both show no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		Intent data = new Intent().putExtra("code", 5).putExtra("userid", "bob");
		activity.onActivityResult(1, Activity.RESULT_OK, data);
		// The code extra 5 and userid "bob" are expected to be joined with a colon, giving
		// "5:bob".
		assertEquals("5:bob", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledResultShowsNothing() {
		launch().onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mapsChannelIds() {
		BrivalioChannelActivity activity = new BrivalioChannelActivity();
		// The expected mappings are fixed values: "7" gives "999" and "1" gives "997".
		assertEquals("999", activity.getChanleId("7"));
		assertEquals("997", activity.getChanleId("1"));
	}

	/**
	 * Non-numeric input must fail with NumberFormatException rather than return a value.
	 */
	@Test(expected = NumberFormatException.class)
	public void nonNumericChannelIdThrows() {
		new BrivalioChannelActivity().getChanleId("seven");
	}

	@Test
	public void notificationServiceReturnsTrue() {
		assertTrue(new BrivalioChannelActivity().startNotificationService(1L, 2, 3));
	}
}
