/*
 * Holds one offline round's suit, starting player and number of hands. No defaults are set beyond
 * Java's null and 0.
 */
package com.altafen.iitb.judgement.state;

import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.player.Player;

public class RoundState {
	private CardSuit roundColor;
	private Player starter;
	private int noOfHands;
	
	public CardSuit getRoundColor() {
		return roundColor;
	}
	public void setRoundColor(CardSuit roundColor) {
		this.roundColor = roundColor;
	}
	public Player getStarter() {
		return starter;
	}
	public void setStarter(Player starter) {
		this.starter = starter;
	}
	public int getNoOfHands() {
		return noOfHands;
	}
	public void setNoOfHands(int noOfHands) {
		this.noOfHands = noOfHands;
	}
}
