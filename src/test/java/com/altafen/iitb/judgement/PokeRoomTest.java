/*
 * Tests the poke room, where two Main3Activity screens share one room in the same process and pass
 * a turn back and forth. room stores the player's name in jPref, opens Main3Activity with a
 * roomName extra, idles the looper and returns the poke button. The host is the player whose name
 * equals the room name. An enabled button marks the side whose turn it is, and each poke disables
 * the sender's button, enables the other's and shows a "Poked" toast.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The poke room: its host (the player the room is named after) and a guest poke each other. */
@RunWith(RobolectricTestRunner.class)
public class PokeRoomTest {

	static Button room(String playerName, String roomName) {
		RuntimeEnvironment.getApplication().getSharedPreferences("jPref", 0).edit().putString("playerName", playerName).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main3Activity.class).putExtra("roomName", roomName);
		// The room is opened from an explicit intent, not through the main menu.
		Button poke = Robolectric.buildActivity(Main3Activity.class, intent).setup().get().findViewById(R.id.button3);
		shadowOf(Looper.getMainLooper()).idle();
		return poke;
	}

	@Test
	public void hostAndGuestPokeEachOther() {
		Button host = room("pokeHost", "pokeHost");
		// Alone in the room, the host has no one to poke yet.
		assertFalse(host.isEnabled());
		Button guest = room("pokeGuest", "pokeHost");
		assertTrue("the guest's arrival pokes the host", host.isEnabled());
		assertFalse(guest.isEnabled());
		assertEquals("Poked", ShadowToast.getTextOfLatestToast());

		// Clears earlier toasts, so the next check must see a toast raised by this click.
		ShadowToast.reset();
		host.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(host.isEnabled());
		assertTrue(guest.isEnabled());
		assertEquals("Poked", ShadowToast.getTextOfLatestToast());

		guest.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(guest.isEnabled());
		assertTrue(host.isEnabled());
	}
}
