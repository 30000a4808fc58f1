package com.altafen.iitb.judgement.card;

/**
 * The four suits. CardComprator groups a hand by this value, in ascending order.
 */
public enum CardSuit {
	CLUB(1),
	DIAMOND(2),
	HEART(3),
	SPADE(4);

	private final int value;

	CardSuit(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
