/*
 * Tracks one round of a two-sided online game, host against guest. It holds the round suit, the
 * dealer and the leader by name, the number of hands, and each side's score, hands taken and
 * target.
 */
package com.altafen.iitb.judgement.state;

import com.altafen.iitb.judgement.card.CardSuit;

public class OnlineRoundState {
	
	private CardSuit roundColor;
	/**
	 * The dealer and the hand leader are kept as strings, not as Player objects.
	 */
	private String distributer;
	private int roundHands;
	private String handStarter;
	
	private int hostScore = 0;
	private int guestScore = 0;
	
	
	private int hostHandCount = 0;
	private int guestHandCount = 0;
	
	/**
	 * Targets start at -1, while scores and hand counts start at 0.
	 */
	private int hostTarget = -1;
	private int guestTarget = -1;
	
	
	public CardSuit getRoundColor() {
		return roundColor;
	}
	public void setRoundColor(CardSuit roundColor) {
		this.roundColor = roundColor;
	}
	public String getDistributer() {
		return distributer;
	}
	public void setDistributer(String distributer) {
		this.distributer = distributer;
	}
	public int getRoundHands() {
		return roundHands;
	}
	public void setRoundHands(int roundHands) {
		this.roundHands = roundHands;
	}
	public String getHandStarter() {
		return handStarter;
	}
	public void setHandStarter(String handStarter) {
		this.handStarter = handStarter;
	}
	
	public int getHostScore() {
		return hostScore;
	}
	public void setHostScore(int hostScore) {
		this.hostScore = hostScore;
	}
	public int getGuestScore() {
		return guestScore;
	}
	public void setGuestScore(int guestScore) {
		this.guestScore = guestScore;
	}
	public int getHostHandCount() {
		return hostHandCount;
	}
	public void setHostHandCount(int hostHandCount) {
		this.hostHandCount = hostHandCount;
	}
	
	public int getGuestHandCount() {
		return guestHandCount;
	}
	public void setGuestHandCount(int guestHandCount) {
		this.guestHandCount = guestHandCount;
	}
	
	public int getHostTarget() {
		return hostTarget;
	}
	public void setHostTarget(int hostTarget) {
		this.hostTarget = hostTarget;
	}
	
	public int getGuestTarget() {
		return guestTarget;
	}
	public void setGuestTarget(int guestTarget) {
		this.guestTarget = guestTarget;
	}
	
	/**
	 * A fresh instance prints
	 * hostTarget:-1::hostHand:0::guestTarget:-1::guestHandCount:0::hostScore:0::guestScore:0; the
	 * round suit, dealer, leader and round hand count are left out.
	 */
	public String toString(){
		return "hostTarget:"+hostTarget+"::hostHand:"+hostHandCount +"::guestTarget:"+guestTarget+"::guestHandCount:"+guestHandCount+"::hostScore:"+hostScore+"::guestScore:"+guestScore;
	}
	
	
}
