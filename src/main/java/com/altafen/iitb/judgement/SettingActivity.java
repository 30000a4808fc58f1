/*
 * Settings screen that lets the player pick a level and a speed, edit a player name, and request
 * or complete an email-link sign-in through FirebaseAuth. Every value is kept in the private
 * "jPref" SharedPreferences file: the spinner listeners write level and speed as soon as a choice
 * is made, while the name is written only when saveMe runs. onCreate calls getName before any
 * button handler can run, and that call is what first assigns the shared pref field both email
 * handlers edit. Sign-in takes two steps: sendEmailVeification stores the address and asks for a
 * link, and onSignInClickedButton later completes it with the link carried by the launching
 * intent.
 */
package com.altafen.iitb.judgement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.NavUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.altafen.iitb.judgement.utils.GameUtils;

import java.util.List;
import java.util.Random;

/**
 * An activity representing a single Settings screen.
 */
public class SettingActivity extends Activity {
	private Spinner levelSpinner;
	private Spinner speedSpinner;
	private EditText et_name;
	private EditText et_email;
	/**
	 * Cached handle to "jPref"; getName and getLevel assign it and both email methods use it, so
	 * it stays null until one of those reads has run.
	 */
	private SharedPreferences pref;
	/**
	 * Preference key for the address awaiting its sign-in link; it is removed again once a sign-in
	 * attempt completes.
	 */
	private static final String KEY_PENDING_EMAIL = "key_pending_email";
	FirebaseAuth auth;
	private String pending_email;
	private String email_address;
	private String email_link;
	String TAG = "EMAIL_AUTH";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.activity_setting);
		
		
		levelSpinner = (Spinner) findViewById(R.id.spinner1);
		speedSpinner = (Spinner) findViewById(R.id.sp_speed);
		et_name=(EditText) findViewById(R.id.et_playerName);
		et_email=(EditText) findViewById(R.id.et_email);
		// Prefills the stored name, numeric suffix included; with nothing saved, getName returns
		// null and the field shows empty. This call also assigns pref.
		et_name.setText(getName());

		
		addItemOnSpinner();
		auth = FirebaseAuth.getInstance();
		
		// The adapter is set first because the restored position indexes into its list.
		levelSpinner.setSelection(GameUtils.getLevelPostion(getApplicationContext()));
		// Each choice stores the item's display text, not its position, under "levelPref".
		levelSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

		    

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				String pSelected = parent.getItemAtPosition(pos).toString();
				saveLevel(pSelected);

				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		addItemOnSpeedSpinner();
		// Same order as the level spinner: fill the adapter, restore the saved position, then
		// attach the listener.
		speedSpinner.setSelection(GameUtils.getSpeedPostion(getApplicationContext()));
		speedSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
		
				
			}
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1, int pos,
					long id) {
				String pSelected = parent.getItemAtPosition(pos).toString();
				saveSpeed(pSelected);
			}
		});
		
		
	}// end the onCreate function
/**
 * commit writes synchronously, so the value is persisted before the listener returns; saving the
 * same value again simply overwrites it.
 */
private void saveLevel(String level){
		
		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE).edit();

		editor.putString("levelPref", level); // Storing string

		editor.commit(); // commit changes
	}
/**
 * Mirrors saveLevel, using the "speedPref" key.
 */
private void saveSpeed(String speed){
	
	SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE).edit();

	editor.putString("speedPref", speed); // Storing string

	editor.commit(); // commit changes
}
	private void saveName(String name){
		// Appends a random 0–9999 suffix, e.g. "RAJ" becomes "RAJ4821". The field is prefilled
		// with the suffixed name, so a name saved unchanged is stored as it is.
		String storedName = name.equals(getName()) ? name : name + new Random().nextInt(10000);
		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE).edit();

		editor.putString("playerName", storedName); // Storing string

		editor.commit(); // commit changes
	}
	/**
	 * Returns the stored level text, or null if no level has been saved yet.
	 */
	private String getLevel(){
		pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE); 

		 
		 String level = pref.getString("levelPref", null);
		 return  level;
	}
	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Returning true makes the menu inflated from R.menu.setting visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			// This ID represents the Home or Up button. Use NavUtils to allow
			// users to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Fills the level spinner from the GameUtils list, using the platform's stock spinner row and
	 * drop-down layouts.
	 */
	private void addItemOnSpinner(){
		List<String> list = GameUtils.getLevelList(getApplicationContext());
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		levelSpinner.setAdapter(dataAdapter);
		
	}
private void addItemOnSpeedSpinner(){
		
		List<String> list = GameUtils.getSpeedList(getApplicationContext());
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		speedSpinner.setAdapter(dataAdapter);
		
	}
	
	/**
	 * Returns the stored name with its suffix, or null before any save, and reassigns pref as a
	 * side effect.
	 */
	private String getName(){
		 pref = getApplicationContext().getSharedPreferences("jPref", Context.MODE_PRIVATE); 

		 
		String name = pref.getString("playerName", null);
		 return  name;
	}
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	public void saveMe(View view){
		// An empty field leaves the stored name untouched. The text is uppercased before saveName
		// compares it with the stored name, so "raj" becomes "RAJ" and then gets a suffix.
		if(et_name.getText()!=null && et_name.getText().length()>0){
			saveName(et_name.getText().toString().toUpperCase());
		}
		
		Intent intent = new Intent(this, GameMainActivity.class);
		// With CLEAR_TOP, if GameMainActivity is already in the task, the activities above it are
		// removed, this screen included.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	public void sendEmailVeification(View view){
		// A blank address shows a toast and returns before anything is saved or sent.
		if (et_email.getText() != null) {
			email_address = et_email.getText().toString();
			if(email_address.equals("")) {
				Toast.makeText(getApplicationContext(),"Enter Email Address!",Toast.LENGTH_SHORT).show();
				return;
			}
			// Save the pending email until the sign-in link is used
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(KEY_PENDING_EMAIL,email_address);
			editor.commit();

			// Configure the ActionCodeSettings.
			ActionCodeSettings actionCodeSettings =
					ActionCodeSettings.newBuilder()
							.setAndroidPackageName(getPackageName(), false, null)
							.setHandleCodeInApp(true)
							.setUrl("http://judgement.example/settings")
							.build();

			// setHandleCodeInApp(true) is required for email-link sign-in. The outcome is reported
			// only by a toast, and the stored pending address stays in either case.
			auth.sendSignInLinkToEmail(email_address, actionCodeSettings)
					.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override
						public void onComplete(Task<Void> task) {
							if (task.isSuccessful()) {
								Toast.makeText(getApplicationContext(), "Email Sent", Toast.LENGTH_LONG).show();

							} else {
								Toast.makeText(getApplicationContext(), "Email Not Sent", Toast.LENGTH_LONG).show();
							}

						}
					});
			return;
		}
		Toast.makeText(getApplicationContext(),"Enter Email Address!",Toast.LENGTH_SHORT).show();
	}

	public void onSignInClickedButton(View view) {
		if (et_email.getText()!=null){
			email_address=et_email.getText().toString();
			// The link comes from the intent that started this activity; when that intent has no
			// data, email_link keeps its earlier value, which is null on a fresh instance.
			Intent intent = getIntent();
			if (intent !=null && intent.getData()!=null){
				email_link = intent.getData().toString();
				Log.i(TAG,"got an intent: "+email_link);
			}
			auth.signInWithEmailLink(email_address, email_link)
					.addOnCompleteListener(new OnCompleteListener<AuthResult>() {
						@Override
						public void onComplete(Task<AuthResult> task) {
							pending_email=null;

							// This runs on success and on failure alike: the pending address is
							// dropped and the field cleared, so the user must retype the address
							// for another attempt.
							SharedPreferences.Editor editor = pref.edit();
							editor.remove(KEY_PENDING_EMAIL);
							editor.commit();


							et_email.setText("");

							if (task.isSuccessful()) {
								Toast.makeText(getApplicationContext(),"Successfully signed in with email link!",Toast.LENGTH_SHORT).show();
							} else {
								Throwable e = task.getException();
								e.getCause();
								Toast.makeText(getApplicationContext(),"Error signing in with email link",Toast.LENGTH_SHORT).show();
							}
						}
					});
		}
	}
}
