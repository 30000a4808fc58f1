/*
 * Tells human-controlled players apart from computer-controlled ones.
 */
package com.altafen.iitb.judgement.player;

public enum PlayerType {
	HUMAN,
	SYSTEM
}
