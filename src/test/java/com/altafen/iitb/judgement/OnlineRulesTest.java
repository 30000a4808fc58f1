/*
 * Tests who takes a two-card hand in the online game. winner sets the trump through setRoundColor
 * and the starting player through setHandStarter, parses two "SUIT:rank" ids with createCard, and
 * returns decideWinner's "host" or "guest". The cases cover these rules: a higher rank wins within
 * one suit, a trump beats any other suit, and with no trump and differing suits the starter's card
 * wins.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.state.OnlineRoundState;
import com.altafen.iitb.judgement.utils.OnlineGameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who takes a hand of the online game: the host's card first, the guest's second. */
@RunWith(RobolectricTestRunner.class)
public class OnlineRulesTest {

	static String winner(CardSuit trump, String starter, String hostCard, String guestCard) {
		OnlineRoundState state = new OnlineRoundState();
		state.setRoundColor(trump);
		state.setHandStarter(starter);
		return OnlineGameHelper.decideWinner(state, OnlineGameHelper.createCard(hostCard), OnlineGameHelper.createCard(guestCard));
	}

	@Test
	public void sameSuitGoesToTheHigherCard() {
		// HEART:14 beats HEART:13 even though the guest started, so in one suit the starter does
		// not matter.
		assertEquals("host", winner(CardSuit.SPADE, "guest", "HEART:14", "HEART:13"));
		assertEquals("guest", winner(CardSuit.SPADE, "host", "CLUB:2", "CLUB:10"));
	}

	@Test
	public void trumpBeatsAnyOtherSuit() {
		assertEquals("host", winner(CardSuit.DIAMOND, "guest", "DIAMOND:2", "HEART:14"));
		assertEquals("guest", winner(CardSuit.DIAMOND, "host", "CLUB:14", "DIAMOND:3"));
	}

	@Test
	public void withoutTrumpTheOffSuitCardLosesToTheLead() {
		// Neither card is a spade and the host started, so HEART:2 takes the hand over CLUB:14.
		assertEquals("host", winner(CardSuit.SPADE, "host", "HEART:2", "CLUB:14"));
		assertEquals("guest", winner(CardSuit.SPADE, "guest", "DIAMOND:14", "CLUB:3"));
	}

	@Test
	public void aCardReadBackFromItsIdIsTheDealtCard() {
		// Every card from intializeAllCards must survive getId followed by createCard, both by
		// equals and by its id.
		for (Card dealt : OnlineGameHelper.intializeAllCards()) {
			Card read = OnlineGameHelper.createCard(dealt.getId());
			assertEquals(dealt, read);
			assertEquals(dealt.getId(), read.getId());
		}
	}
}
