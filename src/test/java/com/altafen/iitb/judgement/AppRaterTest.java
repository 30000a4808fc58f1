/*
 * Drives the main menu's rating prompt under Robolectric by writing the rater's launch count and
 * first-launch time into the amapprater preferences, launching the menu again, and checking
 * whether a dialog shows and what its three buttons do. Each test first launches once so the app
 * records its own first-launch time, then shifts that time back, which keeps the comparison on the
 * app's clock rather than the test's.
 */
package com.altafen.iitb.judgement;

import static com.altafen.iitb.judgement.MenuScreensTest.click;
import static com.altafen.iitb.judgement.MenuScreensTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rating prompt the main menu raises after 15 launches and 7 days. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/**
	 * One week in milliseconds, 7 × 24 × 60 × 60 × 1000 = 604,800,000, the amount each test moves
	 * date_firstlaunch back by.
	 */
	private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

	/** The app's own clock: the time the first launch records. */
	private static long firstLaunchNow() {
		launch();
		// Reads back the time the launch just stored; the 0 default would only appear if the
		// launch stored nothing.
		return prefs("amapprater").getLong("date_firstlaunch", 0);
	}

	private static GameMainActivity launch() {
		return Robolectric.buildActivity(GameMainActivity.class).setup().get();
	}

	/** Sets the rater's stored state, then launches the main menu once more. */
	private static GameMainActivity launchAfter(long launches, long firstLaunch) {
		// commit writes synchronously, so the launch that follows reads these values; that launch
		// adds one to launch_count, so passing 14 makes it the fifteenth.
		prefs("amapprater").edit().putLong("launch_count", launches)
				.putLong("date_firstlaunch", firstLaunch).commit();
		return launch();
	}

	private static Dialog prompt() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog can return a dialog that was already dismissed; counting only a showing
		// one lets null mean no prompt on this launch.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void fourteenthLaunchAfterAWeekDoesNotPrompt() {
		// Thirteen stored plus this launch makes 14, one short of the 15 the prompt needs, even
		// with the full week gone.
		launchAfter(13, firstLaunchNow() - WEEK);
		assertNull(prompt());
		assertEquals(14, prefs("amapprater").getLong("launch_count", 0));
	}

	@Test
	public void fifteenthLaunchJustUnderAWeekDoesNotPrompt() {
		// A minute short of the week: the app reads the running clock.
		launchAfter(14, firstLaunchNow() - WEEK + 60 * 1000);
		assertNull(prompt());
	}

	@Test
	public void fifteenthLaunchAtAWeekPromptsAndRateOpensStorePage() {
		GameMainActivity menu = launchAfter(14, firstLaunchNow() - WEEK);
		Dialog dialog = prompt();
		assertEquals("Rate Judgement", shadowOf(dialog).getTitle().toString());
		click(dialog.getWindow().getDecorView(), "Rate Judgement");
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void remindMeLaterOnlyCloses() {
		GameMainActivity menu = launchAfter(14, firstLaunchNow() - WEEK);
		Dialog dialog = prompt();
		click(dialog.getWindow().getDecorView(), "Remind me later");
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(prefs("amapprater").getBoolean("dontshowagain", false));
		launch();
		assertNotNull("the prompt comes back on the next launch", prompt());
		// A different dialog object shows the next launch raised a new prompt rather than the
		// dismissed one being found again.
		assertNotSame(dialog, prompt());
	}

	@Test
	public void noThanksStopsCountingForGood() {
		launchAfter(14, firstLaunchNow() - WEEK);
		Dialog dialog = prompt();
		click(dialog.getWindow().getDecorView(), "No, thanks");
		assertFalse(dialog.isShowing());
		assertTrue(prefs("amapprater").getBoolean("dontshowagain", false));
		launch();
		assertEquals(15, prefs("amapprater").getLong("launch_count", 0));
		// The launch after No, thanks left launch_count at 15 instead of 16 and raised no new
		// dialog, so the latest one is still the refused prompt.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}
}
