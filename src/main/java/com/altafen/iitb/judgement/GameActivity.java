/*
 * Runs a two-player card game between the user and a bot over round indices 0 to 9, where round r
 * deals 10 − r cards and each player first claims how many hands they will win. A round is set up
 * in initRound and the user's claim goes through targetEnter. Each hand then passes between
 * onItemClick and moveViewToScreenCenter for the user, and sysHandler, playBySystemPlayer and
 * moveCardToBoradBySys for the bot, chained by Handler messages and animation end callbacks. Once
 * both cards are down, initializeHandHandler resolves the winner and afterAnnounce starts the next
 * hand, the next round, or ResultActivity after round index 9. Shared state lives in gameState,
 * whose players are the bot at index 0 and the user at index 1, and the disableClick flag keeps
 * the user from playing out of turn.
 */
package com.altafen.iitb.judgement;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NavUtils;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.altafen.iitb.judgement.adapter.ImageAdapter;
import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardComprator;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.card.CardValComprator;
import com.altafen.iitb.judgement.player.Player;
import com.altafen.iitb.judgement.player.PlayerType;
import com.altafen.iitb.judgement.state.GameState;
import com.altafen.iitb.judgement.state.HandInfo;
import com.altafen.iitb.judgement.state.RoundState;
import com.altafen.iitb.judgement.utils.GameHelper;
import com.altafen.iitb.judgement.utils.GameUtils;
import com.altafen.iitb.judgement.view.HorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the user's card grid; positions reported there index straight
 * into cardList.
 */
public class GameActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Drawable of the card the user just tapped, stored in onItemClick and put on the table by
	 * moveViewToScreenCenter.
	 */
	private int lastDrawable;
	/**
	 * Drawable of the bot's latest card, set by playBySystemPlayer before moveCardToBoradBySys
	 * animates it.
	 */
	private int lastDrawBySys;
	
	/**
	 * The first adapter shows the user's sorted hand; the second shows one card back per entry in
	 * sysCardList.
	 */
	private ImageAdapter imageAdapter,imageAdapter2;
	
	GameState gameState;
	
	/**
	 * Filled by initializePlayer and passed to gameState; setScore and the result intent iterate
	 * this list.
	 */
	private List<Player> playerList = new ArrayList<Player>();
	
	HandInfo currentHand;
	
	private GameHelper gameHelper;
	
	private TextView userTurn;
	private TextView score_human;
	private TextView score_system;
	private LinearLayout ll_bot_target;
	private TextView tv_bot_target;
	
	private ImageView trump_img;
	
	
	private EditText et_target;
	private Button bt_target;
	private TextView tView7,tView8,tView11,tView12;
	
	private LinearLayout llTargetHands,llScoreBoard;
	ImageView iv1,iv2;
	private ImageView bot_smiley;
	private ImageView human_smiley;
	
	private GridView gridview,gv_cards_system;
	/**
	 * Taken from the user's Player in initRound and kept in the grid's display order by
	 * populateAdapter.
	 */
	List<Card> cardList;
	HorizontalListView listview;

	/**
	 * Placeholder entries that only count the bot's unplayed cards; one is removed per bot play
	 * and populateSysAdapter draws a card back for each.
	 */
	List<Integer> sysCardList;
	
	private boolean exit;
	private SharedPreferences pref;
	/**
	 * Set while a card is moving or a round is being set up, so taps on the hand grid are ignored;
	 * cleared when it is the user's turn or when a tap is refused.
	 */
	private boolean disableClick = false;
	
	private String name="DUDE";
	 
	/**
	 * Becomes true once a claim is accepted in targetEnter; taps before that are ignored.
	 */
	private boolean gameStarted;
	
	/**
	 * Scratch array; each populate method makes a new one before building its adapter.
	 */
	private Integer[] mThumbIds;
	private Tracker mTracker;
	private FirebaseAnalytics mFirebaseAnalytics;
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);	
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		//get name from intent 
		String userName = getIntent().getStringExtra("name");
		// Null or empty extras keep the default name; otherwise the name is upper-cased, trimmed
		// and cut to six characters, e.g. " player one" becomes "PLAYER".
		if (userName!= null && !userName.isEmpty()){
			name = userName.toUpperCase();
			name = name.trim();
			if (name.length() >5){
				name = name.substring(0, 6);
			}
		}
		mFirebaseAnalytics.setUserId(name);
		iv1 = (ImageView) findViewById(R.id.iv_c_human);
		iv2 = (ImageView) findViewById(R.id.iv_c_sys);
		
		et_target = (EditText)findViewById(R.id.et_targethand);
		et_target.clearFocus();
		ll_bot_target = (LinearLayout) findViewById(R.id.ll_bot_target);
		tv_bot_target = (TextView) findViewById(R.id.tv_bot_target_bl);
		bt_target = (Button) findViewById(R.id.bt_tagetHand);
		
		tView7 = (TextView)findViewById(R.id.tView7);
		tView8 = (TextView)findViewById(R.id.tView8);
		tView11 = (TextView)findViewById(R.id.tView11);
		tView12 = (TextView)findViewById(R.id.tView12);
		
		trump_img = (ImageView)findViewById(R.id.imageView4);
		userTurn = (TextView)findViewById(R.id.tView21);
		
		
		llTargetHands = (LinearLayout) findViewById(R.id.ll_targethands);
		llScoreBoard = (LinearLayout) findViewById(R.id.ll_scores);
		
		gv_cards_system = (GridView)findViewById(R.id.gv_cards_system);
		sysCardList = new ArrayList<Integer>(10);
		gridview = (GridView) findViewById(R.id.gv_cards);
		bot_smiley = (ImageView) findViewById(R.id.imageView6);
		human_smiley = (ImageView) findViewById(R.id.imageView5);
		gameHelper = new GameHelper();
		gameHelper.addDummyData(sysCardList,10);
		
		hideKeyboard();
		
		// Runs a bot turn. what == 1 means the bot opens a new hand, so the previous hand's table
		// images are cleared first; what == 0 is sent when the bot answers the user's card, which
		// must stay visible.
		sysHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 1){
					iv1.setImageResource(android.R.color.transparent);
					iv2.setImageResource(android.R.color.transparent);
				}
				int retVal = playBySystemPlayer();
				moveCardToBoradBySys(retVal);
			}
		};
		
		humanHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				moveViewToScreenCenter();
			}
			
		};
		
		// Resolves a finished hand on the main thread once both cards are on the table.
		initializeHandHandler = new Handler(Looper.getMainLooper()){
			@Override
			public void handleMessage(Message msg) {
				initializeNextHand(gameState.getCurrent_hand_index());			
			}
		};
		
		toastHandler = new Handler(){};
		
		// gameInit deals round 0 and already fills both grids through initRound; the two calls
		// below build them again.
		gameInit(0);
		populateAdapter();
		populateSysAdapter();
	}
	
	
	Handler sysHandler;
	Handler humanHandler;
	Handler initializeHandHandler;
	Handler toastHandler;
	Player sysPlayer;
	
	private Toast invalidSelectionToast=null;
	
	/**
	 * Sorts the user's cards in place and builds the drawable array in that same order, so a grid
	 * position equals an index into cardList, which onItemClick and validate rely on.
	 * Collections.sort is stable, so the second comparator decides the order and ties keep the
	 * order from the first.
	 */
	private void populateAdapter(){
		

		mThumbIds =new Integer[cardList.size()];
		Collections.sort(cardList, new CardComprator());
		Collections.sort(cardList, new CardValComprator());
		int i=0;
		for(Card c : cardList){
			mThumbIds[i] = c.getDrawable();
			i++;
		}
		
		imageAdapter = new ImageAdapter(this, mThumbIds);
		gridview.setAdapter(imageAdapter);
		gridview.setOnItemClickListener(this);
	}
	
	/**
	 * Ignores the values in sysCardList and shows the card-back image once per entry, so only its
	 * size matters.
	 */
	private void populateSysAdapter(){
		
		mThumbIds =new Integer[sysCardList.size()];
		int i=0;
		for(int k=0;k<sysCardList.size();k++){
			mThumbIds[i] = R.drawable.c_b1;
			i++;
		}
		
		imageAdapter2 = new ImageAdapter(this, mThumbIds);
		gv_cards_system.setAdapter(imageAdapter2);
	}

	//Init game card for Round 
	private void gameInit(int currentRound){
		userTurn.setText(name);
		gameState = new GameState();
		gameState.setLevel(GameUtils.getLevelPostion(getApplicationContext()));
		initializePlayer(2, "");
		initRound(currentRound);
	}
	
	/**
	 * Clears last round's counts and cards, deals 10 − round cards (round 0 deals 10, round 9
	 * deals 1), takes the trump suit from the round-color map and shows the claim entry. In even
	 * rounds the bot leads and its claim is shown now; in odd rounds the user leads and the panel
	 * says the bot claims afterwards.
	 */
	private void initRound(int round){
		resetPlayerState();
		ll_bot_target.setVisibility(View.VISIBLE);
		bot_smiley.setImageResource(R.drawable.user);
		human_smiley.setImageResource(R.drawable.user_green);
		
		gameState.setCurrent_round_index(round);
		// The stack holds one HandInfo per hand played; afterAnnounce compares its size to the
		// round's hand count to detect the end of the round, so it must start empty.
		gameState.getHand_info_stack().clear();
		RoundState roundState = new RoundState();
		gameState.setRoundState(roundState);
		
		int total_hand = 10-round;
		roundState.setNoOfHands(total_hand);
		gameState.setTotal_hand(total_hand);
		gameHelper.intializeAllCards(gameState);
		gameHelper.distributeCards(gameState);
		// Index 1 is the user; the grid and click handling work on this list.
		cardList = gameState.getPlayers().get(1).getCardList();
		//set color for round
		roundState.setRoundColor(gameState.getRoundIndexColorMap().get(round));
		if (round%2 ==0 ){
			roundState.setStarter(gameState.getPlayers().get(0));
			gameHelper.declareTargetHandForSys(gameState);
			displaySysTargetinfo(true);
		}else{
			roundState.setStarter(gameState.getPlayers().get(1));
			displaySysTargetinfo(false);
		}
		preinitializeScoreBoardOnlyColor(round);
		populateAdapter();
		gameHelper.addDummyData(sysCardList,total_hand);
		populateSysAdapter();
		// Table cards stay hidden until a claim is accepted in targetEnter.
		iv1.setVisibility(View.GONE);
		iv2.setVisibility(View.GONE);
		et_target.setVisibility(View.VISIBLE);
		bt_target.setVisibility(View.VISIBLE);
		llTargetHands.setVisibility(View.VISIBLE);
		
	}
	
	private void resetPlayerState(){
		for(Player p:gameState.getPlayers()){
			p.setActual_hand(0);
			p.setTarget_hand(0);
			p.getCardList().clear();
			p.getCardSuitMap().clear();
		}
	}
	
	/**
	 * Click handler of the claim button. Text that fails to parse counts as 0. A refused claim
	 * shows an error on the field and changes nothing else; an accepted one hides the claim panel,
	 * enables taps and starts the first hand.
	 */
	public void targetEnter(View view){
		Editable text = et_target.getText();
		if (text == null){
			gameState.getPlayers().get(1).setTarget_hand(0);
		}else{
			String targt = text.toString();
			int targethand = 0;
			try {
				targethand = Integer.parseInt(targt);
			} catch (Exception e) {}
			// validateTargetEntry returns true when the claim is not allowed.
			boolean validate = validateTargetEntry(targethand);
			if (validate){
				try {
					int color = getResources().getColor(R.color.red);
					ForegroundColorSpan fgcspan = new ForegroundColorSpan(color);
					SpannableStringBuilder ssbuilder = new SpannableStringBuilder("Input is incorrect");
					// Colors all 18 characters of the message.
					ssbuilder.setSpan(fgcspan, 0, 18, 0);
					et_target.setError(ssbuilder);
				} catch (Exception e) {
				}
				return;
			}
			gameState.getPlayers().get(1).setTarget_hand(targethand);
		}
		ll_bot_target.setVisibility(View.GONE);
		et_target.setVisibility(View.INVISIBLE);
		bt_target.setVisibility(View.INVISIBLE);
		gameStarted = true;
		gameHelper.declareTargetHandForSys(gameState);
		iv1.setVisibility(View.VISIBLE);
		iv2.setVisibility(View.VISIBLE);
		disableClick = false;
		hideKeyboard();
		startHand();
	}

	/**
	 * Refuses a claim above the round's number of hands and, when the bot leads and has claimed, a
	 * claim that makes both claims add up exactly to that number. Example: 7 hands with the bot
	 * claiming 3 refuses 4 and 8 but accepts 0 to 3 and 5 to 7.
	 */
	private boolean validateTargetEntry(int targethand) {
		Log.d("valid:totalHand", ""+gameState.getTotal_hand());
		if (gameState.getRoundState().getStarter().getPlayerType() == PlayerType.SYSTEM && (gameState.getRoundState().getStarter().getTarget_hand()+targethand == gameState.getTotal_hand())){
			return true;
		}
		return targethand > gameState.getTotal_hand();
	}

	/**
	 * Opens hand 0 of the round: refreshes the scoreboard with both claims, pushes the first
	 * HandInfo and gives the lead to the round's starter.
	 */
	private void startHand(){
		gameHelper.declareTargetHandForSys(gameState);
		initializeScoreBoard(gameState.getCurrent_round_index());
		gameState.setCurrent_hand_index(0);
		HandInfo handInfo = new HandInfo();
		gameState.getHand_info_stack().add(handInfo);
		
		Player startPlayer = gameState.getRoundState().getStarter();
		if (startPlayer.getPlayerType() == PlayerType.SYSTEM){
			gameState.getCurrent_hand().setStarter(startPlayer);
			// what == 1 clears the table before the bot leads.
			sysHandler.sendEmptyMessage(1);
		}else {
			userTurn.setVisibility(View.VISIBLE);
			userTurn.setText("Your Turn");
			blinkText(userTurn);
			gameState.getCurrent_hand().setStarter(startPlayer);
			// The bot is at index 0; playBySystemPlayer reads its player through this index.
			gameState.setSystem_player_index(0);
		}
	}

	//play method by system user
	private int playBySystemPlayer(){
		int ret= 0;
		try {
			RoundState roundState = gameState.getRoundState();
			int current_player_index = gameState.getSystem_player_index();
			Player p = gameState.getPlayers().get(current_player_index);
			HandInfo currentHand = gameState.getHand_info_stack().peek();
			currentHand.setSysPlayed(true);
			Map<Card, Player> playedBy = currentHand.getPlayedBy();
			// One face-down placeholder is dropped per bot play so the back row shrinks by one.
			sysCardList.remove(0);
			if (currentHand.isHumanPlayed()){
				// When answering, the bot is given the user's card and the round's trump suit.
				Card cardToPlayBySys = p.findCardToPlayBySys(currentHand.getPlayedByHuman(), roundState.getRoundColor());
				Log.i("cardToPlayBySys", cardToPlayBySys.getValue().name());
				//set the image
				lastDrawBySys = cardToPlayBySys.getDrawable();
				iv2.setImageResource(cardToPlayBySys.getDrawable());
				playedBy.put(cardToPlayBySys, p);
				ret =1;
			}else {
				Card cardToPlayBySys = p.findCardToPlayBySys(gameState);
				Log.i("cardToPlayBySys", cardToPlayBySys.getValue().name());
				//set the image
				lastDrawBySys = cardToPlayBySys.getDrawable();
				iv2.setImageResource(cardToPlayBySys.getDrawable());
				playedBy.put(cardToPlayBySys, p);
				currentHand.setHandSuit(cardToPlayBySys.getCardSuit());
				disableClick = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Runs once both cards of a hand are down: redraws the user's smaller hand, scores the hand,
	 * then blinks the winner's table card; afterAnnounce runs when that blink ends.
	 */
	private void initializeNextHand(int current_hand_index) {
		populateAdapter();
		imageAdapter.notifyDataSetChanged();
		final Player winner = announceWinner();
		if (winner.getPlayerType() == PlayerType.HUMAN){
			blinkImage(iv1,current_hand_index,winner);
		}else{
			blinkImage(iv2,current_hand_index,winner);
		}
		
	}
	
	/**
	 * When the stack already holds as many hands as the round has, the round is scored and either
	 * the next round starts behind the score dialog or, after round index 9, the final scores go
	 * to ResultActivity. Otherwise a new hand is pushed with the winner as starter, so the winner
	 * leads next.
	 */
	private void afterAnnounce(int currentHand,Player winner){
		// Example: in a 7-hand round this holds once the seventh HandInfo has been resolved.
		if (gameState.getTotal_hand() == gameState.getHand_info_stack().size()){
			iv1.setImageResource(android.R.color.transparent);
			iv2.setImageResource(android.R.color.transparent);
			setScore();
			gameState.getRoundStateList().add(gameState.getRoundState());
			if(gameState.getCurrent_round_index() < 9){
				splashout(true);
				// Blocks taps until targetEnter accepts the next claim.
				disableClick = true;
				initRound(gameState.getCurrent_round_index()+1);
			}else {
				Intent i = new Intent(GameActivity.this, ResultActivity.class);
				// The human's score goes under human_score and the bot's under bot_score.
				for(Player p: playerList){
					if(p.getPlayerType() == PlayerType.HUMAN){
						i.putExtra("human_score", p.getScore());
					}else {
						i.putExtra("bot_score", p.getScore());
					}
				}
				startActivity(i);
			}
		}else {
			HandInfo handInfo = new HandInfo();
			handInfo.setStarter(winner);
			currentHand = currentHand+1;
			gameState.setCurrent_hand_index(currentHand);
			resetHandColor();
			gameState.getHand_info_stack().add(handInfo);
			if (winner.getPlayerType() == PlayerType.SYSTEM){
				// what == 1 clears the table first because the bot now leads a new hand.
				sysHandler.sendEmptyMessageDelayed(1, 0);
			}else {
				iv1.setImageResource(android.R.color.transparent);
				iv2.setImageResource(android.R.color.transparent);
				userTurn.setVisibility(View.VISIBLE);
				Log.d("after announce","enable click");
				disableClick = false;
				userTurn.setText("Your Turn");
				blinkText(userTurn);
			}
		}
	}
	
	/**
	 * Shows the score table in a full-screen translucent dialog that closes itself after 5
	 * seconds; showTotal adds the just-finished round and the title.
	 */
	private void splashout(boolean showTotal) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View infoLayout = this.getLayoutInflater().inflate(R.layout.init_round_layout,(ViewGroup) findViewById(R.id.round_layout_root));
		displayScore(infoLayout,showTotal);
	    
	    dialog.setContentView(infoLayout);
	    dialog.show();

	    final Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	            dialog.dismiss();
	        }
	    },5000);
	}
	
	/**
	 * A player who won exactly the claimed number of hands gets 10 plus the claim, otherwise 0,
	 * and one entry per round is appended to the list displayScore reads. Example: claim 3, won 3
	 * gives 13; claim 0, won 0 gives 10; claim 2, won 3 gives 0.
	 */
	private void setScore(){
		for(Player p: playerList){
			if (p.getActual_hand() == p.getTarget_hand()){
				int score = 10+p.getTarget_hand();
				p.setScore(p.getScore()+score);
				
				p.getScoreList().add(score);
				
			}else {
				p.getScoreList().add(0);
			}
		}
	}
	
	private Player announceWinner(){
		Player winner = gameHelper.decideWinner(gameState);
		if (winner != null)
			Log.i("announceWinner", winner.getName());
		else 
			Log.i("announceWinner", "winner is null");
		// The won-hands count goes up before the scoreboard cell and the toast read it.
		winner.setActual_hand(winner.getActual_hand()+1);
		resetScore(winner);
		displayToast(winner);
		return winner;
	}

	/**
	 * Rotates the winner's table card by 100 degrees after a 2 second delay.
	 */
	private void animateWinnerCard(Player winner) {
		if (winner.getPlayerType() == PlayerType.HUMAN){
			ViewPropertyAnimator rotation = iv1.animate();
			rotation.setStartDelay(2000);
			rotation.rotation(100f);
			rotation.start();
		}else{
			ViewPropertyAnimator rotation = iv2.animate();
			rotation.setStartDelay(2000);
			rotation.rotation(100f);
			rotation.start();
		}		
	}

	/**
	 * Chooses the message and face by comparing won hands with the claim: exactly on the claim
	 * shows the target message and a big smile, above it another face, below it only the hand-won
	 * text.
	 */
	private void displayToast(Player winner) {
		try {
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.c_toast,(ViewGroup) findViewById(R.id.toast_layout_root));
			TextView text = (TextView) layout.findViewById(R.id.text);
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			if (winner.getActual_hand() == winner.getTarget_hand()){
				text.setText("Target acheived "+winner.getName());
				if (winner.getPlayerType() == PlayerType.HUMAN) {
					human_smiley.setImageResource(R.drawable.emotion_bigsmile);
				}else {
					bot_smiley.setImageResource(R.drawable.emotion_bigsmile);
				}
			}else if (winner.getActual_hand() > winner.getTarget_hand()){
				text.setText("Hand Won By "+winner.getName());
				if (winner.getPlayerType() == PlayerType.HUMAN) {
					human_smiley.setImageResource(R.drawable.emotion_ah);
				}else {
					bot_smiley.setImageResource(R.drawable.emotion_ah);
				}
			}else{
				text.setText("Hand Won By "+winner.getName());			
			}
			toast.setView(layout);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Long toast with the bot's claim, read from player index 0.
	 */
	private void displayToastForTarget() {
		try {
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.c_toast,(ViewGroup) findViewById(R.id.toast_layout_root));
			TextView text = (TextView) layout.findViewById(R.id.text);
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			String strTitle1 = "Hands Claimed By BOT: " + gameState.getPlayers().get(0).getTarget_hand();
			text.setText(strTitle1);
			toast.setView(layout);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * When the bot claims first its claim is shown; otherwise the user is told the bot claims
	 * afterwards.
	 */
	private void displaySysTargetinfo(boolean isSystemFirst) {
		if (isSystemFirst){
			Player sysplayer = gameState.getPlayers().get(0);
			String strTitle = "Hands Claimed By BOT: " + sysplayer.getTarget_hand();
			tv_bot_target.setText(strTitle);
		}else{
			String strTitle1 = "BOT will set hand after you";
			tv_bot_target.setText(strTitle1);
		}
		blinkText(tv_bot_target);
	}

	
	/**
	 * Sets the round's trump badge and fills the scoreboard while the claim panel is still shown.
	 * Any suit other than club, diamond or spade, including a missing map entry, shows the heart
	 * image.
	 */
	private void preinitializeScoreBoardOnlyColor(int current_round_index){
		CardSuit trumpSuit = gameState.getRoundIndexColorMap().get(current_round_index);
		Player sys = gameState.getPlayers().get(0);
		Player human = gameState.getPlayers().get(1);
		
		if(trumpSuit == CardSuit.CLUB){
			Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.c_t);
			b = getRoundedShape(b);
			trump_img.setImageBitmap(b);
		}else if(trumpSuit == CardSuit.DIAMOND){
			Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.d_t);
			b = getRoundedShape(b);
			trump_img.setImageBitmap(b);
		}else if(trumpSuit == CardSuit.SPADE){
			Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.s_t);
			b = getRoundedShape(b);
			trump_img.setImageBitmap(b);
		}else {
			Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.h_t);
			b = getRoundedShape(b);
			trump_img.setImageBitmap(b);
		}
		
		// tView7 and tView8 are the bot's won and claimed counts, tView11 and tView12 the user's;
		// resetScore updates the won cells after each hand.
		tView7.setText(sys.getActual_hand()+"");
		tView8.setText(sys.getTarget_hand()+"");
		
		tView11.setText(human.getActual_hand()+"");
		tView12.setText(human.getTarget_hand()+"");
		llScoreBoard.setVisibility(View.VISIBLE);
		
		
	}
	
	/**
	 * Same numbers as the pre-fill, but after both claims are set; it also hides the claim panel.
	 */
	private void initializeScoreBoard(int current_round_index) {
		
		Player sys = gameState.getPlayers().get(0);
		Player human = gameState.getPlayers().get(1);
		tView7.setText(sys.getActual_hand()+"");
		tView8.setText(sys.getTarget_hand()+"");
		
		tView11.setText(human.getActual_hand()+"");
		tView12.setText(human.getTarget_hand()+"");
		llScoreBoard.setVisibility(View.VISIBLE);
		llTargetHands.setVisibility(View.GONE);
		
	}
	
	/**
	 * Only the winner's won-hands cell changes after a hand.
	 */
	private void resetScore(Player winner) {
		if (winner.getPlayerType() == PlayerType.SYSTEM){
			tView7.setText(winner.getActual_hand()+"");	
		}else{
			tView11.setText(winner.getActual_hand()+"");
		}
	}
	
	private void resetTotalScore(){
		Player sys = gameState.getPlayers().get(1);
		Player human = gameState.getPlayers().get(0);
		score_human.setText(human.getScore()+"");
		score_system.setText(sys.getScore()+"");
	}
	
	/**
	 * Player 1 becomes the bot at index 0 and player 2 the user at index 1, named from the name
	 * field.
	 */
	private void initializePlayer(int player_count,String name) {
		playerList.clear();
	
		for (int i =1; i<=player_count;i++){
			Player p = new Player(i);
			if(i==1){
				p.setName("BOT");
				p.setHuman(false);
				p.setPlayerType(PlayerType.SYSTEM);
			}else{
				p.setName(this.name);
				p.setHuman(true);
				p.setPlayerType(PlayerType.HUMAN);
			}
			playerList.add(p);
		}
		gameState.setPlayers(playerList);
		gameState.setPlayer_count(playerList.size());
	}

	
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button navigates up to the parent activity.
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}	
	}
	
	/**
	 * Returns false only when the card is off the hand's suit while the hand still holds a card of
	 * that suit. Example: with hearts led, tapping a spade while holding any heart is refused;
	 * with no hearts left any card passes.
	 */
	private boolean validate(int position) {
		Card card = cardList.get(position);
		CardSuit currentSuit = gameState.getCurrent_hand().getHandSuit();
		Log.d("onitemclick card val  ", ""+card.getValue().getValue());
		if (currentSuit != card.getCardSuit()){
			for(Card c: cardList ){
				if (c.getCardSuit() == currentSuit)
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Slides the user's card onto the table from below over one second, starting from the gap
	 * between the screen height and the table's height. On end the user's play is marked; if the
	 * bot already played the hand is resolved, otherwise the user is recorded as leader and the
	 * bot answers with what == 0 so the user's card stays visible.
	 */
	private void moveViewToScreenCenter() {
	    
	    final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rl_playing_table);
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int statusBarOffset = dm.heightPixels - rootView.getMeasuredHeight();

	    final ImageView view = (ImageView) findViewById(R.id.iv_c_human);
	    int[] origin = {0, 0};
	    
	    view.setImageResource(lastDrawable);
	    
	    TranslateAnimation animation = new TranslateAnimation(origin[0], origin[0], statusBarOffset, origin[1]);
	    animation.setDuration(1000);
	    animation.setFillAfter(true);
	    
	    animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				Log.i("moveViewToScreenCenter", "on End Anim");
				HandInfo currentHand2 = gameState.getCurrent_hand();
				currentHand2.setHumanPlayed(true);
				if ( currentHand2.isSysPlayed()){
					initializeHandHandler.sendEmptyMessage(0);
				}else{
					currentHand2.setStarter(gameState.getPlayers().get(1));
					sysHandler.sendEmptyMessage(0);
				}
			}
		});
	    view.startAnimation(animation);
	}
	
	
	/**
	 * Slides the bot's card 100 pixels down onto its table spot over one second and refreshes the
	 * back row as it starts; retVal 1 means the hand is complete and gets resolved, otherwise it
	 * is the user's turn.
	 */
	private void moveCardToBoradBySys(final int retVal){
		
	    iv2.setImageResource(lastDrawBySys);
	    
	    TranslateAnimation animation = new TranslateAnimation(0, 0, -100, 0);
	    animation.setDuration(1000);
	    animation.setFillAfter(true);
	    
	    animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				iv2.setImageResource(lastDrawBySys);
				populateSysAdapter();
				imageAdapter2.notifyDataSetChanged();
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if (retVal == 1 ){
					initializeHandHandler.sendEmptyMessage(0);
				}else{
					userTurn.setVisibility(View.VISIBLE);
					userTurn.setText("Your Turn");
					blinkText(userTurn);
				}
				
			}
		});
	    Log.i("moveCardToBoradBySys", ">>>>>>>>>>>>>");
	    iv2.startAnimation(animation);
	}
	
	/**
	 * Plays the tapped card for the user. The flag is set first so a second tap during the
	 * animation is dropped. Suit-following is checked only once the bot has played; a refused card
	 * leaves the hand as it was and re-enables taps.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
		if(!gameStarted || disableClick)
			return ;
		disableClick = true;
		Log.d("onItemClick", "called");
		userTurn.clearAnimation();
		userTurn.setText(name);
		HandInfo currentHand = gameState.getCurrent_hand();
		if (currentHand.isSysPlayed() && !validate(position)){
			//show toast
			if(invalidSelectionToast != null)
				invalidSelectionToast.cancel();
			invalidSelectionToast = Toast.makeText(getApplicationContext(), "Invalid Selection", Toast.LENGTH_LONG);
			invalidSelectionToast.show();
			disableClick = false;
			return ;
		}
		
		// Removing the card shifts later positions, which populateAdapter later rebuilds to match.
		Card card = cardList.remove(position);
		lastDrawable = card.getDrawable();
		
		currentHand.setPlayedByHuman(card);
		currentHand.getPlayedBy().put(card, gameState.getPlayers().get(1));
		
		// Posting the message starts the animation after this click callback returns.
		humanHandler.sendEmptyMessage(0);
	}
	
	//Hide KeyBoard
	private void hideKeyboard(){
		// Only a focused view gives a window token to close the keyboard for.
		View view = this.getCurrentFocus();
		if (view != null) {
		    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		hideKeyboard();
	}
	

	/**
	 * Inserts a header row and one row per round. With showTotal the rows run through the round
	 * just finished, which setScore has already added; without it they stop before the current
	 * round. Example: during round index 2 showScore lists rounds 1 and 2, while the splash at the
	 * end of round index 2 lists rounds 1 to 3.
	 */
	private void displayScore(View infoLayout,boolean showTotal) {
		
		TextView score_title = (TextView) infoLayout.findViewById(R.id.text_round_1);
		
		Player human = gameState.getPlayers().get(1);
		Player bot = gameState.getPlayers().get(0);
		TableLayout tl = (TableLayout) infoLayout.findViewById(R.id.tl_round_score);
		int currnetRound = gameState.getCurrent_round_index();
		int rounds = currnetRound+1;
		score_title.setVisibility(View.VISIBLE);
		if ( !showTotal ){
			score_title.setVisibility(View.INVISIBLE);
		}else {
			currnetRound = rounds;
		}
		for(int i =0; i<=currnetRound; i++){
			TableRow row = new TableRow(this);
			TableRow.LayoutParams rowparams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT);
			row.setLayoutParams(rowparams);
			TextView tView1 = new TextView(this);
			setLayoutParam(tView1);
			TextView tView2 = new TextView(this);
			setLayoutParam(tView2);
			TextView tView3 = new TextView(this);
			setLayoutParam(tView3);
			TextView tView4 = new TextView(this);
			setLayoutParam(tView4);
			if ( i == 0){
				tView1.setText("ROUND");
				tView2.setText("BOT");
				tView3.setText(human.getName());
				tView4.setText("TRUMP");
			}else {
				tView1.setText(i+"");
				tView2.setText(bot.getScoreList().get(i-1)+"");
				tView3.setText(human.getScoreList().get(i-1)+"");
				// Row i shows round number i, so the trump suit is looked up with round index i −
				// 1.
				tView4.setText(gameState.getRoundIndexColorMap().get(Integer.valueOf(i-1)).name());
			}

			row.addView(tView1);
			row.addView(tView2);
			row.addView(tView3);
			row.addView(tView4);
			tl.addView(row, i);
		}
	}

	/**
	 * Zero width with weight 1 gives the four columns equal widths.
	 */
	private void setLayoutParam(TextView tViewTemp) {
		TableRow.LayoutParams param = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
		tViewTemp.setLayoutParams(param);
		tViewTemp.setBackgroundResource(R.drawable.table_bg2);
	}


	public void showScore(View view){
		splashout(false);
	}
	
	/**
	 * Crops the bitmap to a 50 by 50 circle: the canvas is clipped to a circle of radius 25
	 * centred at (24.5, 24.5) and the whole source is scaled into it.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		int targetWidth = 50;
		int targetHeight = 50;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, 
		                        targetHeight,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Path path = new Path();
		path.addCircle(((float) targetWidth - 1) / 2,
		((float) targetHeight - 1) / 2,
		(Math.min(((float) targetWidth), 
		((float) targetHeight)) / 2),
		Path.Direction.CCW);
		canvas.clipPath(path);
		Bitmap sourceBitmap = scaleBitmapImage;
		canvas.drawBitmap(sourceBitmap, 
		new Rect(0, 0, sourceBitmap.getWidth(),
		sourceBitmap.getHeight()), 
		new Rect(0, 0, targetWidth,
		targetHeight), null);
		return targetBitmap;
	}
	
	/**
	 * Fades in over one second and back out, 11 passes in all (one plus 10 repeats); onItemClick
	 * stops it with clearAnimation.
	 */
	private void blinkText(View view) {
		Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(1000);
		animation1.setRepeatMode(Animation.REVERSE);
		animation1.setRepeatCount(10);
		view.startAnimation(animation1);
	}
	
	/**
	 * Blinks the winner's card, then carries on in afterAnnounce from the end callback. With speed
	 * position 0 each pass lasts 1000 ms and there are four passes; otherwise the duration is 0
	 * with no repeats, so the callback follows at once.
	 */
	private void blinkImage(View itemChoosed,final int current_hand_index,final Player winner){
			Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
			animation1.setDuration(getSpeedIndex());
			animation1.setRepeatMode(Animation.REVERSE);
			if (getSpeedIndex() > 0)
				animation1.setRepeatCount(3);
			itemChoosed.startAnimation(animation1);
			animation1.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					Log.d("onAnimationEnd", "winner");
					afterAnnounce(current_hand_index,winner);
				}
			});
	}
	
	/**
	 * Shows the help screen in a full-screen dialog that dismisses itself after 5 seconds.
	 */
	public void helpAction(View view) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View infoLayout = this.getLayoutInflater().inflate(R.layout.help_me_layout,(ViewGroup) findViewById(R.id.ll_help_me));
	    
	    dialog.setContentView(infoLayout);
	    dialog.show();

	    final Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	            dialog.dismiss();
	        }
	    },5000);
	    
	}
	
	/**
	 * Asks before leaving. OK returns to GameMainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
	 * removes the activities above an existing instance of it in the task; CANCEL only closes the
	 * dialog.
	 */
	@Override
	public void onBackPressed() {
	    AlertDialog ad = new AlertDialog.Builder(this).create();
	    ad.setTitle("CONFIRMATION");
	    ad.setMessage("Do You really want to quit game?");
	    ad.setIcon(android.R.drawable.ic_dialog_alert);
	    ad.setButton("OK", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
				exit = true;
				Intent i = new Intent(GameActivity.this, GameMainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
	            return;
	        }
	    });
	    ad.setButton2("CANCEL", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.cancel();
	        }
	    });
	    ad.show();  
	}

	/**
	 * Opens the system chooser with a plain-text recommendation message.
	 */
	public void shareAction(View view) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "\nLet me recommend you this application\n\n";
		shareBody = shareBody+"https://play.google.com/store/apps/details?id=com.example.judgement"+" \n\n";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Judgement");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "choose one"));
	}
	
	
	/**
	 * Reads from the jPref preferences file and returns null when the key is absent.
	 */
	private String getLevel() {
		pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
	    return pref.getString("levelPref", null);
	}
	private String getSpeed() {
		pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
	    return pref.getString("speedPref", null);
	}
	/**
	 * Maps the stored speed position to the blink duration: position 0 gives 1000 ms, any other
	 * gives 0 ms.
	 */
	private int getSpeedIndex(){
		int speed = GameUtils.getSpeedPostion(getApplicationContext());
		return speed==0?1000:0;
	}
	private void resetHandColor() {
		
	}
	

}
