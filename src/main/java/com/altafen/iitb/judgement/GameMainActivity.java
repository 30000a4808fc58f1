/*
 * Home screen of the card game: on creation it makes sure a player name and a default level exist
 * in the "jPref" preferences, then routes button taps to the offline game, settings, the rules
 * dialog or the online lobby. The stored "playerName" is the shared state, and onResume re-reads
 * it so a name changed in the settings screen is used by the next game start. The offline game
 * receives the cached name as the "name" extra, while the online path reads the stored value
 * directly and will not continue without one.
 */
package com.altafen.iitb.judgement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.android.gms.analytics.Tracker;
import com.altafen.iitb.judgement.pojo.UserResult;
import com.altafen.iitb.judgement.util.AppRater;
import com.altafen.iitb.judgement.utils.GameUtils;

import java.util.List;

public class GameMainActivity extends Activity {

    private Tracker mTracker;
    private SharedPreferences pref;
    private TextView tv_player;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_main);

        AnalyticsApp application = (AnalyticsApp) getApplication();

        // The Firebase client needs the Android context set before any Firebase reference is
        // created.
        Firebase.setAndroidContext(this);
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Log.i("linkkkk", "got an intent: " + intent.getData().toString());
        }

        name = getName();
        if (name == null) {
            name = "PLAYER";
            saveName("PLAYER");
        }


        // The level is seeded only when GameUtils reports none stored, so a level chosen earlier
        // is kept.
        if (GameUtils.getLevel(getApplication()) == null) {
            saveDefaultLevel();
        }

        // Lets AppRater count this launch.
        AppRater.app_launched(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.game_main, menu);
        return true;
    }

    /**
     * Click handler bound from the layout; it falls back to a fixed name if the field is still
     * null, then passes the name as the "name" extra.
     */
    public void startGame(View view) {

        Intent i = new Intent(GameMainActivity.this, GameActivity.class);

        if (name == null)
            name = "player123";
        i.putExtra("name", name);

        hideKeyboard();
        startActivity(i);
    }

    /**
     * getCurrentFocus returns null when no view holds focus; then there is no window token to hide
     * the keyboard from, and nothing is done.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setting(View view) {
        Intent i = new Intent(getApplicationContext(), SettingActivity.class);
        startActivity(i);
    }

    /**
     * Turns a missing or empty stored name into an empty string, so callers get "" rather than
     * null.
     */
    private String getName() {
        pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
        String nm = pref.getString("playerName", null);
        if (nm != null && nm.length() > 0)
            return nm;
        else
            return "";
    }

    /**
     * Unlike getName, this returns the raw stored value, which is null when no name was ever
     * saved.
     */
    private String getFullName() {
        pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
        return pref.getString("playerName", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a name edited in SettingActivity takes effect; an empty name
        // falls back to "PLAYER".
        name = getName();
        if (name == null || name.length() == 0)
            name = "PLAYER";
    }

    private void saveName(String s) {
        SharedPreferences pref = this.getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("playerName", s);
        // commit writes synchronously, so the value is on disk before the method returns.
        editor.commit();
    }

    /**
     * Stores the first entry of the level list as "levelPref"; the list must be non-empty, because
     * get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private void saveDefaultLevel() {

        List<String> aList = GameUtils.getLevelList(getApplicationContext());
        SharedPreferences pref = this.getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("levelPref", aList.get(0));
        editor.commit();
    }

    public void rule(View view) {
        // A full-screen theme with no title bar lets the rules text fill the screen.
        Dialog alertDialog = new Dialog(GameMainActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View childView = getLayoutInflater().inflate(R.layout.help_layout, (ViewGroup) findViewById(R.id.ll_rule));
        TextView tv_rule = (TextView) childView.findViewById(R.id.tv_rule);
        tv_rule.setText(getRuleString());
        alertDialog.setContentView(childView);
        alertDialog.show();

    }

    private String getRuleString() {
        return "The game is played in rounds, with each round having a different number of cards per hand and a different trump suit.\n \n\t1. Round 1: Spades\n\t2. Round 2: Diamonds\n\t3. Round 3: Clubs\n\t4. Round 4: Hearts\n\n \n" +
                "Total number of round is 10. \n" +
                "1st round start with 10 hands. \n\n" +
                "The game is played like any other trick(hand) taking game starting with the player(BOT)." +
                " The tricks(hands) for each player are counted at the end and each player that successfully takes the exact number of tricks(hands) that he declared receives ten plus the number of tricks(hands) declared/taken. " +
                "Each player that does not take the exact number of tricks(hands) gets 0 points for the round. \n\n" +
                "";
    }

    private void saveToFireBase(String playerName) {
        final UserResult alan = new UserResult();

        alan.setLevel("2");
        alan.setName(playerName);
        alan.setScore(311);
        final Firebase alanRef = new Firebase("https://game-db.example");
        alanRef.authWithPassword("user@mail.example", "PASSWORD", new Firebase.AuthResultHandler() {

            @Override
            public void onAuthenticated(AuthData authData) {
                System.out.println("User ID: " + authData.getUid() + ", Provider: " + authData.getProvider());
                alanRef.child("users").child(alan.getName()).setValue(alan);
            }

            @Override
            public void onAuthenticationError(FirebaseError firebaseError) {
                System.out.println(firebaseError.getMessage());
            }
        });
    }

    public void startOnlineGame(View view) {
        // Online play needs a saved, non-empty name because Main2Activity uses it as this player's
        // key in the database; without one the user is sent to settings instead.
        if (getFullName() == null || getFullName().isEmpty()) {
            Toast.makeText(this, "Please Enter Your Name", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            Intent i = new Intent(this, Main2Activity.class);
            name = getFullName();
            i.putExtra("name", name);
            hideKeyboard();
            startActivity(i);
        }
    }
}
