/*
 * Result screen for an online match: it reads both names and scores from the intent extras and
 * fills the winner and loser rows. Pressing back returns to the home screen.
 */
package com.altafen.iitb.judgement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

public class Main5Activity extends AppCompatActivity {

    TextView tv,winnerName,winnerScore,looserName,looserScore;
    String playerName;
    FirebaseDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        database = FirebaseDatabase.getInstance();
        String hostPlayerName = getIntent().getStringExtra("host");
        String guestPlayerName = getIntent().getStringExtra("guest");
        playerName = getIntent().getStringExtra("playerName");
        // Score extras that are missing default to 0.
        int hostscore = getIntent().getIntExtra("hostscore",0);
        int guestscore = getIntent().getIntExtra("guestscore",0);
        Log.i("results:","hostscore:"+hostscore+"::guestscore"+guestscore);
        tv = (TextView) findViewById(R.id.otv_result);
        winnerName = (TextView) findViewById(R.id.otv_res_winner);
        winnerScore = (TextView) findViewById(R.id.otv_res_winner_score);
        looserName = (TextView) findViewById(R.id.otv_res_bot_looser);
        looserScore = (TextView) findViewById(R.id.otv_res_looser_score);




        // The host is shown as winner only with a strictly higher score. A tie goes to the else
        // branch; for example, 42 against 42 shows "It's a Draw" with the guest in the winner row.
        if(hostscore>guestscore)
        {
            tv.setText("Congratulations Winner");
            winnerName.setText(hostPlayerName);
            winnerScore.setText(hostscore+"");
            looserName.setText(guestPlayerName);
            looserScore.setText(guestscore+"");
        }
        else
        {
            tv.setText(hostscore == guestscore ? "It's a Draw" : "Congratulations Winner");
            winnerName.setText(guestPlayerName);
            winnerScore.setText(guestscore+"");
            looserName.setText(hostPlayerName);
            looserScore.setText(hostscore+"");

        }

    }

    @Override
    public void onBackPressed() {

        // CLEAR_TOP removes the activities above GameMainActivity in the task, so a new home
        // screen isn't stacked on top of the finished game.
        Intent intent = new Intent(Main5Activity.this, GameMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);


    }
}
