/*
 * Tests the online lobby by opening several lobby screens in one Robolectric process and letting
 * them find and invite each other. openLobby writes the player's name under playerName in the
 * jPref preferences. It then builds the main menu and follows the intent the menu started into
 * Main2Activity. invite clicks the guest's row in the host's list and returns the newest dialog,
 * and acceptedGame chains both helpers and collects the game intents. The stored name is
 * overwritten by each call, so lobbies must be opened one after another, and every helper idles
 * the main looper so queued work has run before the asserts.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The lobby: two players, each opened from the main menu under their own name, invite each other. */
@RunWith(RobolectricTestRunner.class)
public class OnlineLobbyTest {

	/** Opens the lobby the way the main menu does for a player whose saved name is name. */
	static Main2Activity lobby(String name) {
		// Returns only the activity; callers that need to drive the lifecycle, as the third test
		// does, use openLobby and keep the controller.
		return openLobby(name).get();
	}

	static ActivityController<Main2Activity> openLobby(String name) {
		// commit() finishes the write before the menu is built on the next line, so the lobby
		// reached from it belongs to this name.
		RuntimeEnvironment.getApplication().getSharedPreferences("jPref", 0).edit().putString("playerName", name).commit();
		GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		// A null view is passed as a click handler would get one; the test relies on
		// startOnlineGame not reading it.
		menu.startOnlineGame(null);
		// getNextStartedActivity pops the intent the menu recorded, and building Main2Activity
		// from it mimics Android launching the lobby.
		ActivityController<Main2Activity> lobby = Robolectric.buildActivity(Main2Activity.class, shadowOf(menu).getNextStartedActivity()).setup();
		// Runs what the lobby queued on the main looper during setup, so playerLists is filled
		// before a caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return lobby;
	}

	/** The inviter taps the guest in its list; returns the guest's accept dialog. */
	static AlertDialog invite(Main2Activity host, String guestName) {
		// The guest's index in playerLists is used as its ListView row, which assumes the list
		// shows playerLists in the same order.
		int pos = host.playerLists.indexOf(guestName);
		((ListView) host.findViewById(R.id.listView)).performItemClick(null, pos, pos);
		// Checked before idling, so the toast must be shown synchronously by the click.
		assertEquals("Invitation sent to " + guestName, ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		// All lobbies share one process, so the latest dialog anywhere is the guest's accept
		// prompt raised by this invitation.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Invites and accepts; returns the started game intents by player name. */
	static Map<String, Intent> acceptedGame(String hostName, String guestName) {
		Main2Activity host = lobby(hostName);
		lobby(guestName);
		AlertDialog dialog = invite(host, guestName);
		assertEquals("Do you want to Accept Request from " + hostName + " ?",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets both lobbies react to the acceptance before the started intents are read.
		shadowOf(Looper.getMainLooper()).idle();
		Map<String, Intent> started = new HashMap<String, Intent>();
		// Robolectric keeps one queue of started activities for the whole app, so draining through
		// host also yields the guest's game intent; the loop stops at the first null.
		for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
			assertEquals(Main4Activity.class.getName(), i.getComponent().getClassName());
			// Keyed by the playerName extra; two intents with the same name would collapse into
			// one entry.
			started.put(i.getStringExtra("playerName"), i);
		}
		return started;
	}

	@Test
	public void acceptedInvitationStartsTheGameWithTheInviterAsHost() {
		Map<String, Intent> started = acceptedGame("lobHostA", "lobGuestA");
		// Two entries means one game screen per player with distinct names.
		assertEquals(2, started.size());
		for (Intent i : started.values()) {
			assertEquals("lobHostA", i.getStringExtra("host"));
			assertEquals("lobGuestA", i.getStringExtra("guest"));
		}
		// The host flag uses the exact strings "yes" and "No", capitalised differently.
		assertEquals("yes", started.get("lobHostA").getStringExtra("isHost"));
		assertEquals("No", started.get("lobGuestA").getStringExtra("isHost"));
	}

	@Test
	public void declinedInvitationPutsBothBackOnlineAndBackLeavesTheLobby() {
		Main2Activity host = lobby("lobHostD"), guest = lobby("lobGuestD");
		invite(host, "lobGuestD").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Declined Request", ShadowToast.getTextOfLatestToast());
		assertTrue(host.playerLists.contains("lobGuestD"));
		assertTrue(guest.playerLists.contains("lobHostD"));

		guest.onBackPressed();
		// The quit prompt is a framework android.app.AlertDialog, found through ShadowAlertDialog,
		// unlike the androidx dialog that invite returns.
		android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do You really want to quit online mode?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(GameMainActivity.class.getName(),
				shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
		// Confirming the quit removes the guest from the host's list as well.
		assertFalse(host.playerLists.contains("lobGuestD"));
		// A lobby opened afterwards still lists the host, so the decline left the host online.
		assertTrue(lobby("lobOtherD").playerLists.contains("lobHostD"));
	}

	@Test
	public void aLobbyLeftEarlierStartsNoSecondGameScreen() {
		// A first lobby under the same name is fully destroyed before the real one opens, so a
		// third game intent could only come from that destroyed lobby still reacting.
		openLobby("lobHostR").pause().stop().destroy();
		Main2Activity host = lobby("lobHostR");
		lobby("lobGuestR");
		invite(host, "lobGuestR").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Counts every started intent in the shared queue; 2 means the destroyed lobby started
		// nothing.
		int games = 0;
		while (shadowOf(host).getNextStartedActivity() != null) {
			games++;
		}
		assertEquals("one game screen for each player", 2, games);
	}
}
