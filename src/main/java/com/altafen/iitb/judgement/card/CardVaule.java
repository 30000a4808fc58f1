package com.altafen.iitb.judgement.card;

/**
 * The thirteen card values in ascending order; getValue() runs from 2 to 14, so the value less 2
 * is the enum index (OnlineGameHelper.createCard and the CardUtils draw maps rely on it).
 */
public enum CardVaule {
	TWO(2),
	THREE(3),
	FOUR(4),
	FIVE(5),
	SIX(6),
	SEVEN(7),
	EIGHT(8),
	NINE(9),
	TEN(10),
	JACK(11),
	QUEEN(12),
	KING(13),
	ACE(14);

	private final int value;

	CardVaule(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
