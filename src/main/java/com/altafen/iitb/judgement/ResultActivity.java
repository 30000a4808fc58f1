/*
 * Shows the final scores of a finished game, read from the launching intent's "human_score" and
 * "bot_score" extras (each defaulting to 0), together with the player name and level kept in the
 * "jPref" shared preferences. shareResult writes a UserResult holding the stored level, the human
 * score and a name to the Firebase "users" node, keyed by that name. Back navigation returns to
 * GameMainActivity instead of simply closing this screen.
 */
package com.altafen.iitb.judgement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.altafen.iitb.judgement.pojo.UserResult;
import com.google.firebase.database.FirebaseDatabase;

public class ResultActivity extends Activity {

	private static final String PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
	private static final String PERMISSION_PUBLISH = "publish_actions";
	private static final String PERMISSION_PUBLISH_PG = " publish_pages";
	private PendingAction pendingAction = PendingAction.NONE;
	private ImageView iv_share_click;
	private TextView tv_levelTv,tv_bot_score,tv_human_score,tv_tb_header, tv_winner;
	private Toast pub_toast;
	private boolean message_published = false;
	private String fb_user_id, fb_name = "test", email;
	private SharedPreferences pref;
	private int humanscore = 0;

	private enum PendingAction {
		NONE, POST_PHOTO, POST_STATUS_UPDATE
	}


	public void shareResult(View v) {

		// Uses the name saved under "playerFBName" if there is one; otherwise it falls back to
		// fb_name, which starts as "test".
		String playerFbName = getFBName();
		if (playerFbName == null){
			playerFbName = fb_name;
		}

		saveToFireBase(playerFbName);
	}

	private void saveToFireBase(String playerFbName) {
		UserResult result = new UserResult();
		result.setLevel(getLevel());
		result.setName(playerFbName);
		result.setScore(humanscore);
		// Each record lives at users/<name>, so a later share under the same name overwrites the
		// earlier entry instead of adding a second one.
		FirebaseDatabase.getInstance().getReference("users").child(result.getName()).setValue(result);
	}


	public void showRank(View v){
		Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://judgement-ranks.example/judge.html" ) );

		startActivity( browse );
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("<<<<<<<<<<<<onCreate", "Success!");
		setContentView(R.layout.activity_result);

		tv_levelTv = (TextView) findViewById(R.id.tv_res_currlevel);
		tv_bot_score = (TextView) findViewById(R.id.tv_res_bot_score);
		tv_human_score = (TextView) findViewById(R.id.tv_res_human_score);
		tv_winner= (TextView) findViewById(R.id.tv_winner);
		tv_tb_header= (TextView) findViewById(R.id.tv_res_human);


		Intent intent = getIntent();
		int human_score = intent.getIntExtra("human_score", 0);
		// The score is kept in a field because shareResult runs later, after onCreate has
		// returned.
		humanscore = human_score;
		int bot_score = intent.getIntExtra("bot_score", 0);

		// Only a strictly higher bot score names the bot: with bot 40 and human 40 the player's
		// name is shown.
		if (bot_score > human_score){
			tv_winner.setText("BOT");
		}else{
			tv_winner.setText(getName());
		}

		// The level is null when "levelPref" has never been stored.
		tv_levelTv.setText(getLevel());
		tv_tb_header.setText(getName());
		tv_human_score.setText(human_score+"");
		tv_bot_score.setText(bot_score+"");
	}

	/**
	 * Shows the Up button in the {@link android.app.ActionBar}.
	 */
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.result, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The Home/Up button is consumed without further action.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/* Helpers*/

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("onActivityResult", "Success!");
	}

	private String getName() {
		// Reads the preferences again on every call and caches them in pref; "PLAYER" is used when
		// no name was saved.
		pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
		String playername = pref.getString("playerName", null);
		if (playername == null) {
			playername = "PLAYER";
		}
		return playername;
	}

	private String getLevel() {
		pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);

		String level = pref.getString("levelPref", null);
		return level;
	}


	@Override
	public void onBackPressed() {
		Intent intent = new Intent(ResultActivity.this, GameMainActivity.class);
		// With CLEAR_TOP, an existing GameMainActivity in the task is brought forward and the
		// activities above it, this one included, are finished; if none exists, a new one starts
		// and this screen stays underneath.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void saveFBName(String fb_human_name) {
		SharedPreferences pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("playerFBName", fb_human_name);
		// commit writes synchronously on the calling thread, so the name is on disk before the
		// method returns.
		editor.commit();
	}

	private String getFBName() {

		pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE);
		return pref.getString("playerFBName",null);
	}

}
