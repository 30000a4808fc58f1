/*
 * Club card whose equals and hashCode use its drawable, value and suit values; it equals only an
 * object of exactly the same class.
 */
package com.altafen.iitb.judgement.card;

import java.util.HashMap;
import java.util.Map;

public class Club<T> extends Card<T> {
	Map<Integer, Integer> indexDrawMap = new HashMap<Integer, Integer>();

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Club other = (Club) obj;
		if (drawable == other.drawable && value.getValue() == other.value.getValue() && cardSuit.getValue()==other.cardSuit.getValue())
			return true;
		else
			return false;
	}
	@Override
	public int hashCode() {
		final int prime = 17;
		int result = 1;
		// It uses the same fields as equals, which keeps the contract: value 5, drawable 10 and
		// suit 2 give 17 + 85 + 170 + 34 = 306.
		result = prime * result + (prime * value.getValue()) + prime * drawable + (prime*cardSuit.getValue());
		return result;
	}

}
