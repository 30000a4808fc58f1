/*
 * Holds the preference file name and keys read by GameUtils, plus a fixed player name and a round
 * count of 10.
 */
package com.altafen.iitb.judgement.utils;

public class CardConstant {
	public static final String JUDGEMENT_PREF = "jPref";
	public static final String JUDGEMENT_LEVEL = "levelPref";
	public static final String SPEED_LEVEL = "speedPref";
	public static final String PLAYER_NAME = "playerName";
	public static final String PLAYER_FB_NAME = "playerFBName";
	public static final String sysPlayerName = "BOT";
	public static final int TOTAL_ROUND = 10;
}
