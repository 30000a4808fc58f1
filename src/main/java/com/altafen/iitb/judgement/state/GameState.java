/*
 * Holds the mutable state of one offline game: the players, cards, per-round records, a stack of
 * tricks, the turn and round indexes, and the level. It has no game logic of its own. Callers move
 * the indexes, push hands and read the current trick from the top of the stack. The constructor
 * fills a fixed table that maps each round index to a suit.
 */
package com.altafen.iitb.judgement.state;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.player.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class GameState {
	private List<RoundState> roundStateList = new ArrayList<RoundState>();
	
	/**
	 * The top of this stack is the trick in progress; getCurrent_hand peeks it and throws
	 * EmptyStackException until a HandInfo has been pushed.
	 */
	private Stack<HandInfo> hand_info_stack = new Stack<HandInfo>();
	private List<Card> cards = new ArrayList<Card>();
	/**
	 * Null until setPlayers is called; none of the indexes below are checked against the size of
	 * this list.
	 */
	private List<Player> players;
	private int player_count;
	private int current_hand_index;
	private int current_round_index;
	private int playerTurnIndex;
	private int system_player_index;
	
	private RoundState roundState;
	private int total_hand;
	/**
	 * Player's findCardToPlayBySys compares this with 0 to choose between the first and the last
	 * sorted candidate.
	 */
	private int level;

	/**
	 * Maps round indexes 0 through 9 to suits: spade, diamond, club and heart twice over, then
	 * diamond and spade. So index 5 gives DIAMOND and index 9 gives SPADE, and any other index
	 * gives null from HashMap.get.
	 */
	private Map<Integer, CardSuit> roundIndexColorMap;
	
	
	public GameState(){
		roundIndexColorMap = new HashMap<Integer, CardSuit>();
		
		roundIndexColorMap.put(0, CardSuit.SPADE);
		roundIndexColorMap.put(1, CardSuit.DIAMOND);
		roundIndexColorMap.put(2, CardSuit.CLUB);
		roundIndexColorMap.put(3, CardSuit.HEART);
		
		roundIndexColorMap.put(4, CardSuit.SPADE);
		roundIndexColorMap.put(5, CardSuit.DIAMOND);
		roundIndexColorMap.put(6, CardSuit.CLUB);
		roundIndexColorMap.put(7, CardSuit.HEART);
		
		roundIndexColorMap.put(8, CardSuit.DIAMOND);
		roundIndexColorMap.put(9, CardSuit.SPADE);
	}
	
	
	public List<RoundState> getRoundStateList() {
		return roundStateList;
	}

	public void setRoundStateList(List<RoundState> roundStateList) {
		this.roundStateList = roundStateList;
	}

	public int getTotal_hand() {
		return total_hand;
	}

	public void setTotal_hand(int total_hand) {
		this.total_hand = total_hand;
	}

	
	public List<Player> getPlayers() {
		return players;
	}

	public void setPlayers(List<Player> players) {
		this.players = players;
	}

	public List<Card> getCards() {
		return cards;
	}

	public void setCards(List<Card> cards) {
		this.cards = cards;
	}

	public HandInfo getCurrent_hand() {
		return hand_info_stack.peek();
	}

	public int getPlayer_count() {
		return player_count;
	}

	public void setPlayer_count(int player_count) {
		this.player_count = player_count;
	}

	public int getCurrent_hand_index() {
		return current_hand_index;
	}

	public void setCurrent_hand_index(int current_hand_index) {
		this.current_hand_index = current_hand_index;
	}

	public int getPlayerTurnIndex() {
		return playerTurnIndex;
	}

	public void setPlayerTurnIndex(int playerTurnIndex) {
		this.playerTurnIndex = playerTurnIndex;
	}

	public int getSystem_player_index() {
		return system_player_index;
	}

	public void setSystem_player_index(int system_player_index) {
		this.system_player_index = system_player_index;
	}

	public Map<Integer, CardSuit> getRoundIndexColorMap() {
		return roundIndexColorMap;
	}

	public void setRoundIndexColorMap(Map<Integer, CardSuit> roundIndexColorMap) {
		this.roundIndexColorMap = roundIndexColorMap;
	}

	public Stack<HandInfo> getHand_info_stack() {
		return hand_info_stack;
	}

	public void setHand_info_stack(Stack<HandInfo> hand_info_stack) {
		this.hand_info_stack = hand_info_stack;
	}

	public RoundState getRoundState() {
		return roundState;
	}

	public void setRoundState(RoundState roundState) {
		this.roundState = roundState;
	}

	public int getCurrent_round_index() {
		return current_round_index;
	}

	public void setCurrent_round_index(int current_round_index) {
		this.current_round_index = current_round_index;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
