package com.altafen.iitb.judgement;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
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
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.altafen.iitb.judgement.adapter.ImageAdapter;
import com.altafen.iitb.judgement.card.Card;
import com.altafen.iitb.judgement.card.CardComprator;
import com.altafen.iitb.judgement.card.CardSuit;
import com.altafen.iitb.judgement.card.CardValComprator;
import com.altafen.iitb.judgement.player.Player;
import com.altafen.iitb.judgement.player.PlayerType;
import com.altafen.iitb.judgement.state.GameState;
import com.altafen.iitb.judgement.state.HandInfo;
import com.altafen.iitb.judgement.state.OnlineRoundState;
import com.altafen.iitb.judgement.state.RoundState;
import com.altafen.iitb.judgement.utils.GameHelper;
import com.altafen.iitb.judgement.utils.GameUtils;
import com.altafen.iitb.judgement.utils.OnlineCardUtils;
import com.altafen.iitb.judgement.utils.OnlineGameHelper;
import com.altafen.iitb.judgement.view.HorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemClickListener so taps on the player's card grid reach onItemClick;
 * populateAdapter registers this activity as the grid's listener each time it rebuilds the grid.
 */
public class Main4Activity extends Activity implements AdapterView.OnItemClickListener {

	DatabaseReference playRequest;

	private Tracker mTracker;
	String playerName;
	FirebaseDatabase database;

	private Toast invalidSelectionToast = null;
	private TextView userTurn;
	/**
	 * Scratch array of drawable ids: populateAdapter and populateSysAdapter each replace it with a
	 * fresh array sized to their own list before building a new ImageAdapter.
	 */
	private Integer[] mThumbIds;
	private int lastDrawable;
	private int lastDrawBySys;
	private boolean exit;
	private GridView gridview;
	private GridView gv_cards_system;
	private ImageView trump_img;
	private LinearLayout llTargetHands, llScoreBoard;
	private TextView score_human, score_system;
	private TextView tView7, tView8, tView11, tView12, tViewScore1, tViewScore2, oppName;
	private TextView tv_bot_target;
	private RelativeLayout rl_human_blink, rl_bot_blink;
	private List<Player> playerList = new ArrayList<Player>();
	/**
	 * Click lock for onItemClick, true while it is not this player's turn; onlineStartHand,
	 * handComplete and winnerTurn clear it to open a turn, and onItemClick sets it again as soon
	 * as a card is tapped so a quick second tap cannot play twice.
	 */
	private boolean disableClick = true;
	private Button bt_target;
	private EditText et_target;
	private SharedPreferences pref;
	private ImageView human_smiley, bot_smiley, imageWin;
	private ObjectAnimator human_anim, bot_anim;
	private ImageAdapter imageAdapter2, imageAdapter;

	GameState gameState;
	HandInfo currentHand;

	Handler sysHandler;
	Handler humanHandler;
	Handler initializeHandHandler;
	Handler toastHandler;

	Player sysPlayer;
	ImageView iv1;
	ImageView iv2;
	private LinearLayout ll_bot_target;
	List<Integer> sysCardList;
	private GameHelper gameHelper;
	List<Card> cardList = new ArrayList<Card>();

	/**
	 * Becomes true only in targetEnter, so onItemClick ignores card taps until this player has
	 * placed a bid.
	 */
	private boolean gameStarted ;
	HorizontalListView listview;

	private String name = "DUDE";
	private FirebaseAnalytics mFirebaseAnalytics;

	Button button;
	EditText editText;
	String hostPlayerName;
	String guestPlayerName;
	/**
	 * Either "host" or "guest", chosen in onCreate by comparing playerName with hostPlayerName;
	 * nearly every listener branches on it, and animateMe needs it set before its first call.
	 */
	String role;

	/**
	 * Every reference here except notifyHostQuitRef lives under player/<hostPlayerName>, so both
	 * devices share one game subtree; the hand node is deleted after each trick, which makes the
	 * listeners on it see a null value that they skip.
	 */
	DatabaseReference handRef;
	DatabaseReference hostHandRef;
	DatabaseReference guestHandRef;
	DatabaseReference gameHandRef;
	DatabaseReference hostPlayedCardRef;
	DatabaseReference guestPlayedCardRef;
	DatabaseReference turnRef;
	DatabaseReference roundRef;
	DatabaseReference scoreRef;
	DatabaseReference handScoreRef;
	DatabaseReference hostCardRef;
	DatabaseReference guestCardRef;
	DatabaseReference hostCardsRef;

	/**
	 * Quit flags: notifyGuestQuitRef is the host's quit node and is raised when the host leaves;
	 * notifyHostQuitRef is the guest's quit node and is raised when the guest leaves.
	 */
	DatabaseReference notifyGuestQuitRef;
	DatabaseReference notifyHostQuitRef;

	/**
	 * The card each side put on the table in the current trick: this player's is set on tap, the
	 * opponent's from its played-card listener; handComplete scores the trick once both are
	 * non-null and then resets both to null.
	 */
	Card hostPlayedCard;
	Card guestPlayedCard;
	
	/**
	 * Local round record: round size, dealer, leader, trump, both bids with -1 meaning not yet
	 * bid, both trick counts and both running scores.
	 */
	OnlineRoundState onlineRoundState;

	/**
	 * Builds the screen, derives this device's role, attaches all Firebase listeners and starts
	 * round 10 with the host dealing; the two dealt-card listeners are attached before
	 * onlineInitRound publishes this side's deal.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main4);
		mFirebaseAnalytics = 
		FirebaseAnalytics.getInstance(this);
		onlineRoundState = new OnlineRoundState();
		Intent intent = getIntent();
		String userName = intent.getStringExtra("name");
		// The display name is upper-cased, trimmed and cut to 6 characters, e.g. "abcdefgh"
		// becomes "ABCDEF"; a name of 6 or fewer characters passes unchanged, and a null or empty
		// extra keeps "DUDE".
		if (userName != null && !userName.isEmpty()) {
			name = userName.toUpperCase();
			name = name.trim();
			if (name.length() > 5) {
				name = name.substring(0, 6);
			}
		}
		iv1 = (ImageView) findViewById(R.id.iv_c_human);
		iv2 = (ImageView) findViewById(R.id.iv_c_sys);
		et_target = (EditText) findViewById(R.id.et_targethand);
		et_target.clearFocus();
		ll_bot_target = (LinearLayout) findViewById(R.id.ll_bot_target);
		tv_bot_target = (TextView) findViewById(R.id.tv_bot_target_bl);
		bt_target = (Button) findViewById(R.id.bt_tagetHand);
		oppName = (TextView)findViewById(R.id.tView711);
		/**
		 * score board
		 */
		tView7 = (TextView) findViewById(R.id.tView7);
		tView8 = (TextView) findViewById(R.id.tView8);
		tView11 = (TextView) findViewById(R.id.tView11);
		tView12 = (TextView) findViewById(R.id.tView12);
		
		tViewScore1 = (TextView) findViewById(R.id.tViewScore1);
		tViewScore2 = (TextView) findViewById(R.id.tViewScore2);

		rl_human_blink = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		rl_bot_blink = (RelativeLayout) findViewById(R.id.rl_bot);
		trump_img = (ImageView) findViewById(R.id.imageView4);
		userTurn = (TextView) findViewById(R.id.tView21);
		llTargetHands = (LinearLayout) findViewById(R.id.ll_targethands);
		
		llScoreBoard = (LinearLayout) findViewById(R.id.ll_scores);
		gv_cards_system = (GridView) findViewById(R.id.gv_cards_system);
		sysCardList = new ArrayList<Integer>(10);
		gridview = (GridView) findViewById(R.id.gv_cards);
		bot_smiley = (ImageView) findViewById(R.id.imageView6);
		human_smiley = (ImageView) findViewById(R.id.imageView5);
		gameHelper = new GameHelper();

		// sysCardList only counts the opponent's hidden cards: populateSysAdapter draws one card
		// back per entry and each opponent play removes one entry.
		OnlineGameHelper.addDummyData(sysCardList, 10);
		populateSysAdapter();
		hideKeyboard();

		database = FirebaseDatabase.getInstance();
		// playerName, host and guest come from the starting Intent; every path below is built from
		// them, and the role check further down calls equals on playerName.
		Bundle b = getIntent().getExtras();
		if(b!=null){
			playerName = b.getString("playerName");
			hostPlayerName = b.getString("host");
			guestPlayerName = b.getString("guest");
			
		}
		
		mFirebaseAnalytics.setUserId(name);
		mFirebaseAnalytics.setCurrentScreen(this, "host:"+hostPlayerName,
				"guest:"+guestPlayerName);
		// Deletes this player's node under player/ before any listener is attached; for the host
		// that node is the shared game node.
		database.getReference("player/" + playerName).removeValue();
		
		turnRef = database.getReference("player/"
				+ hostPlayerName + "/turn");
		roundRef = database.getReference(
				"player/" + hostPlayerName + "/round/count");
		database.getReference(
				"players/" + playerName + "/status")
				.setValue("playing");
		
		scoreRef = database.getReference("player/"
				+ hostPlayerName + "/round/score");
		handRef = database.getReference(
				"player/" + hostPlayerName + "/hand");
		hostHandRef = database.getReference("player/"
				+ hostPlayerName + "/hand/hand:host");
		guestHandRef = database.getReference("player/"
				+ hostPlayerName + "/hand/hand:guest");
		gameHandRef = database.getReference(
				"player/" + hostPlayerName + "/hand/hand:game");
		
		// Dealt hands are stored under round rather than hand, so the per-trick
		// handRef.removeValue() leaves them untouched.
		hostCardRef = database.getReference("player/"+hostPlayerName+"/round/hand:host:cards");
		guestCardRef = database.getReference("player/"+hostPlayerName+"/round/hand:guest:cards");
		
		hostPlayedCardRef = database.getReference(
				"player/" + hostPlayerName + "/hand/hand:host:playedCard");
		guestPlayedCardRef = database.getReference(
				"player/" + hostPlayerName + "/hand/hand:guest:playedCard");
		handScoreRef = database.getReference(
				"player/" + hostPlayerName + "/hand/hand:score");
		notifyGuestQuitRef = database.getReference(
				"player/" + hostPlayerName + "/quit");
		notifyHostQuitRef = database.getReference(
				"player/" + guestPlayerName + "/quit");
		
		addHostCardEventListener();
		addGuestCardEventListener();
		
		// The host gets the opening highlight; the guest's bid button stays disabled with a "Wait"
		// hint until the host's bid arrives.
		if (playerName.equals(hostPlayerName)) {
			role = "host";
			oppName.setText(guestPlayerName);
			animateMe("human");
		} else {
			role= "guest";
			oppName.setText(hostPlayerName);
			bt_target.setEnabled(false);
			et_target.setHint("Wait");
			blinkText(et_target);
			animateMe("bot");
		}
		// Round 10 always starts with the host dealing; on the guest this call only resets the
		// board, and its cards arrive through addHostCardEventListener.
		onlineInitRound(10, "host",CardSuit.CLUB);
		
		
		addTurnEventListener();
		turnRef.setValue("host");
		addGuestHandEventListener();
		addHostHandEventListener();
		addHostPlayedHandEventListener();
		addGuestPlayedHandEventListener();
		addScoreEventListener();
		
		addHandScoreEventListener();
		addNotifyGuestQuitEventListener();
		addNotifyHostQuitEventListener();
	}

	
	/**
	 * Starts a round of roundVal cards with distributer dealing. It first settles the previous
	 * round through updateScore, skipped for the opening 10-card round, and roundVal 0 ends the
	 * game there. It then resets bids and trick counts, redraws the board and, only on the
	 * dealer's device, deals roundVal cards and publishes their ids. cardList must be empty on
	 * entry, as checkRoundComplete ensures, because the deal is appended to it.
	 */
	private void onlineInitRound(int roundVal,String distributer,CardSuit col){
		
			onlineRoundState.setRoundHands(roundVal);
		if(roundVal < 10 ){
			updateScore(roundVal);
		}
		// updateScore(0) has already called finished(), so no new round is set up.
		if(roundVal == 0) {
			return;
		}
		onlineRoundState.setHostHandCount(0);
		onlineRoundState.setGuestHandCount(0);
			// Trump is looked up by round size in roundSuitMap, so every round of the same size
			// gets the same suit.
			CardSuit roundColor = OnlineCardUtils.roundSuitMap.get(roundVal);
		
		disableClick = true;		
		userTurn.setText("");
		// all over resetting
		onlineRoundState.setDistributer(distributer);
		onlineRoundState.setRoundColor(roundColor);
		onlineRoundState.setHandStarter(distributer);
		onlineRoundState.setGuestHandCount(0);
		onlineRoundState.setHostHandCount(0);
		// -1 marks a missing bid; onlineStartHand waits until both bids are above -1, and since a
		// trick count of 0 never equals -1, entering this method again for the same round adds no
		// score.
		onlineRoundState.setGuestTarget(-1);
		onlineRoundState.setHostTarget(-1);
		tView11.setText("0");
		tView12.setText("0");
		tView7.setText("0");
		tView8.setText("0");
		onlineDisplaySysTargetinfo();
		//resetting of all on score board is over
				
				
		OnlineGameHelper.addDummyData(sysCardList,roundVal);
		populateSysAdapter();
				
		ll_bot_target.setVisibility(View.VISIBLE);
		bot_smiley.setImageResource(R.drawable.user);
		human_smiley.setImageResource(R.drawable.user_green);

		iv1.setVisibility(View.GONE);
		iv2.setVisibility(View.GONE);
		et_target.setVisibility(View.VISIBLE);
		bt_target.setVisibility(View.VISIBLE);
		bt_target.setEnabled(false);
		setTrumpImg(roundColor);

		llTargetHands.setVisibility(View.VISIBLE);
		// Only the dealer's bid button is enabled here, so the dealer bids first; the other side's
		// button is enabled by its bid listener once the dealer's bid arrives.
		if (distributer.equals(role)) {
			bt_target.setEnabled(true);
			blinkText(et_target);
			List<Card> allCards = OnlineGameHelper.intializeAllCards();
			// The dealer takes roundVal cards from a fresh deck; the other side later deals itself
			// the same number from the cards not taken.
			List<Card> distributedList = OnlineGameHelper.distributeCards(allCards, roundVal);
			cardList.addAll(distributedList);
			populateAdapter();
			String data = prepareData(distributedList);
			Log.i("cards>>>>>>>>>", data);
			if(role.equals("host")){
				hostCardRef.setValue(data);
			}else{
				guestCardRef.setValue(data);
			}
			
		}
		
		
		
	}

	/**
	 * Opens the result screen with both names, the role and final scores, taking for each side the
	 * larger of the projected final score and the synced score, so a last-round bonus projected in
	 * the hand-score listener counts even if the opponent's scoreRef write has not arrived;
	 * finish() takes this screen off the back stack.
	 */
	private void finished(){
		Intent intent = new Intent(this, Main5Activity.class);
		intent.putExtra("host", hostPlayerName);
		intent.putExtra("guest", guestPlayerName);
		intent.putExtra("role", role);
		if(finalHostScore > onlineRoundState.getHostScore()){
			intent.putExtra("hostscore", finalHostScore);
		}else{
			intent.putExtra("hostscore", onlineRoundState.getHostScore());
		} 
		if(finalGuestScore > onlineRoundState.getGuestScore()){
			intent.putExtra("guestscore", finalGuestScore);
		}else{
			intent.putExtra("guestscore", onlineRoundState.getGuestScore());
		}
		intent.putExtra("playerName", playerName);
		
		finish();
		startActivity(intent);
	
	}
	/**
	 * Scores the round just played for this device's own player only: an exact bid earns bid + 10,
	 * e.g. bid 3 and 3 tricks on a total of 20 gives 33, and a bid of 0 with no tricks gives 10.
	 * The new total is published as "host:guest" with the opponent's last known score; roundval 0
	 * then ends the game.
	 */
	private void updateScore(int roundval){
		if(role.equals("host") && (onlineRoundState.getHostHandCount() == onlineRoundState.getHostTarget())){
			int currentHostScore = onlineRoundState.getHostScore();
			int hostTarget = onlineRoundState.getHostTarget();
			int newScore  = currentHostScore+hostTarget+10;
			onlineRoundState.setHostScore(newScore);
			tViewScore1.setText(newScore+"");
			scoreRef.setValue(newScore+":"+onlineRoundState.getGuestScore());
		}
		
		if(role.equals("guest") && (onlineRoundState.getGuestHandCount() == onlineRoundState.getGuestTarget())){
			int currentGuestScore = onlineRoundState.getGuestScore();
			int guestTarget = onlineRoundState.getGuestTarget();
			int newScore  = currentGuestScore+guestTarget+10;
			onlineRoundState.setGuestScore(newScore);
			tViewScore1.setText(newScore+"");
			scoreRef.setValue(onlineRoundState.getHostScore()+":"+newScore);
			
		}
		Log.i("Update Score: Role"+role, onlineRoundState.toString());
		if(roundval == 0){
			 finished();
		}
	}
		
	/**
	 * Copies only the opponent's half of the "host:guest" score string, e.g. "33:21": the host
	 * takes index 1 and the guest index 0, since each side's own total is already set locally by
	 * updateScore.
	 */
	private void addScoreEventListener(){
		scoreRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                   String score = snapshot.getValue().toString();
                   String[] hv = score.split(":");
                   
                   if(role.equals("host")){
                	   onlineRoundState.setGuestScore(Integer.parseInt(hv[1]));
                	   tViewScore2.setText(Integer.parseInt(hv[1])+"");
                   }
                   if(role.equals("guest")){
                	   onlineRoundState.setHostScore(Integer.parseInt(hv[0]));
                	   tViewScore2.setText(Integer.parseInt(hv[0])+"");                	   
                   }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
	}

	/**
	 * Tracks the opponent's trick count from hand:score, written as "<winner role>:<count>" by
	 * onlineUpdateScore, e.g. "guest:2"; each device acts only on the other role's prefix. It also
	 * refreshes the projected final scores and, after the last trick of the one-card round, adds
	 * bid + 10 for the side whose count now equals its bid, checking the host first.
	 */
	private void addHandScoreEventListener(){
		handScoreRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                   String score = snapshot.getValue().toString();
                   String[] hv = score.split(":");
                   
                   if(role.equals("host") && hv[0].equals("guest")){
                	   onlineRoundState.setGuestHandCount(Integer.parseInt(hv[1]));
                	   tView7.setText(""+onlineRoundState.getGuestHandCount());
                	   // Once this player's hand is empty at the end of a round, the opponent's
                	   // panel is not highlighted.
                	   if(cardList.size()!= 0){
                		   animateMe("bot");
                	   }
                	   finalHostScore = onlineRoundState.getHostScore();
                       finalGuestScore = onlineRoundState.getGuestScore();
                	   if(cardList.size() == 0 && onlineRoundState.getRoundHands() == 1){
                		   if(onlineRoundState.getHostTarget() == onlineRoundState.getHostHandCount()){
                       		finalHostScore = onlineRoundState.getHostScore()+10+onlineRoundState.getHostTarget();
                       		
                       	}else if(onlineRoundState.getGuestTarget() == onlineRoundState.getGuestHandCount()){
                       		finalGuestScore = onlineRoundState.getGuestScore()+10+onlineRoundState.getGuestTarget();
                       		
                       	}
                		   Log.i("HandScoreRole"+role, "::finalHostScore:"+finalHostScore+"::finalGuestScore:"+finalGuestScore);
                	   }
                   }
                   // Same handling with the roles swapped, for the guest seeing the host's trick
                   // count.
                   if(role.equals("guest") && hv[0].equals("host")){
                	       onlineRoundState.setHostHandCount(Integer.parseInt(hv[1]));
                	       tView7.setText(""+onlineRoundState.getHostHandCount());
                	       if(cardList.size()!= 0){
                    		   animateMe("bot");
                    	   }
                	       finalHostScore = onlineRoundState.getHostScore();
                           finalGuestScore = onlineRoundState.getGuestScore();
                	       if(cardList.size() == 0 && onlineRoundState.getRoundHands() == 1){
                    		   if(onlineRoundState.getHostTarget() == onlineRoundState.getHostHandCount()){
                           		finalHostScore = onlineRoundState.getHostScore()+10+onlineRoundState.getHostTarget();
                           		
                           	}else if(onlineRoundState.getGuestTarget() == onlineRoundState.getGuestHandCount()){
                           		finalGuestScore = onlineRoundState.getGuestScore()+10+onlineRoundState.getGuestTarget();
                           		
                           	}
                    		   Log.i("HandScoreRole"+role, "::finalHostScore:"+finalHostScore+"::finalGuestScore:"+finalGuestScore);
                    	   }
                	   
                   }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
	}
	
	/**
	 * Projected final scores, compared with the synced totals in finished(); they stay 0 until the
	 * first opponent trick update.
	 */
	int  finalHostScore = 0;
	int finalGuestScore = 0;
	/**
	 * Fires on both devices with the host's card id, since the host also sees its own write. The
	 * guest turns it into hostPlayedCard, drops one hidden card and shows the card on the table;
	 * both devices then call handComplete("guest"), which either scores the trick or gives the
	 * turn to the guest.
	 */
	private void addHostPlayedHandEventListener() {
		hostPlayedCardRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    String card = snapshot.getValue().toString();
                    if(role.equals("guest")){
                    	hostPlayedCard = OnlineGameHelper.createCard(card);
                    	// The hidden row shrinks by one for each card the opponent plays.
                    	sysCardList.remove(0);
                        populateSysAdapter();
                        imageAdapter.notifyDataSetChanged();
                       
            			((ImageView) findViewById(R.id.iv_c_sys)).setImageResource(hostPlayedCard.getDrawable());
            			if(bot_anim!= null){
                    		   bot_anim.cancel();
                    	   }
                    }
                   
                    handComplete("guest");
                    
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });

	}

	/**
	 * Same for the guest's card: the host takes it as guestPlayedCard and both devices call
	 * handComplete("host"); when the guest is answering the host's lead, both cards are now set on
	 * both devices and each device scores the trick itself.
	 */
	private void addGuestPlayedHandEventListener() {
		guestPlayedCardRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    String card = snapshot.getValue().toString();
                    if(role.equals("host")){
                    	guestPlayedCard = OnlineGameHelper.createCard(card);
                    	sysCardList.remove(0);
                        populateSysAdapter();
                        imageAdapter.notifyDataSetChanged();
            			((ImageView) findViewById(R.id.iv_c_sys)).setImageResource(guestPlayedCard.getDrawable());
            			if(bot_anim!= null){
                		   bot_anim.cancel();
                	   }
                    }
                    handComplete("host");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });

	}

	/**
	 * Joins card ids with "::", e.g. ids 7 and 19 give "7::19::", and the two deletes trim it to
	 * "7::19"; transformedIntoListOfCard splits it back. The list must hold a card: with length 0
	 * the first delete gets index -1 and StringBuffer throws.
	 */
	private String prepareData(List<Card> cardList) {
		StringBuffer result = new StringBuffer();
		for (Card card : cardList) {
			result.append(card.getId());
			result.append("::");
		}
		// drop the trailing "::"
		int size = result.length();
		result.deleteCharAt(size - 1);
		result.deleteCharAt(size - 2);
		return result.toString();
	}

	/**
	 * On the guest, the host's dealt ids build the guest's hand: they are removed from a fresh
	 * deck and the guest deals itself as many cards from the rest, e.g. removing 10 leaves 42, so
	 * 52 - 42 = 10. onlineInitRound then starts the round with the host as dealer. The count
	 * depends on removeAll finding each received card in the new deck.
	 */
	private void addHostCardEventListener() {
		hostCardRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    String card = snapshot.getValue().toString();
                   if(role.equals("guest")){
                	   List<Card> hostCardlist = transformedIntoListOfCard(card);
                	   round_val = hostCardlist.size();
                    	List<Card> cardListAll = OnlineGameHelper.intializeAllCards();
                    	cardListAll.removeAll(hostCardlist);
                    	int guestCardCount = 52 - cardListAll.size();
                    	Log.i("guest card count::", guestCardCount+"");
                    	List<Card> distributedList = OnlineGameHelper.distributeCards(cardListAll, guestCardCount);
        				cardList.addAll(distributedList);
        				populateAdapter();
        				onlineInitRound(guestCardCount, "host",CardSuit.CLUB);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
	}
	
	/**
	 * Same for rounds the guest deals: the host deals itself from the cards the guest did not take
	 * and starts the round with the guest as dealer.
	 */
	private void addGuestCardEventListener() {
		guestCardRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    String card = snapshot.getValue().toString();
                   if(role.equals("host")){
                	   List<Card> guestCardlist = transformedIntoListOfCard(card);
                    	List<Card> cardListAll = OnlineGameHelper.intializeAllCards();
                    	cardListAll.removeAll(guestCardlist);
                    	int hostCardCount = 52 - cardListAll.size();
                    	Log.i("host card count::", hostCardCount+"");
                    	List<Card> distributedList = OnlineGameHelper.distributeCards(cardListAll, hostCardCount);
        				cardList.addAll(distributedList);
        				populateAdapter();
        				onlineInitRound(hostCardCount, "guest",CardSuit.CLUB);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
	}
	/**
	 * Inverse of prepareData: splits on "::" and rebuilds each Card through
	 * OnlineGameHelper.createCard.
	 */
	private List<Card> transformedIntoListOfCard(String data){
		List<Card> cardList = new ArrayList<Card>();
		String[] cardIds = data.split("::");
		for(int i=0;i< cardIds.length;i++){
			Card card = OnlineGameHelper.createCard(cardIds[i]);
			cardList.add(card);
		}
		return cardList;
	}
	/**
	 * Same grid rebuild as populateAdapter, but it sorts the list passed in, changing that list in
	 * place.
	 */
	private void onlinePopulateAdapter(List<Card> cardList) {
		 mThumbIds = new Integer[cardList.size()];
		Collections.sort(cardList,
				new CardComprator());
		Collections.sort(cardList, new CardValComprator());

		int i = 0;
		for (Card card : cardList) {
			mThumbIds[i] = card.getDrawable();
			i++;
		}
		imageAdapter = new ImageAdapter(this, mThumbIds);

		gridview.setAdapter(imageAdapter);
		gridview.setOnItemClickListener(this);
		
	}
	
	private void addTurnEventListener(){
		turnRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                   String turn = snapshot.getValue().toString();
                   role.equals(turn);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
	}
	
	/**
	 * Shows a notice naming the guest once the guest's quit flag turns true; the guest raises it
	 * in onBackPressed. The value is cast to Boolean, and a null value, seen once the node is
	 * deleted, is skipped before the cast.
	 */
	private void addNotifyHostQuitEventListener(){
		notifyHostQuitRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null && (Boolean) snapshot.getValue()) {
                   Toast.makeText(Main4Activity.this, guestPlayerName+"::Exit the Game", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
	}
	
	/**
	 * Shows a notice naming the host once the host's quit flag turns true, after the host confirms
	 * quitting.
	 */
	private void addNotifyGuestQuitEventListener(){
		notifyGuestQuitRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null && (Boolean) snapshot.getValue()) {
                   Toast.makeText(Main4Activity.this, hostPlayerName+"::Exit the Game", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });
	}

	/**
	 * Runs after each played card arrives, with the role that plays next if the trick is still
	 * open. When both cards are in, each device calls decideWinner with the same two cards and
	 * round state, and the winner's role is never sent; onlineUpdateScore and winnerTurn follow
	 * and the cards are reset. Otherwise only the device whose role equals nextRole opens its
	 * turn.
	 */
	private void handComplete(final String nextRole) {
		if (hostPlayedCard != null && guestPlayedCard != null) {
       	 String handWinnerRole =  OnlineGameHelper.decideWinner(onlineRoundState, hostPlayedCard, guestPlayedCard);
       		if(handWinnerRole.equals("host")){
       			onlineUpdateScore("host");
       			winnerTurn("host");
       		}else{
       			onlineUpdateScore("guest");
       			winnerTurn("guest");
       		}
       		hostPlayedCard = null;
       		guestPlayedCard = null;
       		
       	}else{
       		if(nextRole.equals(role)){
       			disableClick = false;
       			userTurn.setVisibility(View.VISIBLE);
					userTurn.setText("Your Turn");
					blinkText(userTurn);
					if(cardList.size()!= 0){
						animateMe("human");
					}
       		}
       	}
	}
	
	/**
	 * Only the winner's device raises its own trick count, shows it and publishes it to
	 * hand:score; the other device learns it through addHandScoreEventListener.
	 */
	private void onlineUpdateScore(String winnerRole){
		Log.i("onlineUpdateScore role:"+role, "::winnerRole:"+winnerRole+"::handrounds:"+onlineRoundState.getRoundHands());
		if(winnerRole.equals("host") && role.equals(winnerRole)){
			int hostHand = onlineRoundState.getHostHandCount();
			++hostHand ;
			onlineRoundState.setHostHandCount(hostHand);
			tView11.setText(hostHand+"");
			handScoreRef.setValue("host:"+hostHand);
		}else if(role.equals(winnerRole) && winnerRole.equals("guest")){
			int guestHand = onlineRoundState.getGuestHandCount();
			++guestHand;
			onlineRoundState.setGuestHandCount(guestHand);
			tView11.setText(guestHand+"");
			handScoreRef.setValue("guest:"+guestHand);
	   	}
		if(role.equals("host")){
			// Final one-card round won by this device while the opponent bid 0: the opponent took
			// no trick, so its bid is met and its projected final score gets 0 + 10.
			if(winnerRole.equals(role) && cardList.size() == 0 && onlineRoundState.getRoundHands() == 1 && onlineRoundState.getGuestTarget() == 0){
				finalGuestScore = onlineRoundState.getGuestScore()+10+onlineRoundState.getGuestTarget();
			}
		} if(role.equals("guest")){
			if(winnerRole.equals(role) && cardList.size() == 0 && onlineRoundState.getRoundHands() == 1 && onlineRoundState.getHostTarget() == 0){
				finalHostScore = onlineRoundState.getHostScore()+10+onlineRoundState.getHostTarget();
			}
		}
	}
	/**
	 * Waits 2000 ms so both cards stay visible, then clears the table, makes wRole the next
	 * leader, opens the turn on the winner's device and checks whether the round is over.
	 */
	private void winnerTurn(final String wRole){
		Log.i("winnerTurn>>>>Role:"+role, wRole);
		 // Delay function
        new Handler().postDelayed(new Runnable() {
            public void run() {
       		 // only the winner, who leads next, clears the hand: the other side's clean-up can
       		 // run after the winner's next card has arrived
       		 if(role.equals(wRole)){
       		 hostPlayedCard = null;
       		 guestPlayedCard = null;
       		 handRef.removeValue();
       		 }
       		 iv1.setImageResource(android.R.color.transparent);
       		 iv2.setImageResource(android.R.color.transparent);
       		// onItemClick reads handStarter to decide whether to highlight the opponent after this
       		// player leads.
       		onlineRoundState.setHandStarter(wRole);
       		if(role.equals(wRole)){
       			disableClick = false;
       			userTurn.setVisibility(View.VISIBLE);
					userTurn.setText("Your Turn");
					blinkText(userTurn);
					if(cardList.size()!= 0){
						animateMe("human");
					}
       		}
	   		 checkRoundComplete();
            }
        }, 2000);
	}
	
	/**
	 * A round ends when this player's hand is empty; the next round has one card fewer and the
	 * other role deals, e.g. after the host deals 10 the guest deals 9, and after the one-card
	 * round roundVal 0 ends the game. Both devices run this after every trick.
	 */
	private void checkRoundComplete(){
		Log.i("checkRoundComplete:"+role, onlineRoundState.getDistributer());
		Log.i("card List size:", cardList.size()+"");
		
		if(cardList.size() == 0){
			int roundVal = onlineRoundState.getRoundHands() - 1;
			if(onlineRoundState.getDistributer().equals("guest")){
				onlineInitRound(roundVal, "host",CardSuit.SPADE);
			}else{
				onlineInitRound(roundVal, "guest",CardSuit.SPADE);
			}
		}
		
	}
	
	/**
	 * Host's bid: both devices store it as hostTarget. On the guest a bid above -1 also enables
	 * the guest's bid entry, shows the bid and copies it into hostHandCount, where targetEnter
	 * reads it for the sum check. Both bid listeners call onlineStartHand, which opens the first
	 * trick once both bids are in.
	 */
	private void addHostHandEventListener() {
		hostHandRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				if (snapshot.getValue() != null) {
					host_hand_value = Integer.parseInt(snapshot.getValue().toString());
					onlineRoundState.setHostTarget(host_hand_value);
					if (role.equals("guest")) {
						if (host_hand_value > -1) {
							onlineDisplaySysTargetinfo();
							bt_target.setEnabled(true);
							et_target.setHint("Enter Hands");
							if(!onlineRoundState.getDistributer().equals(role)){
								blinkText(et_target);
							}
							onlineRoundState.setHostHandCount(host_hand_value);
							tView8.setText(host_hand_value + "");
							animateMe("human");
							blinkText(tView8);
						}
					}
					onlineStartHand();
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
			}

		});
	}

	/**
	 * Same for the guest's bid: both devices store it as guestTarget, and the host shows it,
	 * enables its own bid entry and copies it into guestHandCount.
	 */
	private void addGuestHandEventListener() {
		guestHandRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				if (snapshot.getValue() != null) {
					guest_hand_value = Integer.parseInt(snapshot.getValue()
							.toString());
					onlineRoundState.setGuestTarget(guest_hand_value);
					if (role.equals("host")) {

						if (guest_hand_value > -1) {
							onlineDisplaySysTargetinfo();
							bt_target.setEnabled(true);
							et_target.setHint("Enter Hands");
							if(!onlineRoundState.getDistributer().equals(role)){
								blinkText(et_target);
							}
							onlineRoundState.setGuestHandCount(guest_hand_value);
							tView8.setText(guest_hand_value + "");
							blinkText(tView8);

						}
					}
					onlineStartHand();

				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
			}

		});
	}

	/**
	 * Keeps the latest hand:game value in game_hand_value.
	 */
	private void addGameHandEventListener() {
		gameHandRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				if (snapshot.getValue() != null) {
					game_hand_value = snapshot.getValue().toString();
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
			}

		});
	}

	/**
	 * Single-device setup against the bot: a new GameState at the saved level, two players and the
	 * first round; the bot-game methods all read gameState, so it must exist before any of them
	 * runs.
	 */
	private void gameInit(int roundVal) {
		userTurn.setText(name);
		gameState = new GameState();
		gameState.setLevel(GameUtils.getLevelPostion(getApplicationContext()));
		initializePlayer(2, "");

		initRound(roundVal);
	}

	/**
	 * Builds count players: number 1 becomes the BOT of type SYSTEM, every later one is human and
	 * takes the display name; the bot-game code relies on index 0 being the bot and index 1 the
	 * human.
	 */
	private void initializePlayer(int count, String gName) {
		playerList.clear();
		// first player taken as system
		for (int playerNum = 1; playerNum <= count; playerNum++) {
			Player player = new Player(playerNum);
			if (playerNum == 1) {
				player.setName("BOT");
				player.setHuman(false);
				player.setPlayerType(PlayerType.SYSTEM);
			} else {
				player.setName(name);
				player.setHuman(true);
				player.setPlayerType(PlayerType.HUMAN);
			}
			playerList.add(player);
		}
		gameState.setPlayers(playerList);
		gameState.setPlayer_count(playerList.size());
	}

	/**
	 * Sets up bot-game round roundVal with 10 - roundVal tricks, e.g. round 0 has 10 and round 9
	 * has 1; the human's hand is used directly as cardList.
	 */
	private void initRound(int roundVal) {
		resetPlayerState();

		ll_bot_target.setVisibility(View.VISIBLE);
		bot_smiley.setImageResource(R.drawable.user);
		human_smiley.setImageResource(R.drawable.user_green);

		gameState.setCurrent_round_index(roundVal);
		gameState.getHand_info_stack().clear();

		RoundState roundState = new RoundState();
		gameState.setRoundState(roundState);
		int max_hand = 10 - roundVal;
		roundState.setNoOfHands(max_hand);
		gameState.setTotal_hand(max_hand);

		gameHelper.intializeAllCards(gameState);
		gameHelper.distributeCards(gameState);
		List<Player> players = gameState.getPlayers();

		Player player = players.get(1);
		cardList = player.getCardList();

		roundState.setRoundColor(gameState.getRoundIndexColorMap().get(roundVal));
		// Even round indexes let the bot start and declare its bid at once; odd ones let the human
		// start.
		if (roundVal % 2 == 0) {
			roundState.setStarter(gameState.getPlayers().get(0));
			gameHelper.declareTargetHandForSys(gameState);
			displaySysTargetinfo(true);
		} else {
			roundState.setStarter(gameState.getPlayers().get(1));
			displaySysTargetinfo(false);
		}

		preinitializeScoreBoardOnlyColor(roundVal);

		populateAdapter();

		gameHelper.addDummyData(sysCardList,max_hand);
		populateSysAdapter();

		iv1.setVisibility(View.GONE);
		iv2.setVisibility(View.GONE);
		et_target.setVisibility(View.VISIBLE);
		bt_target.setVisibility(View.VISIBLE);

		// target hands initialize
		llTargetHands.setVisibility(View.VISIBLE);
	}

	/**
	 * Sorts cardList in place and rebuilds the grid from it, so after each rebuild grid position i
	 * shows cardList.get(i), which onItemClick relies on. The second sort is stable, so cards that
	 * CardValComprator ranks equal keep the order from CardComprator.
	 */
	private void populateAdapter() {
		 mThumbIds = new Integer[cardList.size()];
		Collections.sort(cardList,
				new CardComprator());
		Collections.sort(cardList, new CardValComprator());

		int i = 0;
		for (Card card : cardList) {
			mThumbIds[i] = card.getDrawable();
			i++;
		}
		imageAdapter = new ImageAdapter(this, mThumbIds);

		gridview.setAdapter(imageAdapter);
		gridview.setOnItemClickListener(this);

	}

	/**
	 * Draws one card-back image per sysCardList entry; only the list's size matters, not its
	 * contents.
	 */
	private void populateSysAdapter() {
		 mThumbIds = new Integer[sysCardList.size()];
		int i = 0;
		for (int j = 0; j < sysCardList.size(); j++) {
			mThumbIds[i] = R.drawable.c_b1;
			i++;
		}
		imageAdapter2 = new ImageAdapter(this, mThumbIds);

		gv_cards_system.setAdapter(imageAdapter2);
	}

	/**
	 * Clears each player's tricks, bid, cards and suit map before a bot-game round deals.
	 */
	private void resetPlayerState() {
		List<Player> players = gameState.getPlayers();
		for (Player player : players) {
			player.setActual_hand(0);
			player.setTarget_hand(0);
			player.getCardList().clear();
			player.getCardSuitMap().clear();
		}
	}

	int round_val = 10;
	String hand_value = "-1";
	String game_hand_value = "-1";
	int host_hand_value = -1;
	int guest_hand_value = -1;
	
	/**
	 * Handles a submitted bid. A bid above the round size is refused, and the player who is not
	 * dealing, and so bids second, may not make both bids add up to the round size, e.g. in a
	 * 5-card round after a dealer bid of 2, a bid of 3 is refused. An accepted bid is published to
	 * this role's bid node, kept locally, shown on the scoreboard and lets card taps through.
	 */
	public void targetEnter(View v) {
		
		int int_target_val = 0;
		Editable editable = et_target.getText();
		String target_val = null;
		if (editable != null) {
			target_val = editable.toString();
			// Text that is empty or not a number keeps the bid at 0, which is then checked like
			// any other bid.
			try {
				int_target_val = Integer.parseInt(target_val);
			} catch (Exception e) {

			}
		}
		// The opponent's bid is read from its hand count, where the bid listeners put it.
		round_val = onlineRoundState.getRoundHands();
		host_hand_value = onlineRoundState.getHostHandCount();
		guest_hand_value = onlineRoundState.getGuestHandCount();
		
		Log.i("target:", "target:"+int_target_val+"::roundVal:"+round_val+"host:"+host_hand_value+"::guest"+guest_hand_value);
		if (int_target_val > round_val) {
			Toast.makeText(this, "Not allowed", Toast.LENGTH_LONG).show();
			Log.i("target1>>:", "target:"+int_target_val+"::roundVal:"+round_val+"host:"+host_hand_value+"::guest"+guest_hand_value);
			return;
		} else if (!onlineRoundState.getDistributer().equals(role)) {
			//check for edge case
			if(role.equals("guest") && round_val == host_hand_value+int_target_val){
				Log.i("target_g>>:", "target:"+int_target_val+"::roundVal:"+round_val+"host:"+host_hand_value+"::guest"+guest_hand_value);
				Toast.makeText(this, "Not allowed", Toast.LENGTH_LONG).show();
				return;
			}
			if(role.equals("host") && round_val == guest_hand_value+int_target_val){
				Log.i("target_h>>:", "target:"+int_target_val+"::roundVal:"+round_val+"host:"+host_hand_value+"::guest"+guest_hand_value);
				Toast.makeText(this, "Not allowed", Toast.LENGTH_LONG).show();
				return;
			}
		}
		et_target.clearAnimation();
		hideKeyboard();
		bt_target.setEnabled(false);
		if (role.equals("host")) {
			animateMe("bot");
			hostHandRef.setValue(int_target_val);
			onlineRoundState.setHostTarget(int_target_val);
			host_hand_value = int_target_val;
			ll_bot_target.setVisibility(View.GONE);
			et_target.setVisibility(View.INVISIBLE);
			bt_target.setVisibility(View.INVISIBLE);

		} else {
			animateMe("bot");
			guestHandRef.setValue(int_target_val);
			onlineRoundState.setGuestTarget(int_target_val);
			guest_hand_value = int_target_val;
			 
			ll_bot_target.setVisibility(View.GONE);
			et_target.setVisibility(View.INVISIBLE);
			bt_target.setVisibility(View.INVISIBLE);
		}

		// From here on onItemClick accepts card taps.
		gameStarted = true;
		iv1.setVisibility(View.VISIBLE);
		iv2.setVisibility(View.VISIBLE);
		tView12.setText(int_target_val + "");
		hideKeyboard();
	}

	/**
	 * Shows a warning when the entry plus the first known bid, host checked before guest, equals
	 * round_val; it refuses nothing itself.
	 */
	private void validateTarget(int int_target_val) {
		if(host_hand_value != -1){
			if(round_val == int_target_val+host_hand_value){
				Toast.makeText(this, "Not allowed", Toast.LENGTH_LONG).show();
			}
		}else if(guest_hand_value != -1){
			if(round_val == int_target_val+guest_hand_value){
				Toast.makeText(this, "Not allowed", Toast.LENGTH_LONG).show();
			}
		}
		
	}

	/**
	 * Bot game: returns true when the entry must be refused, because the bot started and the sum
	 * would equal the total, e.g. 7 tricks, bot bid 3 and entry 4, or because the entry exceeds
	 * the total.
	 */
	private boolean validateTargetEntry(int int_target_val) {
		Log.d("valid:totalHand", gameState.getTotal_hand() + "");
		if (gameState.getRoundState().getStarter().getPlayerType() == PlayerType.SYSTEM
				&& (gameState.getRoundState().getStarter().getTarget_hand() + int_target_val == gameState
						.getTotal_hand())) {
			return true;
		}
		if (int_target_val > gameState.getTotal_hand()) {
			return true;
		}
		return false;
	}

	/**
	 * Once both bids are above -1, the dealer's device opens the first trick for its player; the
	 * other device waits for the dealer's card.
	 */
	private void onlineStartHand() {
		if (onlineRoundState.getHostTarget() > -1 && onlineRoundState.getGuestTarget() > -1) {
			String distributer = onlineRoundState.getDistributer();
			if(distributer.equals("host") && role.equals(distributer)){
				userTurn.setVisibility(View.VISIBLE);
				userTurn.setText("Your Turn");
				blinkText(userTurn);
				disableClick = false;
			}
			if(distributer.equals("guest") && role.equals(distributer)){
				userTurn.setVisibility(View.VISIBLE);
				userTurn.setText("Your Turn");
				blinkText(userTurn);
				disableClick = false;
			}
			
		}
	}

	/**
	 * Bot game: the bot plays into the newest hand and the method returns 1 when it answered the
	 * human's card, 0 when it led; on a lead the hand's suit comes from the bot's card and the
	 * human may click. Any exception is printed and gives 0.
	 */
	private int playBySystemPlayer() {
		int result = 0;
		try {

			RoundState roundState = gameState.getRoundState();
			int system_player_index = gameState.getSystem_player_index();
			Player player = gameState.getPlayers().get(system_player_index);
			HandInfo handInfo = gameState.getHand_info_stack().peek();
			handInfo.setSysPlayed(true);
			Card card = null;

			Map<Card, Player> playedBy = handInfo.getPlayedBy();

			// removing one card from it
			sysCardList.remove(0);
			if (handInfo.isHumanPlayed()) {
				card = player.findCardToPlayBySys(handInfo.getPlayedByHuman(),
						roundState.getRoundColor());
				Log.i("cardToPlayBySys", card.getValue().name());
				lastDrawBySys = card.getDrawable();
				iv2.setImageResource(card.getDrawable());
				playedBy.put(card, player);
				result = 1;
			} else {
				card = player.findCardToPlayBySys(gameState);
				Log.i("cardToPlayBySys", card.getValue().name());
				lastDrawBySys = card.getDrawable();
				iv2.setImageResource(card.getDrawable());
				playedBy.put(card, player);
				result = 0; // as sys is lead player, currently has played
				handInfo.setHandSuit(card.getCardSuit());
				disableClick = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Rebuilds the grid after a card left cardList so positions match it again.
	 */
	private void onlineInitializeNextHand(){
		populateAdapter();
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows the round score table full screen and closes it after 2000 ms.
	 */
	private void splashout(boolean showTotal) {
		Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		LayoutInflater inflater = this.getLayoutInflater();
		View view = inflater.inflate(R.layout.init_round_layout,
				(ViewGroup) findViewById(R.id.round_layout_root));
		displayScore(view, showTotal);
		dialog.setContentView(view);
		dialog.show();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				dialog.dismiss();
			}
		}, 2000);
	}

	/**
	 * Turns the winner's table card 100 degrees after 2000 ms; iv1 holds the human's card, iv2 the
	 * bot's.
	 */
	private void animateWinnerCard(Player winner) {
		if (winner.getPlayerType() == PlayerType.HUMAN) {
			ViewPropertyAnimator animate = iv1.animate();
			animate.setStartDelay(2000);
			animate.rotation(100.0f);
			animate.start();
		} else {
			ViewPropertyAnimator animate = iv2.animate();
			animate.setStartDelay(2000);
			animate.rotation(100.0f);
			animate.start();
		}
	}

	/**
	 * Bot game: reports a trick as exact bid reached, bid exceeded or just the winner's name,
	 * changing the winner's face image in the first two cases; errors while inflating or showing
	 * are printed.
	 */
	private void displayToast(Player winner) {
		try {

			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.c_toast,
					(ViewGroup) findViewById(R.id.toast_layout_root));

			TextView text = (TextView) layout.findViewById(R.id.text);
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			if (winner.getActual_hand() == winner.getTarget_hand()) {
				text.setText("Target acheived " + winner.getName());
				if (winner.getPlayerType() == PlayerType.HUMAN) {
					human_smiley.setImageResource(R.drawable.emotion_bigsmile);
				} else {
					bot_smiley.setImageResource(R.drawable.emotion_bigsmile);
				}

			} else if (winner.getActual_hand() > winner.getTarget_hand()) {
				text.setText("Hand Won By " + winner.getName());
				if (winner.getPlayerType() == PlayerType.HUMAN) {
					human_smiley.setImageResource(R.drawable.emotion_ah);
				} else {
					bot_smiley.setImageResource(R.drawable.emotion_ah);
				}
			} else {
				text.setText("Hand Won By " + winner.getName());
			}

			toast.setView(layout);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bot game: announces the bid of the bot at player index 0.
	 */
	private void displayToastForTarget() {
		try {

			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.c_toast,
					(ViewGroup) findViewById(R.id.toast_layout_root));

			TextView text = (TextView) layout.findViewById(R.id.text);
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			List<Player> players = gameState.getPlayers();
			Player sysPlayer = players.get(0);
			text.setText("Hands Claimed By BOT: " + sysPlayer.getTarget_hand());
			toast.setView(layout);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * true shows the bot's declared bid, false says the bot bids after the human.
	 */
	private void displaySysTargetinfo(boolean isSystemFirst) {
		if (isSystemFirst) {
			List<Player> players = gameState.getPlayers();
			Player sysPlayer = players.get(0);
			tv_bot_target
					.setText("Hands Claimed By BOT: " + sysPlayer.getTarget_hand());
		} else {
			tv_bot_target.setText("BOT will set hand after you");
		}
		blinkText(tv_bot_target);
	}
	
	/**
	 * The dealer bids first, so its device says the opponent will bid after; the other device
	 * shows the dealer's bid once it is above -1 and "Thinking.... " until then.
	 */
	private void onlineDisplaySysTargetinfo(){
		if (onlineRoundState.getDistributer().equals(role)) {
			tv_bot_target.setText("Will set hand after you");
		}else{
			if(role.equals("host")){
				if(onlineRoundState.getGuestTarget() != -1){
					tv_bot_target.setText("Hands Claimed: "
							+ onlineRoundState.getGuestTarget());
				}else if(onlineRoundState.getGuestTarget() == -1){
					tv_bot_target.setText("Thinking.... ");
				}
			
			}
			if(role.equals("guest")){
				if(onlineRoundState.getHostTarget() != -1){
					tv_bot_target.setText("Hands Claimed: "
							+ onlineRoundState.getHostTarget());
				}else if(onlineRoundState.getHostTarget() == -1){
					tv_bot_target.setText("Thinking.... ");
				}
			}
		}
		blinkText(tv_bot_target);
	}

	/**
	 * Bot game: shows the round's trump as a round icon and fills the scoreboard: tView7 and
	 * tView8 hold the bot's tricks and bid, tView11 and tView12 the human's, the same places the
	 * online game uses for opponent and own player.
	 */
	private void preinitializeScoreBoardOnlyColor(int roundVal) {
		CardSuit cardSuit = gameState.getRoundIndexColorMap().get(roundVal);

		List<Player> players = gameState.getPlayers();
		Player sysPlayer = players.get(0);
		Player humanPlayer = players.get(1);

		if (cardSuit == CardSuit.CLUB) {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.c_t);

			// set the image to ImageView.
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		} else if (cardSuit == CardSuit.DIAMOND) {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.d_t);

			// set the image to ImageView.
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		} else if (cardSuit == CardSuit.SPADE) {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.s_t);

			// set the image to ImageView.
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		} else {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.h_t);

			// set the image to ImageView.
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		}

		tView7.setText("" + sysPlayer.getActual_hand());
		tView8.setText("" + sysPlayer.getTarget_hand());
		tView11.setText("" + humanPlayer.getActual_hand());
		tView12.setText("" + humanPlayer.getTarget_hand());

		llScoreBoard.setVisibility(View.VISIBLE);
	}

	/**
	 * Same scoreboard fill without the trump, and hides the bid entry.
	 */
	private void initializeScoreBoard(int roundVal) {
		List<Player> players = gameState.getPlayers();
		Player sysPlayer = players.get(0);
		Player humanPlayer = players.get(1);
		tView7.setText("" + sysPlayer.getActual_hand());
		tView8.setText("" + sysPlayer.getTarget_hand());
		tView11.setText("" + humanPlayer.getActual_hand());
		tView12.setText("" + humanPlayer.getTarget_hand());

		llScoreBoard.setVisibility(View.VISIBLE);
		llTargetHands.setVisibility(View.GONE);

	}

	/**
	 * Refreshes only the winner's trick count.
	 */
	private void resetScore(Player winner) {
		if (winner.getPlayerType() == PlayerType.SYSTEM) {
			tView7.setText("" + winner.getActual_hand());
		} else {
			tView11.setText("" + winner.getActual_hand());
		}
	}

	/**
	 * Shows both players' running totals.
	 */
	private void resetTotalScore() {
		List<Player> players = gameState.getPlayers();
		Player humanPlayer = players.get(1);
		Player sysPlayer = players.get(0);
		score_human.setText(humanPlayer.getScore() + "");
		score_system.setText(sysPlayer.getScore() + "");
	}

	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.game, menu);
		return true;
	}

	/**
	 * Up navigation returns to the parent activity declared for this screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Follow-suit rule: a card of another suit than a card already on the table is refused while
	 * this player still holds that suit, and with nothing on the table any card goes; e.g. the
	 * opponent led a DIAMOND and this player taps a SPADE while holding a DIAMOND, so it returns
	 * false.
	 */
	private boolean onlineValidate(int position) {

		Card card = cardList.get(position);
			if (hostPlayedCard != null
					&& hostPlayedCard.getCardSuit() != card.getCardSuit()) {
				for (Card checkCard : cardList) {
					if (checkCard.getCardSuit() == hostPlayedCard.getCardSuit()) {
						return false;
					}
				}
			}
			if (guestPlayedCard != null
				&& guestPlayedCard.getCardSuit() != card.getCardSuit()) {
			for (Card checkCard : cardList) {
				if (checkCard.getCardSuit() == guestPlayedCard.getCardSuit()) {
					return false;
				}
			}
		}

		return true;

	}

	/**
	 * Bot game: slides the human's card onto the table, then marks the human as played and either
	 * closes the hand through initializeHandHandler when the bot already played, or makes the
	 * human the starter and asks the bot through sysHandler.
	 */
	private void moveViewToScreenCenter() {
		RelativeLayout rl_playing_table = (RelativeLayout) findViewById(R.id.rl_playing_table);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen height not covered by rl_playing_table is the start offset; origin is never
		// filled, so the slide ends at y 0.
		int statusBarOffset = dm.heightPixels - rl_playing_table.getMeasuredHeight();

		final ImageView iv = (ImageView) findViewById(R.id.iv_c_human);

		int origin[] = new int[2];
		int destination[] = new int[2];
		iv.getLocationOnScreen(destination);
		
		iv.setImageResource(lastDrawable);
		TranslateAnimation animation = new TranslateAnimation(0.0f,
				destination[0], statusBarOffset, origin[1]);
		animation.setDuration(1000);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				Log.i("moveViewToScreenCenter", "on End Anim");

				HandInfo current_hand = gameState.getCurrent_hand();
				current_hand.setHumanPlayed(true);

				if (current_hand.isSysPlayed()) {
					initializeHandHandler.sendEmptyMessage(0);
				} else {
					current_hand.setStarter(gameState.getPlayers().get(1));
					sysHandler.sendEmptyMessage(0);

				}

			}
		});

		iv.startAnimation(animation);
	}

	/**
	 * Bot game: slides the bot's card in from 100 pixels above; the hidden row is redrawn as it
	 * starts, the human is prompted when it ends, and playCheck 1, meaning the bot answered a
	 * human card, hands the trick to initializeHandHandler.
	 */
	private void moveCardToBoradBySys(final int playCheck) {
		iv2.setImageResource(lastDrawBySys);
		TranslateAnimation animation = new TranslateAnimation(0.0f,
				 0.0f, -100f, 0.0f);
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
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				userTurn.setVisibility(View.VISIBLE);
				userTurn.setText("Your Turn");
				blinkText(userTurn);
				if (playCheck == 1) {
					initializeHandHandler.sendEmptyMessage(0);
				}

			}
		});
		
		Log.i("moveCardToBoradBySys", ">>>>>>>>>>>>>");
		iv2.startAnimation(animation);
	}

	/**
	 * Plays the tapped card when this player has bid and it is their turn. The click lock is taken
	 * first and given back only when the follow-suit check fails; an accepted card leaves
	 * cardList, shows on the table and its id is published, and the played-card listener on both
	 * devices moves the trick on through handComplete.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Log.d("onItemClick", "called");
		
		if (gameStarted && !disableClick) {
			disableClick = true;
			userTurn.clearAnimation();
			if(human_anim!= null){
				human_anim.cancel();
			}
			// When this player leads the trick, the opponent, who answers next, is highlighted.
			if(onlineRoundState.getHandStarter().equals(role)){
				animateMe("bot");
			}
			
			if (!onlineValidate(position)) {
				disableClick = false;
				invalidSelectionToast = Toast.makeText(getApplicationContext(),
						"Invalid Selection", Toast.LENGTH_LONG);
				invalidSelectionToast.show();
				return;
			}

			// position matches cardList because populateAdapter built the grid from the sorted
			// cardList.
			Card card = cardList.remove(position);
			ImageView playedView = (ImageView) findViewById(R.id.iv_c_human);
			lastDrawable = card.getDrawable();
			Log.i("playedCard by "+role, card.toString());
			playedView.setImageResource(lastDrawable);
			onlineInitializeNextHand();
			// publish the played card for the opponent
			if(role.equals("host")){
				hostPlayedCard = card;
				hostPlayedCardRef.setValue(card.getId());
			}
			if(role.equals("guest")){
				guestPlayedCard = card;
				guestPlayedCardRef.setValue(card.getId());
			} 
		}
	}

	/**
	 * With no focused view there is no window token to pass, so nothing is hidden.
	 */
	private void hideKeyboard() {
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideKeyboard();
	}

	/**
	 * Bot game: adds a header row and one row per round from both score lists and the trump map.
	 * With showTotal the rows run to the round index + 1, otherwise to the index itself, e.g.
	 * index 2 gives 3 or 2 score rows, and each score list needs at least that many entries.
	 */
	private void displayScore(View view, boolean showTotal) {
		TextView textView = (TextView) view.findViewById(R.id.text_round_1);
		Player humanPlayer = gameState.getPlayers().get(1);
		Player sysPlayer = gameState.getPlayers().get(0);
		TableLayout tableLayout = (TableLayout) view
				.findViewById(R.id.tl_round_score);

		int current_round_index = gameState.getCurrent_round_index();
		current_round_index += 1;
		textView.setVisibility(View.VISIBLE);
		if (!showTotal) {
			textView.setVisibility(View.INVISIBLE);
			current_round_index -= 1;
		}

		for (int row = 0; row <= current_round_index; row++) {
			TableRow tableRow = new TableRow(this);
			tableRow.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT));

			TextView round_text = new TextView(this);
			setLayoutParam(round_text);
			TextView bot_text = new TextView(this);
			setLayoutParam(bot_text);
			TextView human_text = new TextView(this);
			setLayoutParam(human_text);
			TextView trump_text = new TextView(this);
			setLayoutParam(trump_text);
			if (row == 0) {
				round_text.setText("ROUND");
				bot_text.setText("BOT");
				human_text.setText(humanPlayer.getName());
				trump_text.setText("TRUMP");
			} else {

				round_text.setText("" + row);
				List<Integer> sysPlayerList = sysPlayer.getScoreList();
				bot_text.setText("" + sysPlayerList.get(row - 1));
				List<Integer> humPlayerList = humanPlayer.getScoreList();
				human_text.setText("" + humPlayerList.get(row - 1));
				trump_text.setText(gameState.getRoundIndexColorMap()
						.get(row - 1).name());
			}

			tableRow.addView(round_text);
			tableRow.addView(bot_text);
			tableRow.addView(human_text);
			tableRow.addView(trump_text);
			tableLayout.addView(tableRow, row);
		}
	}

	/**
	 * Width 0 with weight 1 gives every cell in a row the same width.
	 */
	private void setLayoutParam(TextView textView) {
		textView.setLayoutParams(new TableRow.LayoutParams(0,
				TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
		textView.setBackgroundResource(R.drawable.table_bg2);
	}

	/**
	 * Scales the source into a 50 by 50 bitmap clipped to a circle of radius 25 centered at 24.5,
	 * 24.5, so the corners stay transparent.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		int targetWidth = 50;
		int targetHeight = 50;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Path path = new Path();
		path.addCircle(((float) targetWidth - 1) / 2,
				((float) targetHeight - 1) / 2,
				(Math.min(((float) targetWidth), ((float) targetHeight)) / 2),
				Path.Direction.CCW);

		canvas.clipPath(path);
		Bitmap sourceBitmap = scaleBitmapImage;
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),
				sourceBitmap.getHeight()), new Rect(0, 0, targetWidth,
				targetHeight), null);
		return targetBitmap;
	}

	/**
	 * Fades the view in over 1000 ms, then back and forth; 10 repeats give 11 passes, about 11 s;
	 * targetEnter and onItemClick stop it early with clearAnimation.
	 */
	private void blinkText(View view) {
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(1000); // You can manage the time of the blink with
								// this parameter
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(10);
		view.startAnimation(anim);
	}

	/**
	 * Speed position 0 gives 1000 ms and three repeats; any other position gives 0 ms and a single
	 * pass.
	 */
	private void blinkImage(View view) {
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(getSpeedIndex()); // You can manage the time of the
											// blink with this parameter
		anim.setRepeatMode(Animation.REVERSE);
		if (getSpeedIndex() > 0) {
			anim.setRepeatCount(3);
		}
		view.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.d("onAnimationEnd", "winner");
			}
		});
	}

	/**
	 * Shows the help layout full screen for 5000 ms.
	 */
	public void helpAction(View view) {
		Dialog helpDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflater = this.getLayoutInflater();
		View layout = inflater.inflate(R.layout.help_me_layout,
				(ViewGroup) findViewById(R.id.ll_help_me));
		helpDialog.setContentView(layout);
		helpDialog.show();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				helpDialog.dismiss();
			}
		}, 5000);

	}

	/**
	 * Asks before leaving; on OK it raises this role's quit flag for the opponent, deletes this
	 * player's player/ and players/ nodes and returns to GameMainActivity with CLEAR_TOP, which
	 * closes the activities above it when it is already in the task.
	 */
	@Override
	public void onBackPressed() {

		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("CONFIRMATION");
		alertDialog.setMessage("Do You really want to quit game?");
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				exit = true;
				if(role.equals("host")){
					notifyGuestQuitRef.setValue(true);
				}
				if(role.equals("guest")){
					notifyHostQuitRef.setValue(true);
				}
				database.getReference("player/" + playerName)
						.removeValue();
				database.getReference("players/" + playerName)
						.removeValue();
				Intent intent = new Intent(Main4Activity.this, GameMainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		});

		alertDialog.setButton2("CANCEL", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		alertDialog.show();

	}

	/**
	 * Opens the system chooser to share a plain-text recommendation.
	 */
	public void shareAction(View view) {

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Judgement";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
		sharingIntent
				.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.altafen.iitb.judgement \n\n");
		startActivity(Intent.createChooser(sharingIntent, "choose one"));
	}

	/**
	 * Reads levelPref from the jPref preferences; null when it was never saved.
	 */
	private String getLevel() {
		String level = null;
		Context c = getApplicationContext();
		pref = c.getSharedPreferences("jPref", Context.MODE_PRIVATE);
		if (pref != null) {
			level = pref.getString("levelPref", null);
		}
		return level;
	}

	/**
	 * Reads speedPref from the jPref preferences; null when it was never saved.
	 */
	private String getSpeed() {
		String speed = null;
		Context c = getApplicationContext();
		pref = c.getSharedPreferences("jPref", Context.MODE_PRIVATE);
		if (pref != null) {
			speed = pref.getString("speedPref", null);
		}
		return speed;

	}

	/**
	 * Animation length from the saved speed position: 1000 ms for position 0, 0 for any other.
	 */
	private int getSpeedIndex() {
		int duration;
		switch (GameUtils.getSpeedPostion(getApplicationContext())) {
		case 0:
			duration = 1000;
			break;
		default:
			duration = 0;
		}
		return duration;
	}

	/**
	 * Shows the trump as a round icon; any suit other than CLUB, DIAMOND or SPADE gets the h_t
	 * image.
	 */
	private void setTrumpImg(CardSuit cardSuit) {
		if (cardSuit == CardSuit.CLUB) {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.c_t);
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		} else if (cardSuit == CardSuit.DIAMOND) {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.d_t);
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		} else if (cardSuit == CardSuit.SPADE) {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.s_t);
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		} else {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.h_t);
			bm = getRoundedShape(bm);
			trump_img.setImageBitmap(bm);
		}
	}

	// blinks the background of the player panel whose turn it is
	private void animateMe(String player) {
		// Each run cycles the background through the three colors over 1500 ms, reversing, with 5
		// repeats, about 9 s in all; the animator is kept in human_anim or bot_anim so onItemClick
		// and the played-card listeners can cancel it, and a role other than host or guest does
		// nothing.
		boolean knownRole = role.equals("host") || role.equals("guest");
		if (knownRole && player.equals("human")) {
			human_anim = ObjectAnimator.ofInt(rl_human_blink, "backgroundColor",
					Color.parseColor("#169016"), Color.parseColor("#000500"),
					Color.parseColor("#169016"));
			human_anim.setDuration(1500);
			human_anim.setEvaluator(new ArgbEvaluator());
			human_anim.setRepeatMode(ObjectAnimator.REVERSE);
			human_anim.setRepeatCount(5);
			human_anim.start();
		} else if (knownRole && player.equals("bot")) {
			bot_anim = ObjectAnimator.ofInt(rl_bot_blink, "backgroundColor",
					Color.parseColor("#169016"), Color.parseColor("#000500"),
					Color.parseColor("#169016"));
			bot_anim.setDuration(1500);
			bot_anim.setEvaluator(new ArgbEvaluator());
			bot_anim.setRepeatMode(ObjectAnimator.REVERSE);
			bot_anim.setRepeatCount(5);
			bot_anim.start();
		}
	}

	private void resetHandColor() {
	}

	public void showScore(View view) {
	}
}
