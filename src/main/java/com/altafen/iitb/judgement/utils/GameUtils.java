/*
 * Reads the saved level and speed choices from the "jPref" preferences and finds the index of each
 * among the option strings built from string resources.
 */
package com.altafen.iitb.judgement.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.altafen.iitb.judgement.R;

import java.util.ArrayList;
import java.util.List;

public class GameUtils {

	public static List<String> getLevelList(Context context) {
		List<String> levelList = new ArrayList<String>();
		levelList.add(context.getResources().getString(R.string.level1));
		levelList.add(context.getResources().getString(R.string.level2));
		return levelList;
	}

	/**
	 * The speed options are the speed1 and speed3 strings, so positions run from 0 to 1.
	 */
	public static List<String> getSpeedList(Context context) {
		List<String> speedList = new ArrayList<String>();
		speedList.add(context.getResources().getString(R.string.speed1));
		speedList.add(context.getResources().getString(R.string.speed3));
		return speedList;
	}

	public static String getLevel(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				CardConstant.JUDGEMENT_PREF, Context.MODE_PRIVATE);
		return pref.getString(CardConstant.JUDGEMENT_LEVEL, null);
	}

	/**
	 * Returns the index of the saved level in getLevelList. An unset value, or one that matches no
	 * option, gives 0; a saved string equal to R.string.level2 gives 1.
	 */
	public static int getLevelPostion(Context context) {
		String currLevel = getLevel(context);
		List<String> levelList = getLevelList(context);

		int levelPos = 0;
		int count = 0;
		if (currLevel != null) {
			for (String level : levelList) {
				if (currLevel.equals(level)) {
					levelPos = count;
					break;
				}
				count++;
			}
		}
		return levelPos;
	}

	/**
	 * Same lookup as getLevelPostion, over the speed options.
	 */
	public static int getSpeedPostion(Context context) {
		String currSpeed = getSpeed(context);
		List<String> speedList = getSpeedList(context);

		int speedPos = 0;
		int count = 0;
		if (currSpeed != null) {
			for (String level : speedList) {
				if (currSpeed.equals(level)) {
					speedPos = count;
					break;
				}
				count++;
			}
		}
		return speedPos;
	}

	public static String getSpeed(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				CardConstant.JUDGEMENT_PREF, Context.MODE_PRIVATE);
		return pref.getString(CardConstant.SPEED_LEVEL, null);
	}
}
