/*
 * Builds card objects for a two-player online game, either one card parsed from a "SUIT:value"
 * string or a full 52-card deck, and deals by shuffling a deck and taking cards off its front.
 * Both builders use one value index to pick a CardVaule entry and a drawable from the matching
 * CardUtils suit map. They compose the id as suit plus ":" plus the entry's value, so a parsed
 * card gets the same id as its deck counterpart. It also settles a trick between the host's card
 * and the guest's card using the round state.
 */
package com.altafen.iitb.judgement.utils;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.card.CardVaule;
import com.altafen.iitb.judgement.card.Club;
import com.altafen.iitb.judgement.card.Diamond;
import com.altafen.iitb.judgement.card.Heart;
import com.altafen.iitb.judgement.card.Spade;
import com.altafen.iitb.judgement.state.OnlineRoundState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlineGameHelper {
    // Parses "SUIT:value", where value 2 maps to the first CardVaule entry.
    public static Card createCard(String str) {
        // Stays null when the suit text matches none of the four exact uppercase names, and that
        // null is returned.
        Card card = null;
        CardVaule[] values = CardVaule.values();
        String[] splitStr = str.split(":");
        // Subtracting 2 turns the rank into an index, e.g. "HEART:14" gives index 12; text without
        // ":" throws ArrayIndexOutOfBoundsException, and a non-numeric rank throws
        // NumberFormatException.
        int valueInd = Integer.parseInt(splitStr[1]) - 2;
        if (splitStr[0].equals("CLUB")) {
            card = new Club();
            card.setCardSuit(CardSuit.CLUB);
            card.setValue(values[valueInd]);
            card.setDrawable(CardUtils.clubDrawMap.get(valueInd));
            card.setId(CardSuit.CLUB + ":" + values[valueInd].getValue());
        }
        if (splitStr[0].equals("HEART")) {
            card = new Heart();
            card.setCardSuit(CardSuit.HEART);
            card.setValue(values[valueInd]);
            card.setDrawable(CardUtils.heartDrawMap.get(valueInd));
            card.setId(CardSuit.HEART + ":" + values[valueInd].getValue());
        }
        if (splitStr[0].equals("SPADE")) {
            card = new Spade();
            card.setCardSuit(CardSuit.SPADE);
            card.setValue(values[valueInd]);
            card.setDrawable(CardUtils.spadeDrawMap.get(valueInd));
            card.setId(CardSuit.SPADE + ":" + values[valueInd].getValue());
        }
        if (splitStr[0].equals("DIAMOND")) {
            card = new Diamond();
            card.setCardSuit(CardSuit.DIAMOND);
            card.setValue(values[valueInd]);
            card.setDrawable(CardUtils.diamDrawMap.get(valueInd));
            card.setId(CardSuit.DIAMOND + ":" + values[valueInd].getValue());
        }
        return card;
    }

    /**
     * Appends suits in the order club, diamond, spade, heart, 13 each, so the list holds 52 cards
     * in that fixed order.
     */
    public static List<Card> intializeAllCards() {
        List<Card> allCards = new ArrayList<>(52);
        initializeCard(Club.class, allCards);
        initializeCard(Diamond.class, allCards);
        initializeCard(Spade.class, allCards);
        initializeCard(Heart.class, allCards);
        return allCards;
    }

    /**
     * Index ii picks both the CardVaule entry and the drawable key, the same index createCard
     * derives; a class other than the four suit classes adds nothing.
     */
    private static <T> void initializeCard(Class<T> classType, List<Card> allCards) {
        Card card;
        CardVaule[] cardVaules = CardVaule.values();
        if (classType == Club.class) {
            for (int ii = 0; ii < 13; ii++) {
                card = new Club();
                card.setCardSuit(CardSuit.CLUB);
                card.setValue(cardVaules[ii]);
                card.setDrawable(CardUtils.clubDrawMap.get(ii));
                card.setId(CardSuit.CLUB + ":" + cardVaules[ii].getValue());
                allCards.add(card);
            }
        } else if (classType == Diamond.class) {
            for (int ii = 0; ii < 13; ii++) {
                card = new Diamond();
                card.setCardSuit(CardSuit.DIAMOND);
                card.setValue(cardVaules[ii]);
                card.setDrawable(CardUtils.diamDrawMap.get(ii));
                card.setId(CardSuit.DIAMOND + ":" + cardVaules[ii].getValue());
                allCards.add(card);
            }
        } else if (classType == Heart.class) {
            for (int ii = 0; ii < 13; ii++) {
                card = new Heart();
                card.setCardSuit(CardSuit.HEART);
                card.setValue(cardVaules[ii]);
                card.setDrawable(CardUtils.heartDrawMap.get(ii));
                card.setId(CardSuit.HEART + ":" + cardVaules[ii].getValue());
                allCards.add(card);
            }
        } else if (classType == Spade.class) {
            for (int ii = 0; ii < 13; ii++) {
                card = new Spade();
                card.setCardSuit(CardSuit.SPADE);
                card.setValue(cardVaules[ii]);
                card.setDrawable(CardUtils.spadeDrawMap.get(ii));
                card.setId(CardSuit.SPADE + ":" + cardVaules[ii].getValue());
                allCards.add(card);
            }
        }
    }

    /**
     * Shuffles the caller's list in place and removes each dealt card from it, so later calls deal
     * only from what remains; asking for more cards than remain makes remove(0) throw
     * IndexOutOfBoundsException.
     */
    public static List<Card> distributeCards(List<Card> allCards, int noOfCards) {
        List<Card> dealtCards = new ArrayList<Card>();
        Collections.shuffle(allCards);
        for (int ii = 0; ii < noOfCards; ii++) {
            dealtCards.add(allCards.remove(0));
        }
        return dealtCards;
    }

    public static List<Card> subtractList(List<Card> lst1, List<Card> lst2) {
        List<Card> diff = new ArrayList<>();
        return diff;
    }

    /**
     * Card one is the host's and card two the guest's; the result is "host", "guest" or whatever
     * getHandStarter returns.
     */
    public static String decideWinner(OnlineRoundState state, Card one, Card two) {
        String whoIsWinner = "";
        // With equal suits the strictly higher value wins, so a tie, such as both values 10, goes
        // to the guest.
        if (one.getCardSuit().equals(two.getCardSuit())) {
            if (one.getValue().getValue() > two.getValue().getValue()) {
                whoIsWinner = "host";
            } else {
                whoIsWinner = "guest";
            }
        } else {
            // Off-suit cards are settled by the round color, e.g. host CLUB against guest HEART
            // with round color HEART gives "guest".
            if (one.getCardSuit().equals(state.getRoundColor())) {
                whoIsWinner = "host";
            } else if (two.getCardSuit().equals(state.getRoundColor())) {
                whoIsWinner = "guest";
            } else {
                // Neither card has the round color, so the trick goes to whoever started the hand.
                whoIsWinner = state.getHandStarter();
            }
        }
        return whoIsWinner;
    }

    /**
     * Clears the list and refills it with 0 through numberOfRounds minus 1, e.g. 3 rounds give [0,
     * 1, 2]; zero or a negative count leaves it empty.
     */
    public static void addDummyData(List<Integer> scoresList, int numberOfRounds){
        scoresList.clear();
            for (int ii=0;ii<numberOfRounds;ii++){
                scoresList.add(ii);
        }
    }
}
