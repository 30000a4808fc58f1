/*
 * Game-flow helpers working on a shared GameState: building the deck, dealing it, choosing a
 * target for a system player and picking the winner of a hand. intializeAllCards fills
 * state.getCards() with the four suits. distributeCards then shuffles that same list and moves
 * cards from it into each player's card list and per-suit map, so it must run after the deck is
 * built. declareTargetHandForSys reads the dealt cards and the round suit, and decideWinner reads
 * the cards recorded for the current hand.
 */
package com.altafen.iitb.judgement.utils;

import android.util.Log;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.card.CardVaule;
import com.altafen.iitb.judgement.card.Club;
import com.altafen.iitb.judgement.card.Diamond;
import com.altafen.iitb.judgement.card.Heart;
import com.altafen.iitb.judgement.card.Spade;
import com.altafen.iitb.judgement.player.Player;
import com.altafen.iitb.judgement.player.PlayerType;
import com.altafen.iitb.judgement.state.GameState;
import com.altafen.iitb.judgement.state.HandInfo;
import com.altafen.iitb.judgement.state.RoundState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameHelper {

	// Player who should win the current hand
	public Player decideWinner(GameState state) {

		HandInfo current_hand = state.getCurrent_hand();
		RoundState roundState = state.getRoundState();

		Map<Card, Player> playedBy = current_hand.getPlayedBy();
		Set<Card> set = playedBy.keySet();
		List<Card> cardList = new ArrayList<Card>();
		cardList.addAll(set);

		// Only the first two cards in key-set order are compared. With equal suits, the winner is
		// whoever played the card that sorts first by Card's natural order. Otherwise a card in
		// the round suit wins, and if neither card is in the round suit the hand's starter wins.
		CardSuit suit1 = cardList.get(0).getCardSuit();
		CardSuit suit2 = cardList.get(1).getCardSuit();

		Log.i("decideWinner size", "" + cardList.size());
		Log.i("decideWinner hand color", "" + roundState.getRoundColor());
		Log.i("decideWinner starter", "" + current_hand.getStarter().getName());

		if (suit1.equals(suit2)) {
			Collections.sort(cardList);
			return playedBy.get(cardList.get(0));

		} else if (suit1.equals(roundState.getRoundColor())) {
			return playedBy.get(cardList.get(0));
		} else if (suit2.equals(roundState.getRoundColor())) {
			return playedBy.get(cardList.get(1));
		} else {
			// some other card played other then hand or dominant
			return current_hand.getStarter();
		}
	}

	/**
	 * Declaring for system hand
	 * @param state
	 */
	@SuppressWarnings("unused")
	public void declareTargetHandForSysOld(GameState state) {
		int total_hand = state.getTotal_hand();
		List<Player> players = state.getPlayers();
		Player currentPlayer = players.get(0);

		if(currentPlayer.getPlayerType() == PlayerType.SYSTEM){
			total_hand = total_hand - 1;
			currentPlayer.setTarget_hand(total_hand);
		}

	}
	
	/**
	 * Declaring for system hand
	 * based on cards in hand
	 * @param state
	 */
	public void declareTargetHandForSys(GameState state) {
		int total_hand = state.getTotal_hand();
		List<Player> players = state.getPlayers();
		Player currentPlayer = players.get(0);
		RoundState roundState = state.getRoundState();
		Player starter = roundState.getStarter();
		
		// Only acts when the first player in the list is a system player. If the round starter is
		// human and the two targets would add up to the number of hands, the system target drops
		// by one: with 5 hands, a count of 2 and a human target of 3, the system declares 1. A
		// result below zero is replaced by 1.
		if(currentPlayer.getPlayerType() == PlayerType.SYSTEM){
			int targetHand = findTargetHand(state, currentPlayer);
			currentPlayer.setTarget_hand(targetHand);
			
			if(starter.getPlayerType() == PlayerType.HUMAN){
				int starterTarget = starter.getTarget_hand();
				if(targetHand + starterTarget == state.getTotal_hand()){
					targetHand = targetHand -1;
					currentPlayer.setTarget_hand(targetHand);
					if(targetHand < 0)
						currentPlayer.setTarget_hand(1);
				}
			}
		}

	}
	
	private int findTargetHand(GameState state, Player currentPlayer) {
		List<Card> cardList = currentPlayer.getCardList();
		Collections.sort(cardList);
		CardSuit roundColor = state.getRoundState().getRoundColor();
		int targetHand = 0;
		// Each card in the round suit, or whose value number exceeds 9, adds one expected hand;
		// two round-suit cards plus one other card above 9 give 3. The count is then capped at the
		// number of hands in the round.
		for (Card card : cardList) {

			// count cards of the round suit and high-value cards
			if (card.getCardSuit() == roundColor
					|| card.getValue().getValue() > 9) {
				targetHand++;
			}
		}
		int total_hand = state.getTotal_hand();
		if(targetHand > total_hand)
			targetHand = total_hand;
		
		if(targetHand<0)
			targetHand = 0;
		return targetHand;
	}

	private List<Card> findCardsToPlayWith(List<Card> allList, int no_of_player) {

		int first_card = no_of_player * 10;
		if (first_card > allList.size()) {
			return allList.subList(0,
					(allList.size() / no_of_player) * no_of_player - 1);
		} else {
			return allList.subList(0, first_card - 1);
		}
	}

	/**
	 * Empties the deck first, so calling it again rebuilds a 52-card deck rather than adding to
	 * the old one; suits are added club, diamond, spade, heart.
	 */
	public void intializeAllCards(GameState state) {
		state.getCards().clear();

		initializeCard(Club.class, state);
		initializeCard(Diamond.class, state);
		initializeCard(Spade.class, state);
		initializeCard(Heart.class, state);

	}

	@SuppressWarnings("unchecked")
	private <T> void initializeCard(final Class<T> clazz, GameState state) {
		// Position i of CardVaule.values() is paired with key i of the suit's drawable map, so
		// CardVaule needs at least 13 constants. A class other than the four suit types adds
		// nothing.
		CardVaule cardValues[] = CardVaule.values();
		if (clazz == Club.class) {
			for (int i = 0; i < 13; i++) {
				Club<T> club = new Club<T>();
				club.setCardSuit(CardSuit.CLUB);
				club.setValue(cardValues[i]);
				club.setDrawable(CardUtils.clubDrawMap.get(i));
				state.getCards().add(club);
			}
		} else if (clazz == Diamond.class) {
			for (int i = 0; i < 13; i++) {
				Diamond<T> diamond = new Diamond<T>();
				diamond.setCardSuit(CardSuit.DIAMOND);
				diamond.setValue(cardValues[i]);
				diamond.setDrawable(CardUtils.diamDrawMap.get(i));
				state.getCards().add(diamond);
			}
		}

		else if (clazz == Heart.class) {
			for (int i = 0; i < 13; i++) {
				Heart<T> heart = new Heart<T>();
				heart.setCardSuit(CardSuit.HEART);
				heart.setValue(cardValues[i]);
				heart.setDrawable(CardUtils.heartDrawMap.get(i));
				state.getCards().add(heart);
			}
		} else if (clazz == Spade.class) {
			for (int i = 0; i < 13; i++) {
				Spade<T> spade = new Spade<T>();
				spade.setCardSuit(CardSuit.SPADE);
				spade.setValue(cardValues[i]);
				spade.setDrawable(CardUtils.spadeDrawMap.get(i));
				state.getCards().add(spade);
			}
		}
	}

	public void distributeCards(GameState state) {

		List<Card> cards = state.getCards();
		// Shuffles the deck in place; dealt cards are removed from this same list, so the undealt
		// cards stay in state.getCards().
		Collections.shuffle(cards);

		List<Player> players = state.getPlayers();

		int totalHand = state.getTotal_hand();
		int handCount = 0;
		// Each pass gives one card to every player, for up to getTotal_hand() passes: 4 players
		// and 5 hands take 20 cards and leave 32 of 52. The loop stops early once fewer than two
		// cards remain before a pass.
		while (handCount < totalHand) {
			if (cards.size() < 2) {
				break; // out of cards
			}
			// Give card to all players
			handCount++;
			for (Player player : players) {
				Card card = cards.remove(0);
				player.getCardList().add(card);

				// Besides the flat card list, each card also goes into the player's per-suit list.
				// An existing list is re-sorted after each add, while a new list starts with just
				// this card.
				if (card.getCardSuit().equals(CardSuit.CLUB)) {
					if (player.getCardSuitMap().containsKey(CardSuit.CLUB)) {
						List<Card> clubList = player.getCardSuitMap().get(
								CardSuit.CLUB);
						clubList.add(card);
						Collections.sort(clubList);
					} else {
						List<Card> clubList = new ArrayList<Card>();
						clubList.add(card);
						player.getCardSuitMap().put(CardSuit.CLUB, clubList);
					}
				}

				else if (card.getCardSuit().equals(CardSuit.DIAMOND)) {
					if (player.getCardSuitMap().containsKey(CardSuit.DIAMOND)) {
						List<Card> diamondList = player.getCardSuitMap().get(
								CardSuit.DIAMOND);
						diamondList.add(card);
						Collections.sort(diamondList);
					} else {
						List<Card> diamondList = new ArrayList<Card>();
						diamondList.add(card);
						player.getCardSuitMap().put(CardSuit.DIAMOND,
								diamondList);
					}
				}

				else if (card.getCardSuit().equals(CardSuit.HEART)) {
					if (player.getCardSuitMap().containsKey(CardSuit.HEART)) {
						List<Card> heartList = player.getCardSuitMap().get(
								CardSuit.HEART);
						heartList.add(card);
						Collections.sort(heartList);
					} else {
						List<Card> heartList = new ArrayList<Card>();
						heartList.add(card);
						player.getCardSuitMap().put(CardSuit.HEART, heartList);
					}
				}

				else if (card.getCardSuit().equals(CardSuit.SPADE)) {
					if (player.getCardSuitMap().containsKey(CardSuit.SPADE)) {
						List<Card> spadeList = player.getCardSuitMap().get(
								CardSuit.SPADE);
						spadeList.add(card);
						Collections.sort(spadeList);
					} else {
						List<Card> spadeList = new ArrayList<Card>();
						spadeList.add(card);
						player.getCardSuitMap().put(CardSuit.SPADE, spadeList);
					}
				}

			}
		}

	}

	/**
	 * Replaces the list's contents with 0 up to size - 1; a size of 0 or less leaves it empty.
	 */
	public void addDummyData(List<Integer> list, int size){
		list.clear();
		for(int index =0;index<size;index++){
			list.add(index);
		}
	}
}
