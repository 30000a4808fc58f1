/*
 * Holds four lookup tables, one per suit, from a card's value position (0 to 12) to its drawable
 * resource id, filled once when the class loads. GameHelper.initializeCard builds each suit by
 * pairing position i of CardVaule.values() with the drawable under key i here, so the order of
 * keys must follow the order of the CardVaule constants. The maps are public and mutable, so any
 * change to them affects every card created afterwards.
 */
package com.altafen.iitb.judgement.utils;

import com.altafen.iitb.judgement.R;

import java.util.HashMap;
import java.util.Map;

public class CardUtils {
	public static Map<Integer, Integer> diamDrawMap = new HashMap<Integer, Integer>();
	public static Map<Integer, Integer> clubDrawMap = new HashMap<Integer, Integer>();
	public static Map<Integer, Integer> heartDrawMap = new HashMap<Integer, Integer>();
	public static Map<Integer, Integer> spadeDrawMap = new HashMap<Integer, Integer>();
	static {
		// draw map for all suit
		diamDrawMap.put(0, R.drawable.d_2);
		diamDrawMap.put(1, R.drawable.d_3);
		diamDrawMap.put(2, R.drawable.d_4);
		diamDrawMap.put(3, R.drawable.d_5);
		diamDrawMap.put(4, R.drawable.d_6);
		diamDrawMap.put(5, R.drawable.d_7);
		diamDrawMap.put(6, R.drawable.d_8);
		diamDrawMap.put(7, R.drawable.d_9);
		diamDrawMap.put(8, R.drawable.d_10);
		diamDrawMap.put(9, R.drawable.d_11);
		diamDrawMap.put(10, R.drawable.d_12);
		diamDrawMap.put(11, R.drawable.d_13);
		diamDrawMap.put(12, R.drawable.d_14);

		clubDrawMap.put(0, R.drawable.c_2);
		clubDrawMap.put(1, R.drawable.c_3);
		clubDrawMap.put(2, R.drawable.c_4);
		clubDrawMap.put(3, R.drawable.c_5);
		clubDrawMap.put(4, R.drawable.c_6);
		clubDrawMap.put(5, R.drawable.c_7);
		clubDrawMap.put(6, R.drawable.c_8);
		clubDrawMap.put(7, R.drawable.c_9);
		clubDrawMap.put(8, R.drawable.c_10);
		clubDrawMap.put(9, R.drawable.c_11);
		clubDrawMap.put(10, R.drawable.c_12);
		clubDrawMap.put(11, R.drawable.c_13);
		clubDrawMap.put(12, R.drawable.c_14);

		spadeDrawMap.put(0, R.drawable.s_2);
		spadeDrawMap.put(1, R.drawable.s_3);
		spadeDrawMap.put(2, R.drawable.s_4);
		spadeDrawMap.put(3, R.drawable.s_5);
		spadeDrawMap.put(4, R.drawable.s_6);
		spadeDrawMap.put(5, R.drawable.s_7);
		spadeDrawMap.put(6, R.drawable.s_8);
		spadeDrawMap.put(7, R.drawable.s_9);
		spadeDrawMap.put(8, R.drawable.s_10);
		spadeDrawMap.put(9, R.drawable.s_11);
		spadeDrawMap.put(10, R.drawable.s_12);
		spadeDrawMap.put(11, R.drawable.s_13);
		spadeDrawMap.put(12, R.drawable.s_14);

		heartDrawMap.put(0, R.drawable.h_2);
		heartDrawMap.put(1, R.drawable.h_3);
		heartDrawMap.put(2, R.drawable.h_4);
		heartDrawMap.put(3, R.drawable.h_5);
		heartDrawMap.put(4, R.drawable.h_6);
		heartDrawMap.put(5, R.drawable.h_7);
		heartDrawMap.put(6, R.drawable.h_8);
		heartDrawMap.put(7, R.drawable.h_9);
		heartDrawMap.put(8, R.drawable.h_10);
		heartDrawMap.put(9, R.drawable.h_11);
		heartDrawMap.put(10, R.drawable.h_12);
		heartDrawMap.put(11, R.drawable.h_13);
		heartDrawMap.put(12, R.drawable.h_14);
	}

}
