package com.altafen.iitb.judgement.card;

/**
 * A playing card: its image, value and suit. The natural order puts the higher value first, so a
 * sorted suit list starts with its best card and GameHelper.decideWinner takes element 0 of a
 * same-suit pair as the winner.
 */
public class Card<T> implements Comparable<Card> {
	protected int drawable;
	protected CardVaule value;
	protected CardSuit cardSuit;
	private String id;

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public CardVaule getValue() {
		return value;
	}

	public void setValue(CardVaule value) {
		this.value = value;
	}

	public CardSuit getCardSuit() {
		return cardSuit;
	}

	public void setCardSuit(CardSuit cardSuit) {
		this.cardSuit = cardSuit;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int compareTo(Card other) {
		return other.value.getValue() - value.getValue();
	}

	/**
	 * Equal for the same drawable, value and suit, whatever the subclass.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Card))
			return false;
		Card other = (Card) obj;
		return drawable == other.drawable && value == other.value && cardSuit == other.cardSuit;
	}

	@Override
	public int hashCode() {
		final int prime = 17;
		return prime + (prime * value.getValue()) + prime * drawable + (prime * cardSuit.getValue());
	}
}
