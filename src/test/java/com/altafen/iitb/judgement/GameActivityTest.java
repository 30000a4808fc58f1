/*
 * Plays GameActivity against the BOT through its widgets under Robolectric: each test starts the
 * game from the main menu's intent, claims hands through the target field and button, taps cards
 * in the grid and moves the main looper's clock forward so posted work runs. One test plays all
 * ten rounds and recomputes each round's score from the claims and the hand toasts, another checks
 * the claim and suit-following rules, and the last covers the score, help and share buttons and
 * the quit confirmation.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.player.Player;
import com.altafen.iitb.judgement.state.HandInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The game against the BOT, played through its screen. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private GameActivity startFromMainMenu() {
		// Going through startGame keeps the extras the menu puts on the intent, so the game gets
		// the same input a real start gives it.
		GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		menu.startGame(null);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	private static void idle(long millis) {
		// Runs every main-looper task due within the next millis and moves the clock, which posted
		// work such as the help dialog's timed close needs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static boolean claim(GameActivity game, int hands) {
		EditText field = game.findViewById(R.id.et_targethand);
		// The error is cleared first so a refusal left from an earlier claim can't be mistaken for
		// this one; a null error after the press means the claim was taken.
		field.setError(null);
		field.setText(String.valueOf(hands));
		game.targetEnter(game.findViewById(R.id.bt_tagetHand));
		return field.getError() == null;
	}

	/** The position of a card that follows the suit led, when the human holds it. */
	private static int playablePosition(GameActivity game) {
		HandInfo hand = game.gameState.getCurrent_hand();
		for (int i = 0; i < game.cardList.size(); i++) {
			// Before the BOT has played, any card may lead and position 0 is taken at once; after
			// it, the first card of the led suit is chosen, falling back to 0 when the loop finds
			// none.
			if (!hand.isSysPlayed() || game.cardList.get(i).getCardSuit() == hand.getHandSuit())
				return i;
		}
		return 0;
	}

	@Test
	public void wholeGameEndsOnResultWithBothScores() {
		GameActivity game = startFromMainMenu();
		GridView grid = game.findViewById(R.id.gv_cards);
		List<Player> players = game.gameState.getPlayers();
		int[] target = new int[2];
		int[] won = new int[2];
		int[] rounds = new int[2];
		Intent result = null;
		// The game ends by starting the result screen, which ends the loop; the cap of 2000 steps
		// keeps a stalled game from looping forever.
		for (int step = 0; result == null && step < 2000; step++) {
			for (int p = 0; p < 2; p++) {
				// Claims and hands won are copied before the step, so the values from before the
				// round closed are at hand when a new score appears.
				target[p] = players.get(p).getTarget_hand();
				won[p] = players.get(p).getActual_hand();
			}
			if (game.findViewById(R.id.bt_tagetHand).getVisibility() == View.VISIBLE) {
				// The human holds 10 cards in round 0 and one fewer each round, so a claim step
				// sees 10 minus the round index.
				assertEquals(10 - game.gameState.getCurrent_round_index(), game.cardList.size());
				// Claims 0, or 1 when 0 is refused, for instance when it would make the two claims
				// add up to the hands.
				assertTrue(claim(game, 0) || claim(game, 1));
			} else {
				grid.performItemClick(null, playablePosition(game), 0);
			}
			idle(100);
			// A round's last hand ends the round at once; the hand toast names its winner.
			TextView toast = ShadowToast.getLatestToast() == null ? null
					: (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text);
			for (int p = 0; p < 2; p++) {
				List<Integer> scores = players.get(p).getScoreList();
				// A new entry in a player's score list marks a round that has just ended.
				if (scores.size() > rounds[p]) {
					// The toast names the winner of the round's last hand, which the copy above
					// did not yet count, so that hand is added here.
					if (toast.getText().toString().endsWith(players.get(p).getName()))
						won[p]++;
					// A player who won exactly the hands claimed scores 10 plus the claim, e.g.
					// claim 1 and 1 won gives 11; any other count gives 0.
					int met = won[p] == target[p] ? 10 + target[p] : 0;
					assertEquals(met, (int) scores.get(rounds[p]));
					rounds[p] = scores.size();
				}
			}
			result = shadowOf(game).getNextStartedActivity();
		}
		assertNotNull("the tenth round ends on the result screen", result);
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		// Ten rounds are scored for the human, and the result intent carries both players' totals.
		assertEquals(10, players.get(1).getScoreList().size());
		assertEquals(players.get(1).getScore(), result.getIntExtra("human_score", -1));
		assertEquals(players.get(0).getScore(), result.getIntExtra("bot_score", -1));
	}

	@Test
	public void claimAboveTheHandsOrMakingTheSumIsRefused() {
		GameActivity game = startFromMainMenu();
		EditText field = game.findViewById(R.id.et_targethand);
		// The BOT leads the first round and has already claimed; the screen shows that claim after
		// a colon.
		int botClaim = game.gameState.getPlayers().get(0).getTarget_hand();
		assertTrue(((TextView) game.findViewById(R.id.tv_bot_target_bl)).getText().toString()
				.endsWith(": " + botClaim));

		// 11 is more than the 10 cards of the first round.
		assertFalse(claim(game, 11));
		assertEquals("Input is incorrect", field.getError().toString());
		assertFalse("the BOT leads, so the claims may not add up to 10", claim(game, 10 - botClaim));
		assertEquals(View.VISIBLE, field.getVisibility());

		assertTrue(claim(game, botClaim == 0 ? 1 : 0));
		// Once a claim is taken the field hides and the BOT's claim row is removed from the
		// layout.
		assertEquals(View.INVISIBLE, field.getVisibility());
		assertEquals(View.GONE, game.findViewById(R.id.ll_bot_target).getVisibility());
	}

	@Test
	public void cardNotFollowingTheLedSuitIsRefusedWhileTheSuitIsHeld() {
		GameActivity game = startFromMainMenu();
		claim(game, game.gameState.getPlayers().get(0).getTarget_hand() == 0 ? 1 : 0);
		idle(100);
		HandInfo hand = game.gameState.getCurrent_hand();
		assertTrue("the BOT leads the first round", hand.isSysPlayed());
		// The led suit is forced to the suit of the human's first card, so that suit is certainly
		// held and some card of another suit can be picked to break the rule.
		CardSuit held = game.cardList.get(0).getCardSuit();
		hand.setHandSuit(held);
		int other = -1;
		for (int i = 0; i < game.cardList.size(); i++) {
			if (game.cardList.get(i).getCardSuit() != held)
				other = i;
		}
		assertTrue(other >= 0);
		Card refused = game.cardList.get(other);

		((GridView) game.findViewById(R.id.gv_cards)).performItemClick(null, other, 0);
		assertEquals("Invalid Selection", ShadowToast.getTextOfLatestToast());
		// The refused card stays in the hand and no human play is recorded for the hand.
		assertTrue(game.cardList.contains(refused));
		assertNull(hand.getPlayedByHuman());

		((GridView) game.findViewById(R.id.gv_cards)).performItemClick(null, 0, 0);
		// Position 0 follows the forced suit, so the play is taken and the hand drops from 10 to
		// 9.
		assertEquals(9, game.cardList.size());

		// the played card slides straight up and comes to rest where its view lies
		View played = game.findViewById(R.id.iv_c_human);
		// Tasks run one at a time until the slide animation is attached to the played card's view.
		OnlineGameTest.runUntil(() -> played.getAnimation() != null);
		int[] onScreen = new int[2];
		played.getLocationOnScreen(onScreen);
		// A positive x shows the card view has been laid out on screen and not left at the origin.
		assertTrue(onScreen[0] > 0);
		Animation slide = played.getAnimation();
		// The animation is driven by hand to its end time; zero translation on both axes means it
		// finishes at the view's laid-out position.
		slide.initialize(played.getWidth(), played.getHeight(), 0, 0);
		slide.setStartTime(0);
		Transformation end = new Transformation();
		slide.getTransformation(slide.getDuration(), end);
		float[] moved = new float[9];
		end.getMatrix().getValues(moved);
		assertEquals(0f, moved[Matrix.MTRANS_X], 0f);
		assertEquals(0f, moved[Matrix.MTRANS_Y], 0f);
	}

	@Test
	public void buttonsShowScoreHelpShareAndBackAsksBeforeQuitting() {
		GameActivity game = startFromMainMenu();
		game.showScore(null);
		Dialog score = ShadowDialog.getLatestDialog();
		TableLayout table = score.findViewById(R.id.tl_round_score);
		// The first row of the score table is its header, starting with ROUND.
		assertEquals("ROUND", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString());

		game.helpAction(null);
		Dialog help = ShadowDialog.getLatestDialog();
		assertNotNull(help.findViewById(R.id.iv_help_me));
		assertTrue(help.isShowing());
		// The help dialog closes itself within five seconds of main-looper time.
		idle(5000);
		assertFalse(help.isShowing());

		game.shareAction(null);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));

		game.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		Intent menu = shadowOf(game).getNextStartedActivity();
		assertEquals(GameMainActivity.class.getName(), menu.getComponent().getClassName());
		// The flags are compared whole, so FLAG_ACTIVITY_CLEAR_TOP must be the only flag set on
		// the intent back to the menu.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
	}
}
