/*
 * Two-player poke exchange over the Firebase Realtime Database, keyed by the room name from the
 * intent. The role is host when the room name equals the player name saved in the "jPref"
 * preferences, and guest otherwise. Each side writes "<role>:Poked" to rooms/<room>/message and
 * then waits. When the message carries the other role's prefix, the button is enabled and the text
 * is shown. Pressing the button disables it and writes a new poke, so the two sides take turns.
 */
package com.altafen.iitb.judgement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Main3Activity extends AppCompatActivity {
    FirebaseDatabase database;
    String playerName = "";
    String roomName = "";
    String role = "";
    DatabaseReference messageRef;
    ValueEventListener messageListener;
    Button button;
    String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        button = (Button)findViewById(R.id.button3);
        // Disabled until the other side's poke arrives; this also keeps the click handler from
        // running before messageRef is assigned below.
        button.setEnabled(false);
        database = FirebaseDatabase.getInstance();
        SharedPreferences prefs = getSharedPreferences("jPref", Context.MODE_PRIVATE);
        playerName = prefs.getString("playerName","");
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            //The key argument here must match that used in the other activity
            roomName = extras.getString("roomName");
            // A player who created the room shares its name; for example, player "amy" in room
            // "amy" is the host.
            if(roomName.equals(playerName))
                role = "host";
            else
                role = "guest";
        }


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setEnabled(false);
                message = role +":Poked";
                messageRef.setValue(message);
            }
        });

        messageRef = database.getReference("rooms/"+roomName+"/message");
        // Opening the screen counts as the first poke from this side.
        message = role +":Poked";
        messageRef.setValue(message);
        addRoomEventListener();

    }

    private void addRoomEventListener() {

        messageListener = messageRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if(role.equals("host"))
                {
                    // Checks with contains rather than equality, and replace strips the prefix so
                    // the toast shows just "Poked".
                    if(dataSnapshot.getValue(String.class).contains("guest:"))
                    {
                        button.setEnabled(true);
                        Toast.makeText(Main3Activity.this,""+dataSnapshot.getValue(String.class).replace("guest:",""),Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    if(dataSnapshot.getValue(String.class).contains("host:"))
                    {
                        button.setEnabled(true);
                        Toast.makeText(Main3Activity.this,""+dataSnapshot.getValue(String.class).replace("host:",""),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // On cancellation, the last message this side produced is written again.
                messageRef.setValue(message);
            }
        });

    }

    @Override
    protected void onDestroy() {
        messageRef.removeEventListener(messageListener);
        super.onDestroy();
    }
}
