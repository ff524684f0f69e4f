/*
 * Robolectric tests for ManuActivity's preference screen: each test calls open(), which builds and
 * starts a fresh activity, stores it in the field and returns the key_Shutter list preference, so
 * a second open() checks what survives a rebuild.
 */
package net.dalrador.cosmemirror;

import static org.junit.Assert.assertEquals;

import android.media.AudioManager;
import android.preference.ListPreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ManuActivityTest {

	private ManuActivity activity;

	private ListPreference open() {
		activity = Robolectric.buildActivity(ManuActivity.class).setup().get();
		return (ListPreference) activity.findPreference("key_Shutter");
	}

	@Test
	public void opens() {
		assertEquals("Shutter sound[Loud]", open().getSummary());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		assertEquals(ManuActivity.class.getName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
	}

	@Test
	public void chooses() {
		ListPreference shutter = open();
		// Position 0 of the activity's list opens the shutter dialog, and idling the main looper
		// lets it show before the latest dialog is read.
		activity.getListView().performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
		ShadowLooper.idleMainLooper();
		assertEquals("Shutter sound[Silent]", shutter.getSummary());
		// A rebuilt activity still shows Silent, so the choice was stored and not just held in the
		// old preference.
		assertEquals("Shutter sound[Silent]", open().getSummary());
	}

	@Test
	public void showsValueOutsideRangeRawThenKeepsXmlSummary() {
		ListPreference shutter = open();
		// The value 9 matches no entry, so the summary shows it raw, while a rebuilt activity
		// shows the default text instead.
		shutter.setValue("9");
		assertEquals("9", shutter.getSummary());
		assertEquals("Choose the shutter sound", open().getSummary());
	}
}
