/*
 * Records one trick: who led and who won, the suit led, whether each side has played, the human's
 * card, and which player played each card.
 */
package com.altafen.iitb.judgement.state;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.player.Player;

import java.util.HashMap;
import java.util.Map;

public class HandInfo {
	
	/**
	 * Both flags start false for a new trick.
	 */
	private boolean sysPlayed;
	private boolean humanPlayed;
	
	private Card playedByHuman;
	
	private Player starter;
	/**
	 * These three fields have package access, so other classes in the state package can read them
	 * without the accessors.
	 */
	Player winner;
	
	CardSuit handSuit;
	
	/**
	 * Keyed by Card, so lookups depend on Card's equals and hashCode.
	 */
	Map<Card, Player> playedBy = new HashMap<Card, Player>();

	public Player getStarter() {
		return starter;
	}

	public void setStarter(Player starter) {
		this.starter = starter;
	}

	public Player getWinner() {
		return winner;
	}

	public void setWinner(Player winner) {
		this.winner = winner;
	}

	public CardSuit getHandSuit() {
		return handSuit;
	}

	public void setHandSuit(CardSuit handSuit) {
		this.handSuit = handSuit;
	}

	public boolean isSysPlayed() {
		return sysPlayed;
	}

	public void setSysPlayed(boolean sysPlayed) {
		this.sysPlayed = sysPlayed;
	}

	public boolean isHumanPlayed() {
		return humanPlayed;
	}

	public void setHumanPlayed(boolean humanPlayed) {
		this.humanPlayed = humanPlayed;
	}

	public Map<Card, Player> getPlayedBy() {
		return playedBy;
	}

	public void setPlayedBy(Map<Card, Player> playedBy) {
		this.playedBy = playedBy;
	}

	public Card getPlayedByHuman() {
		return playedByHuman;
	}

	public void setPlayedByHuman(Card playedByHuman) {
		this.playedByHuman = playedByHuman;
	}
	
	
}
