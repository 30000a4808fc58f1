/*
 * Maps round numbers 1 to 10 to the round's suit, cycling spade, diamond, heart, club downward
 * from round 10, so rounds 10, 6 and 2 are spade. Any other number has no entry, so get returns
 * null.
 */
package com.altafen.iitb.judgement.utils;

import com.altafen.iitb.judgement.card.CardSuit;

import java.util.HashMap;
import java.util.Map;

public class OnlineCardUtils {
	public static Map<Integer, CardSuit> roundSuitMap = new HashMap<Integer, CardSuit>();
	
	static{
		
		roundSuitMap.put(10, CardSuit.SPADE);
		roundSuitMap.put(9, CardSuit.DIAMOND);
		roundSuitMap.put(8, CardSuit.HEART);
		roundSuitMap.put(7, CardSuit.CLUB);
		
		roundSuitMap.put(6, CardSuit.SPADE);
		roundSuitMap.put(5, CardSuit.DIAMOND);
		roundSuitMap.put(4, CardSuit.HEART);
		roundSuitMap.put(3, CardSuit.CLUB);
		
		roundSuitMap.put(2, CardSuit.SPADE);
		roundSuitMap.put(1, CardSuit.DIAMOND);
	}
	
	
}
