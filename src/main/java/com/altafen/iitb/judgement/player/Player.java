/*
 * Holds one card-game participant's score, bid and won counts, and hand, and picks cards for a
 * computer-controlled player. The hand lives in cardSuitMap as one list per suit. Each selection
 * method reads the ends of those lists, chooses a card and removes it from its suit list, so the
 * map shrinks as cards are played. None of these methods change cardList.
 */
package com.altafen.iitb.judgement.player;

import android.util.Log;

import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.state.GameState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Player {
	private int score;
	private int id;
	private String name;
	private boolean isHuman;
	private PlayerType playerType; 
	
	private int target_hand;
	private int actual_hand;
	
	private List<Card> cardList=  Collections.<Card> emptyList();
	/**
	 * Every selection method skips a suit with no entry or an empty list; when no suit holds a
	 * card, each of them ends in an IndexOutOfBoundsException.
	 */
	private Map<CardSuit, List<Card>> cardSuitMap = new HashMap<CardSuit, List<Card>>();
	
	private List<Integer> scoreList = new ArrayList<Integer>();
	
	public Player(){
		super();
		cardList = new ArrayList<Card>();
	}
	
	public Player(int id){
		super();
		cardList = new ArrayList<Card>();
		this.id = id;
	}
	
	public Player(int id, String name){
		cardList = new ArrayList<Card>();
		this.id = id;
		this.name = name;
	}
	
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public List<Card> getCardList() {
		return cardList;
	}
	public void setCardList(List<Card> cardList) {
		this.cardList = cardList;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public PlayerType getPlayerType() {
		return playerType;
	}
	public void setPlayerType(PlayerType playerType) {
		this.playerType = playerType;
	}
	
	/**
	 * Derived from playerType, so setHuman does not change its result.
	 */
	public boolean isHuman(){
		return playerType == PlayerType.HUMAN;
	}
	
	public Map<CardSuit, List<Card>> getCardSuitMap() {
		return cardSuitMap;
	}
	public void setCardSuitMap(Map<CardSuit, List<Card>> cardSuitMap) {
		this.cardSuitMap = cardSuitMap;
	}

	public void setHuman(boolean isHuman) {
		this.isHuman = isHuman;
	}
	
	/**
	 * Gathers the first card of each non-empty suit list and sorts them by Card's natural order.
	 * Above level 0 it plays the first card after sorting, otherwise the last. Removing index 0 of
	 * the chosen card's suit list removes that same card. For example, if the sorted candidates
	 * are a heart then a spade, level 1 plays the heart and level 0 plays the spade.
	 */
	public Card findCardToPlayBySys(GameState gameState){
		List<Card> cubList = this.cardSuitMap.get(CardSuit.CLUB);
		List<Card> heartList = this.cardSuitMap.get(CardSuit.HEART);
		List<Card> diamondList = this.cardSuitMap.get(CardSuit.DIAMOND);
		List<Card> spadeList = this.cardSuitMap.get(CardSuit.SPADE);
		
		List<Card> tList = new ArrayList<Card>();
		if(cubList != null && !cubList.isEmpty()){
			tList.add(cubList.get(0));
		}
		
		if(heartList != null && !heartList.isEmpty()){
			tList.add(heartList.get(0));
		}
		
		if(diamondList != null && !diamondList.isEmpty()){
			tList.add(diamondList.get(0));
		}
		
		if(spadeList != null && !spadeList.isEmpty()){
			tList.add(spadeList.get(0));
		}
		
		if(gameState.getLevel() > 0){
			Collections.sort(tList);
			Card temp= tList.get(0);
			return cardSuitMap.get(temp.getCardSuit()).remove(0);
		}
		
		
		Collections.sort(tList);
		Card temp= tList.get(tList.size() - 1);
		return cardSuitMap.get(temp.getCardSuit()).remove(0);
		
	}
	
	/**
	 * Answers a card already played. If this player holds that suit, it compares the played value
	 * with the first card of that list: it takes the first card when the played value is lower and
	 * the last card otherwise, so a played 5 against a first card of 9 returns the 9. Without that
	 * suit, it plays the last card of roundSuit when that suit differs from the played one and is
	 * held. Otherwise it falls back to findLowestCardToPlayBySys.
	 */
	public Card findCardToPlayBySys(Card card, CardSuit roundSuit){
		
		if(this.cardSuitMap.get(card.getCardSuit()) != null && !this.cardSuitMap.get(card.getCardSuit()).isEmpty()){
			List<Card> tList = this.cardSuitMap.get(card.getCardSuit());
			Card temp = tList.get(0);
			if(card.getValue().getValue() < temp.getValue().getValue()){
				return tList.remove(0);
			}else{
				return tList.remove(tList.size()-1);
			}
		}else{
			if(card.getCardSuit() != roundSuit && cardSuitMap.get(roundSuit) != null && !cardSuitMap.get(roundSuit).isEmpty()){
				List<Card> tList = this.cardSuitMap.get(roundSuit);
				return tList.remove(tList.size()-1);
			}
		}
		
		Card tCard = findLowestCardToPlayBySys();
		if(tCard == null){
			Log.i("findCardToPlayBySys", "No Card Found NULL");
		}
		return tCard;
	}
	
	/**
	 * Gathers the last card of each non-empty suit list, sorts them by Card's natural order and
	 * plays the last of those, removing it from the end of its suit list.
	 */
	public Card findLowestCardToPlayBySys(){
		List<Card> cubList = this.cardSuitMap.get(CardSuit.CLUB);
		List<Card> heartList = this.cardSuitMap.get(CardSuit.HEART);
		List<Card> diamondList = this.cardSuitMap.get(CardSuit.DIAMOND);
		List<Card> spadeList = this.cardSuitMap.get(CardSuit.SPADE);
		
		List<Card> tList = new ArrayList<Card>();
		if(cubList != null && !cubList.isEmpty()){
			tList.add(cubList.get(cubList.size()-1));
		}
		
		if(heartList != null && !heartList.isEmpty()){
			tList.add(heartList.get(heartList.size()-1));
		}
		
		if(diamondList != null && !diamondList.isEmpty()){
			tList.add(diamondList.get(diamondList.size()-1));
		}
		
		if(spadeList != null && !spadeList.isEmpty()){
			tList.add(spadeList.get(spadeList.size()-1));
		}
		
		
		Collections.sort(tList);
		Card temp= tList.get(tList.size() - 1);
		
		cubList = this.cardSuitMap.get(temp.getCardSuit());
		return cubList.remove(cubList.size()-1);
	}

	public int getTarget_hand() {
		return target_hand;
	}

	public void setTarget_hand(int target_hand) {
		this.target_hand = target_hand;
	}

	public int getActual_hand() {
		return actual_hand;
	}

	public void setActual_hand(int actual_hand) {
		this.actual_hand = actual_hand;
	}

	public List<Integer> getScoreList() {
		return scoreList;
	}

	public void setScoreList(List<Integer> scoreList) {
		this.scoreList = scoreList;
	}
	
}
