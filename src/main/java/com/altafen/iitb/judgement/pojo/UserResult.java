package com.altafen.iitb.judgement.pojo;

/**
 * A game's result as it is saved to the database: the player's name, score and level.
 */
public class UserResult {
	private String name;
	private int score;
	private String level;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
