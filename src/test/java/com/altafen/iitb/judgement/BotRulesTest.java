/*
 * Checks the BOT logic in GameHelper and Player on hand-built states instead of a dealt game: a
 * two-player GameState whose round colour is SPADE, cards made from "SUIT:value" ids through
 * OnlineGameHelper.createCard, and hands pushed onto the state's hand stack. Each test sets only
 * the fields the rule under test reads, so the assertions pin the winner of a hand, the BOT's
 * claimed hands and the card it chooses.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.player.Player;
import com.altafen.iitb.judgement.player.PlayerType;
import com.altafen.iitb.judgement.state.GameState;
import com.altafen.iitb.judgement.state.HandInfo;
import com.altafen.iitb.judgement.state.RoundState;
import com.altafen.iitb.judgement.utils.GameHelper;
import com.altafen.iitb.judgement.utils.OnlineGameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the game against the BOT rests on: the hand winner, the BOT's claim and its play. */
@RunWith(RobolectricTestRunner.class)
public class BotRulesTest {

	private final GameHelper helper = new GameHelper();
	private final GameState state = new GameState();
	private final Player bot = player(PlayerType.SYSTEM);
	private final Player human = player(PlayerType.HUMAN);

	/**
	 * The BOT is player 0 and the human player 1; every test shares this round with SPADE as the
	 * trump suit.
	 */
	public BotRulesTest() {
		state.setPlayers(Arrays.asList(bot, human));
		state.setRoundState(new RoundState());
		state.getRoundState().setRoundColor(CardSuit.SPADE);
	}

	private static Player player(PlayerType type) {
		Player p = new Player();
		p.setPlayerType(type);
		return p;
	}

	private static Card card(String id) {
		return OnlineGameHelper.createCard(id);
	}

	/** Deals the cards to the player as GameHelper.distributeCards groups them: by suit, best first. */
	private static void deal(Player p, String... ids) {
		for (String id : ids) {
			Card c = card(id);
			p.getCardList().add(c);
			// Each card joins its suit's list, which is re-sorted after every add so index 0 holds
			// the highest value, since Card's compareTo puts higher values first.
			if (!p.getCardSuitMap().containsKey(c.getCardSuit()))
				p.getCardSuitMap().put(c.getCardSuit(), new ArrayList<Card>());
			p.getCardSuitMap().get(c.getCardSuit()).add(c);
			Collections.sort(p.getCardSuitMap().get(c.getCardSuit()));
		}
	}

	private Player winner(Player starter, String starterCard, String otherCard) {
		HandInfo hand = new HandInfo();
		hand.setStarter(starter);
		// The starter's card goes in first and the other player gets the second, so each hand
		// holds one card from each side.
		hand.getPlayedBy().put(card(starterCard), starter);
		hand.getPlayedBy().put(card(otherCard), starter == bot ? human : bot);
		// Each call pushes a new hand before asking for the winner, so the hand just built is the
		// most recent on the stack.
		state.getHand_info_stack().push(hand);
		return helper.decideWinner(state);
	}

	@Test
	public void handWinnerIsHigherCardOfSuitElseTrumpElseStarter() {
		// Same suit: 12 beats 5 for the human, 14 beats 13 for the BOT. With SPADE as trump,
		// SPADE:2 beats a led HEART:14 and a led CLUB:3, while an off-suit CLUB:14 loses to the
		// HEART:3 led.
		assertSame(human, winner(bot, "HEART:5", "HEART:12"));
		assertSame(bot, winner(bot, "HEART:14", "HEART:13"));
		assertSame("a trump beats the suit led", human, winner(bot, "HEART:14", "SPADE:2"));
		assertSame(bot, winner(human, "CLUB:3", "SPADE:2"));
		assertSame("a card off suit and off trump loses", human, winner(human, "HEART:3", "CLUB:14"));
	}

	@Test
	public void botClaimsTrumpsAndHighCardsButNeverMakesTheSum() {
		// In a four-hand round the BOT holds one trump (SPADE:3) and one high card (HEART:10);
		// leading, it claims those two.
		state.setTotal_hand(4);
		deal(bot, "SPADE:3", "HEART:10", "CLUB:4", "DIAMOND:9");
		state.getRoundState().setStarter(bot);
		helper.declareTargetHandForSys(state);
		assertEquals(2, bot.getTarget_hand());

		state.getRoundState().setStarter(human);
		human.setTarget_hand(2);
		helper.declareTargetHandForSys(state);
		assertEquals("2 + 2 would make the 4 hands", 1, bot.getTarget_hand());

		// Only cardList is cleared; the suit map keeps the first deal's cards, so the new deal is
		// added to those lists.
		bot.getCardList().clear();
		deal(bot, "HEART:2", "HEART:3", "CLUB:4", "DIAMOND:9");
		human.setTarget_hand(4);
		helper.declareTargetHandForSys(state);
		assertEquals("a claim of 0 would make the sum, so the BOT claims 1", 1, bot.getTarget_hand());
	}

	@Test
	public void botLeadsItsBestCardAtTheHigherLevelAndASmallerOneAtTheFirst() {
		// At level 0 the BOT leads CLUB:9 rather than its HEART:14; after CLUB:12 joins the hand,
		// level 1 makes it lead the ace.
		deal(bot, "HEART:14", "HEART:3", "CLUB:9");
		state.setLevel(0);
		assertEquals(card("CLUB:9"), bot.findCardToPlayBySys(state));
		deal(bot, "CLUB:12");
		state.setLevel(1);
		assertEquals(card("HEART:14"), bot.findCardToPlayBySys(state));
	}

	@Test
	public void botAnswersToWinCheaplyOrTrumpsOrDiscardsItsLowest() {
		deal(bot, "HEART:13", "HEART:3", "SPADE:8", "SPADE:4", "CLUB:2", "DIAMOND:12");
		// Against HEART:10 the BOT plays HEART:13, its only heart that wins; against HEART:14 no
		// heart wins, so it plays its lowest, HEART:3.
		assertEquals("beats the card led", card("HEART:13"), bot.findCardToPlayBySys(card("HEART:10"), CardSuit.SPADE));
		assertEquals("can't beat it: follows low", card("HEART:3"), bot.findCardToPlayBySys(card("HEART:14"), CardSuit.SPADE));
		assertEquals("void in the suit: lowest trump", card("SPADE:4"), bot.findCardToPlayBySys(card("HEART:9"), CardSuit.SPADE));
		// Emptying the SPADE list in the suit map leaves the BOT void in both the led suit and the
		// trump, so the last case falls to its lowest card overall.
		List<Card> left = bot.getCardSuitMap().get(CardSuit.SPADE);
		left.clear();
		assertEquals("no suit, no trump: lowest card", card("CLUB:2"), bot.findCardToPlayBySys(card("HEART:9"), CardSuit.SPADE));
	}
}
