/*
 * Starts the app the way a launcher does. The test resolves the manifest's MAIN/LAUNCHER activity,
 * builds it and expects the SplashActivity. It then waits up to 50 polls of 100 ms, 5 seconds in
 * all, for the splash to start the main menu and finish. Finally it builds the menu from that same
 * intent.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way Android does: from the manifest's launcher intent to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenMainMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// resolveActivity gives null when no launcher activity is declared for the package, which
		// the next line rejects.
		ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
		assertNotNull(info);
		launch.setClassName(context, info.activityInfo.name);
		Activity splash = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		assertTrue(splash instanceof SplashActivity);

		Intent next = null;
		// Polls with real sleeps, so the splash's delay is waited out in wall-clock time, stopping
		// as soon as an intent appears.
		for (int waited = 0; next == null && waited < 50; waited++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash opens the main menu after its second", next);
		assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class, next).setup().get();
		// The content view being shown confirms the menu finished setup from the splash's intent.
		assertTrue(menu.findViewById(android.R.id.content).isShown());
	}
}
