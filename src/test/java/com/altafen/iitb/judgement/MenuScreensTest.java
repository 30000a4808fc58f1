/*
 * Tests the main menu, the settings screen and every screen's options menu under Robolectric, and
 * supplies helpers the other tests import: prefs opens a named private SharedPreferences file of
 * the app, click finds a view by its shown text and presses it, and content returns an activity's
 * content root. Tests store preferences before building an activity, then read the intents it
 * starts, the toasts it shows and the values it writes back.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu, its rules dialog, the settings screen and the screens' options menus. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	static SharedPreferences prefs(String name) {
		// Opening the file by the same name the app uses gives the test the values the activity
		// reads at start and writes back.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Clicks the view under root that shows the given text, as a user would. */
	static void click(View root, String text) {
		View view = find(root, text);
		assertNotNull("no view shows " + text, view);
		// performClick returns true only when a click listener ran, so a label with no handler
		// fails here; idling the looper then runs any work the click posted.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View view, String text) {
		// contentEquals compares characters, so styled text or any other CharSequence still
		// matches the plain string.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			// The search is depth-first with children in order, so when two views show the same
			// text the one earlier in the layout is clicked.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static View content(Activity activity) {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	public void mainMenuStoresDefaultLevelCountsLaunchAndOpensItsScreens() {
		// A stored name lets Start and Online pass it on as the name extra.
		prefs("jPref").edit().putString("playerName", "RAJ4821").commit();
		GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		assertEquals("Beginner", prefs("jPref").getString("levelPref", null));
		// The menu's first launch stores Beginner as the default level and counts one launch in
		// the rating preferences.
		assertEquals(1, prefs("amapprater").getLong("launch_count", 0));

		click(content(menu), "Start");
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("RAJ4821", game.getStringExtra("name"));

		click(content(menu), "Settings");
		assertEquals(SettingActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		click(content(menu), "Online");
		Intent online = shadowOf(menu).getNextStartedActivity();
		assertEquals(Main2Activity.class.getName(), online.getComponent().getClassName());
		assertEquals("RAJ4821", online.getStringExtra("name"));
	}

	@Test
	public void onlineWithoutStoredNameAsksForItInSettings() {
		GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		click(content(menu), "Online");
		assertEquals("Please Enter Your Name", ShadowToast.getTextOfLatestToast());
		assertEquals(SettingActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rulesShowFullScreenDialogWithRulesText() {
		GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		click(content(menu), "Rules");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView rule = dialog.findViewById(R.id.tv_rule);
		assertTrue(rule.getText().toString().contains("Total number of round is 10."));
	}

	@Test
	public void settingsSpinnersStartAtStoredChoiceAndStoreNewOne() {
		prefs("jPref").edit().putString("levelPref", "Expert").putString("speedPref", "Fast").commit();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Spinner level = setting.findViewById(R.id.spinner1);
		Spinner speed = setting.findViewById(R.id.sp_speed);
		// The level spinner offers two choices with Beginner first; stored Expert and Fast select
		// position 1 in each spinner.
		assertEquals(2, level.getCount());
		assertEquals("Beginner", level.getItemAtPosition(0));
		assertEquals("Normal", speed.getItemAtPosition(0));
		assertEquals(1, level.getSelectedItemPosition());
		assertEquals(1, speed.getSelectedItemPosition());

		level.setSelection(0);
		speed.setSelection(0);
		// Spinner selection callbacks are posted, so the looper must run before the preferences
		// show the new choice.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Beginner", prefs("jPref").getString("levelPref", null));
		assertEquals("Normal", prefs("jPref").getString("speedPref", null));
	}

	@Test
	public void unknownStoredLevelAndSpeedFallBackToFirst() {
		// Stored values that match no spinner entry fall back to position 0.
		prefs("jPref").edit().putString("levelPref", "Master").putString("speedPref", "Slow").commit();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(0, ((Spinner) setting.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertEquals(0, ((Spinner) setting.findViewById(R.id.sp_speed)).getSelectedItemPosition());
	}

	@Test
	public void saveMeStoresUpperCasedNumberedNameAndReturnsToMenu() {
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((EditText) setting.findViewById(R.id.et_playerName)).setText("raj");
		click(content(setting), "Save");
		// Saving uppercases the name and appends a number of one to four digits, so raj becomes
		// RAJ followed by digits.
		assertTrue(prefs("jPref").getString("playerName", "").matches("RAJ\\d{1,4}"));
		Intent back = shadowOf(setting).getNextStartedActivity();
		assertEquals(GameMainActivity.class.getName(), back.getComponent().getClassName());
		// Only the CLEAR_TOP bit is checked, so other flags on the intent are allowed.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void saveMeWithUnchangedOrEmptyNameKeepsStoredOne() {
		prefs("jPref").edit().putString("playerName", "OLD12").commit();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		EditText name = setting.findViewById(R.id.et_playerName);
		assertEquals("OLD12", name.getText().toString());
		click(content(setting), "Save");
		// An unchanged name is saved as it stands, without a second number appended.
		assertEquals("no second number", "OLD12", prefs("jPref").getString("playerName", null));
		name.setText("");
		click(content(setting), "Save");
		// An empty field also keeps the stored name, and Save still returns to the menu.
		assertEquals("OLD12", prefs("jPref").getString("playerName", null));
		assertEquals(GameMainActivity.class.getName(),
				shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void everyScreensOptionsMenuHoldsItsSettingsItem() {
		Class<?>[] screens = {GameActivity.class, Main4Activity.class, GameMainActivity.class,
				MainActivity.class, ResultActivity.class, SettingActivity.class, SplashActivity.class};
		for (Class<?> screen : screens) {
			// Built but not created: onCreateOptionsMenu needs only the attached activity.
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).get();
			// RoboMenu is a standalone Menu, so the inflated items can be looked up by id without
			// an action bar.
			RoboMenu menu = new RoboMenu(activity);
			assertTrue(activity.onCreateOptionsMenu(menu));
			// The screen's class name labels the failure, naming the screen whose menu lacks the
			// item.
			assertNotNull(screen.getSimpleName(), menu.findItem(R.id.action_settings));
			assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		}
	}
}
