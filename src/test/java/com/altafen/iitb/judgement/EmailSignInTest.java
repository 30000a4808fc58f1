/*
 * Exercises the settings screen's email-link sign-in under Robolectric: a helper starts
 * SettingActivity with an optional opening intent, types an address and presses Send Link, then
 * each test reads the toast and the pending address kept under key_pending_email in jPref. It
 * covers an empty address, a sign-in on a screen opened by a link, and a sign-in without one; both
 * sign-in outcomes clear the pending address and the email field.
 */
package com.altafen.iitb.judgement;

import static com.altafen.iitb.judgement.MenuScreensTest.click;
import static com.altafen.iitb.judgement.MenuScreensTest.content;
import static com.altafen.iitb.judgement.MenuScreensTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's email sign-in link: sending it and signing in with it. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {

	private static SettingActivity sendLink(Intent intent, String email) {
		// A null intent builds the activity as a plain launch, with no link for Sign In to use.
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		((EditText) setting.findViewById(R.id.et_email)).setText(email);
		click(content(setting), "Send Link");
		return setting;
	}

	@Test
	public void emptyAddressAsksForOne() {
		sendLink(null, "");
		assertEquals("Enter Email Address!", ShadowToast.getTextOfLatestToast());
		// Nothing is stored for an empty address, so no sign-in is left pending.
		assertFalse(prefs("jPref").contains("key_pending_email"));
	}

	@Test
	public void linkFromOpeningIntentSignsIn() {
		// The intent the sign-in link opens, matching the manifest's filter for SettingActivity.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://judgement.example/settings"));
		// Resolving the link through the package manager shows the manifest routes it to
		// SettingActivity, so the intent used below is one a real tap on the link could deliver.
		assertEquals(SettingActivity.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		SettingActivity setting = sendLink(link, "ann@mail.example");
		assertEquals("Email Sent", ShadowToast.getTextOfLatestToast());
		assertEquals("ann@mail.example", prefs("jPref").getString("key_pending_email", null));

		click(content(setting), "Sign In");
		assertEquals("Successfully signed in with email link!", ShadowToast.getTextOfLatestToast());
		// A successful sign-in removes the pending address and empties the field, the same
		// clean-up the failing case below also gets.
		assertNull(prefs("jPref").getString("key_pending_email", null));
		assertEquals("", ((EditText) setting.findViewById(R.id.et_email)).getText().toString());
	}

	@Test
	public void signInWithoutLinkFailsAndStillClears() {
		SettingActivity setting = sendLink(null, "bob@mail.example");
		assertEquals("bob@mail.example", prefs("jPref").getString("key_pending_email", null));

		click(content(setting), "Sign In");
		assertEquals("Error signing in with email link", ShadowToast.getTextOfLatestToast());
		assertNull(prefs("jPref").getString("key_pending_email", null));
		assertEquals("", ((EditText) setting.findViewById(R.id.et_email)).getText().toString());
	}
}
