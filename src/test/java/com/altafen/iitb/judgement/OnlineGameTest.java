package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.utils.OnlineGameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The two-player game: both sides in one process, talking only through the database. */
@RunWith(RobolectricTestRunner.class)
public class OnlineGameTest {

	/** Host and guest game screens, started from the intents the lobby built on an accepted invitation. */
	static Main4Activity[] game(String host, String guest) {
		Map<String, Intent> started = OnlineLobbyTest.acceptedGame(host, guest);
		Main4Activity g = Robolectric.buildActivity(Main4Activity.class, started.get(guest)).setup().get();
		Main4Activity h = Robolectric.buildActivity(Main4Activity.class, started.get(host)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return new Main4Activity[] {h, g};
	}

	static void claim(Main4Activity p, int hands) {
		Button ok = p.findViewById(R.id.bt_tagetHand);
		assertTrue(ok.isEnabled());
		((EditText) p.findViewById(R.id.et_targethand)).setText(String.valueOf(hands));
		ok.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a card that follows the suit on the table, if any; true when the tap played it. */
	static boolean play(Main4Activity p, Card onTable) {
		int pos = 0, left = p.cardList.size();
		for (int i = 0; onTable != null && i < left; i++) {
			if (p.cardList.get(i).getCardSuit() == onTable.getCardSuit()) {
				pos = i;
				break;
			}
		}
		((GridView) p.findViewById(R.id.gv_cards)).performItemClick(null, pos, pos);
		// checked at once: running the looper plays animations, whose clock can reach the next deal
		if (p.cardList.size() == left) {
			return false;
		}
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void wholeGameEndsOnTheResultScreenForBoth() {
		wholeGame("gameHostW", "gameGuestW", 0);
		// the only other pair of claims the last round allows
		wholeGame("gameHostL", "gameGuestL", 1);
	}

	/** Every round claimed 0 by both sides, but the last, claimed lastClaim by both. */
	static void wholeGame(String hostName, String guestName, int lastClaim) {
		Main4Activity[] p = game(hostName, guestName);
		Main4Activity host = p[0], guest = p[1];
		int hostScore = 0, guestScore = 0;
		for (int round = 10; round >= 1; round--) {
			assertEquals("host's share", round, host.cardList.size());
			assertEquals("guest's share", round, guest.cardList.size());
			assertTrue("no card dealt to both", Collections.disjoint(host.cardList, guest.cardList));
			boolean hostDeals = host.onlineRoundState.getDistributer().equals("host");
			assertEquals(round % 2 == 0, hostDeals);
			assertFalse("the other side claims second", ((Button) (hostDeals ? guest : host).findViewById(R.id.bt_tagetHand)).isEnabled());
			int claim = round == 1 ? lastClaim : 0;
			claim(hostDeals ? host : guest, claim);
			claim(hostDeals ? guest : host, claim);
			for (int turn = 0; turn < 2 * round; turn++) {
				assertTrue("round " + round + " stalled", play(host, host.guestPlayedCard) || play(guest, guest.hostPlayedCard));
				if (turn == 2 * round - 1) {
					// a side scores 10 and its claim in a round where it won as many hands as it claimed
					hostScore += host.onlineRoundState.getHostHandCount() == claim ? 10 + claim : 0;
					guestScore += guest.onlineRoundState.getGuestHandCount() == claim ? 10 + claim : 0;
				}
				// past winnerTurn's 2 s pause
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
			}
		}
		Map<String, Intent> results = new HashMap<String, Intent>();
		for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
			assertEquals(Main5Activity.class.getName(), i.getComponent().getClassName());
			results.put(i.getStringExtra("playerName"), i);
		}
		for (Main4Activity side : p) {
			Intent result = results.get(side.playerName);
			// the same final scores on both sides, whichever side won the last hand
			assertEquals(hostScore, result.getIntExtra("hostscore", -1));
			assertEquals(guestScore, result.getIntExtra("guestscore", -1));
			Main5Activity screen = Robolectric.buildActivity(Main5Activity.class, result).setup().get();
			assertEquals(hostScore == guestScore ? "It's a Draw" : "Congratulations Winner", text(screen, R.id.otv_result));
			String winner = text(screen, R.id.otv_res_winner), loser = text(screen, R.id.otv_res_bot_looser);
			String winnerScore = text(screen, R.id.otv_res_winner_score), loserScore = text(screen, R.id.otv_res_looser_score);
			assertEquals(new HashSet<String>(Arrays.asList(hostName, guestName)),
					new HashSet<String>(Arrays.asList(winner, loser)));
			assertTrue(Integer.parseInt(winnerScore) >= Integer.parseInt(loserScore));
			// each side's own score as its game screen showed it
			assertEquals(text(side, R.id.tViewScore1), side.playerName.equals(winner) ? winnerScore : loserScore);
			screen.onBackPressed();
			assertEquals(GameMainActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void equalScoresShowADraw() {
		Intent result = new Intent(RuntimeEnvironment.getApplication(), Main5Activity.class).putExtra("host", "drawHost")
				.putExtra("guest", "drawGuest").putExtra("hostscore", 21).putExtra("guestscore", 21);
		assertEquals("It's a Draw", text(Robolectric.buildActivity(Main5Activity.class, result).setup().get(), R.id.otv_result));
	}

	@Test
	public void theLosersLateCleanUpLeavesTheWinnersNextCard() {
		Main4Activity[] p = game("lateHost", "lateGuest");
		Main4Activity host = p[0], guest = p[1];
		claim(host, 0);
		claim(guest, 0);
		// the host leads a card that the guest beats with a card it may play
		int lead = -1, reply = -1;
		for (int h = 0; reply < 0 && h < host.cardList.size(); h++) {
			Card led = host.cardList.get(h);
			boolean follows = false;
			for (Card c : guest.cardList) {
				follows |= c.getCardSuit() == led.getCardSuit();
			}
			for (int g = 0; reply < 0 && g < guest.cardList.size(); g++) {
				Card c = guest.cardList.get(g);
				if ((!follows || c.getCardSuit() == led.getCardSuit())
						&& OnlineGameHelper.decideWinner(host.onlineRoundState, led, c).equals("guest")) {
					lead = h;
					reply = g;
				}
			}
		}
		assertTrue("the guest can take a hand", reply >= 0);
		((GridView) host.findViewById(R.id.gv_cards)).performItemClick(null, lead, lead);
		shadowOf(Looper.getMainLooper()).idle();
		((GridView) guest.findViewById(R.id.gv_cards)).performItemClick(null, reply, reply);
		// the guest settles the hand at once, the host a second later
		runUntil(() -> guest.hostPlayedCard == null);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		runUntil(() -> host.hostPlayedCard == null);
		// the guest leads the next hand before the host's 2 s pause is over
		runUntil(() -> guest.onlineRoundState.getHandStarter().equals("guest"));
		((GridView) guest.findViewById(R.id.gv_cards)).performItemClick(null, 0, 0);
		runUntil(() -> host.guestPlayedCard != null);
		runUntil(() -> host.onlineRoundState.getHandStarter().equals("guest"));
		assertTrue(play(host, host.guestPlayedCard));
		assertNull("the host settles the second hand", host.hostPlayedCard);
		assertEquals(2, host.onlineRoundState.getHostHandCount() + host.onlineRoundState.getGuestHandCount());
	}

	/** Runs the main looper's tasks one at a time, in the order of their times, until done holds. */
	static void runUntil(BooleanSupplier done) {
		for (int task = 0; !done.getAsBoolean(); task++) {
			assertTrue("stalled", task < 10000);
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	@Test
	public void quittingMidGameTellsTheOtherSideAndReturnsToTheMenu() {
		Main4Activity[] p = game("quitHost", "quitGuest");
		claim(p[0], 1);
		p[1].onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("quitGuest::Exit the Game", ShadowToast.getTextOfLatestToast());
		assertEquals(GameMainActivity.class.getName(),
				shadowOf(p[1]).getNextStartedActivity().getComponent().getClassName());
	}
}
