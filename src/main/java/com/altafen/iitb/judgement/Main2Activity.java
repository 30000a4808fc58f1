/*
 * Online lobby that pairs two players through the Firebase Realtime Database. Each player's node
 * at players/<name> holds status, req, host and reqstatus children. Every other player whose
 * status is "online" is listed. Tapping one makes this player the host: it writes its own name to
 * the guest's host child and the guest's name to the guest's req child. The guest's req listener
 * fires on its own name and asks for consent. Accepting writes "accepted:<guest>" to the host's
 * reqstatus, and both sides then open Main4Activity with their roles. Declining marks the host's
 * status "declined", so the host resets and goes back online.
 */
package com.altafen.iitb.judgement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {
    FirebaseDatabase database;
    DatabaseReference reqRef, playerRequest, roomRef, roomsRef, playerRef, playersRef, playRequest, reqStatusRef, hostPlayerStatusRef;
    DatabaseReference playerStatusRef, guestPlayersHostRef, guestPlayerStatusRef;
    ValueEventListener requestListener, hostNameListener, playersListener, statusListener, reqStatusListener;
    String playerName = "";
    String hostPlayerName = "";
    String guestPlayerName = "";
    String roomName = "";
    String reqPlayer = "";
    /**
     * Set true only when this player sends an invitation; reset clears it.
     */
    boolean isHost = false;
    ListView listView;
    List<String> playerLists;
    ArrayAdapter<String> adapter;
    Button button;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        database = FirebaseDatabase.getInstance();
        // playerName starts as "", so the "name" extra from GameMainActivity is read here whenever
        // the intent has extras.
        if (playerName == null || playerName.isEmpty()) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                //The key argument here must match that used in the other activity
                playerName = extras.getString("name");
            }
        }

        // Set User id
        mFirebaseAnalytics.setUserId(playerName);

        listView = (ListView) findViewById(R.id.listView);
        playerLists = new ArrayList<String>();
        // Placeholder row shown until the first players snapshot arrives; addPlayersEventListener
        // clears it, and the click handler ignores it by its text.
        playerLists.add("No player available online");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, playerLists);
        listView.setAdapter(adapter);
        playerRef = database.getReference("players/" + playerName);
        // Overwriting the node with an empty string wipes any leftover req, host, status and
        // reqstatus children from an earlier session before the status is written and the
        // listeners are attached.
        playerRef.setValue("");
        database.getReference("player/" + playerName).removeValue();
        playerRequest = database.getReference("players/" + playerName + "/req");
        guestPlayersHostRef = database.getReference("players/" + playerName + "/host");
        playerStatusRef = database.getReference("players/" + playerName + "/status");
        // Setting the status to "online" is what makes this player appear in other players' lists.
        playerStatusRef.setValue("online");
        reqStatusRef = database.getReference("players/" + playerName + "/reqstatus");
        addReqStatusEventListener();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position can index playerLists directly because the adapter is backed by that
                // same list.
                reqPlayer = playerLists.get(position);

                if (reqPlayer.equals("No player available online")) return;
                hostPlayerName = playerName;
                guestPlayerName = reqPlayer;
                isHost = true;
                Toast.makeText(Main2Activity.this, "Invitation sent to " + guestPlayerName, Toast.LENGTH_LONG).show();

                // The guest's req is set to the guest's own name, which is the value its request
                // listener compares against; host is written before req so the guest's host
                // listener can learn who is inviting.
                playRequest = database.getReference("players/" + guestPlayerName + "/req");
                guestPlayersHostRef = database.getReference("players/" + guestPlayerName + "/host");
                guestPlayersHostRef.setValue(hostPlayerName);
                playRequest.setValue(guestPlayerName);
            }
        });

        // All listeners are attached after the initial writes, and each one is removed in
        // onDestroy.
        addHostEventListener();
        addRequestEventListener();
        addGuestHostEventListener();

        addPlayersEventListener();
    }

    private void addRequestEventListener() {


        requestListener = playerRequest.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Only a req equal to this player's own name counts as an invitation; empty values
                // and other names are ignored.
                if (dataSnapshot.getValue() != null && playerName.equals(dataSnapshot.getValue().toString())) {
                    acceptReqToPlay();
                }
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    private void addGuestHostEventListener() {
        hostNameListener = guestPlayersHostRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getValue() != null) {
                    // Caches the inviter's name for the accept dialog and for the reqstatus and
                    // status paths written when the user answers.
                    hostPlayerName = dataSnapshot.getValue().toString();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void addPlayersEventListener() {
        // Because this listens on the whole players tree, any change by any player, including a
        // status write, rebuilds the list.
        roomsRef = database.getReference("players");
        playersListener = roomsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is rebuilt from scratch on each snapshot, which also drops the
                // placeholder row. This player and anyone whose status is not exactly "online" are
                // left out; for example, a player with status "declined" is hidden.
                playerLists.clear();
                for (DataSnapshot dsp : dataSnapshot.getChildren()) {

                    String pName = dsp.getKey();
                    if (!playerName.equals(pName)) {
                        if (dsp.child("/status").getValue() != null && dsp.child("/status").getValue().toString().equals("online"))
                            playerLists.add(dsp.getKey());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Called from the request listener when this player is invited; the dialog text uses
     * hostPlayerName, which the host listener fills in.
     */
    public void acceptReqToPlay() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Accept Request from " + hostPlayerName + " ?");
        builder.setTitle("Alert !");
        // The dialog can't be cancelled, so the user must pick Yes or No and the request always
        // gets an answer.
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Writes to the host's reqstatus, where the host's reqStatusListener reads the
                // guest name after the "accepted:" prefix.
                hostPlayerStatusRef = database.getReference("players/" + hostPlayerName + "/reqstatus");
                hostPlayerStatusRef.setValue("accepted:" + playerName);
                Intent myIntent = new Intent(getApplicationContext(), Main4Activity.class);
                myIntent.putExtra("host", hostPlayerName);
                myIntent.putExtra("guest", playerName);
                // isHost is passed as the string "No" here and as "yes" on the host side.
                myIntent.putExtra("isHost", "No");
                myIntent.putExtra("playerName", playerName);
                startActivity(myIntent);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the invitation and tells the host through its status child. It then
                // removes this player's whole node before writing status "online" again, which
                // also drops any leftover host child. The order matters: removing the node
                // afterwards would erase the new status.
                playerRequest.removeValue();
                database.getReference("players/" + hostPlayerName + "/status").setValue("declined");
                database.getReference("players/" + playerName).removeValue();
                database.getReference("players/" + playerName + "/status").setValue("online");
                reset();
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        // show throws BadTokenException if the activity's window is no longer valid when the
        // listener fires, for example after the activity has finished; the exception is printed
        // instead of crashing the app.
        try {

            //display the dialog
            alertDialog.show();
        } catch (WindowManager.BadTokenException bte) {
            bte.printStackTrace();
        }

    }

    private void addHostEventListener() {
        statusListener = playerStatusRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A "declined" status on this player's own node is written by an invitee who
                // refused; the host then resets and registers as online again.
                if (dataSnapshot.getValue() != null && dataSnapshot.getValue().toString().startsWith("declined")) {
                    Toast.makeText(Main2Activity.this, "Declined Request", Toast.LENGTH_LONG).show();
                    makeOnlineBack();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void addReqStatusEventListener() {
        reqStatusListener = reqStatusRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The "accepted:" prefix is 9 characters long, so substring(9) returns the guest
                // name; for "accepted:bob", pName is "bob". This player sent the invitation, so it
                // opens the game as host.
                if (dataSnapshot.getValue() != null && dataSnapshot.getValue().toString().startsWith("accepted")) {


                    // Value has the form "accepted:<guest name>"
                    String pName = dataSnapshot.getValue().toString().substring(9);
                    Intent myIntent = new Intent(getApplicationContext(), Main4Activity.class);
                    myIntent.putExtra("playerName", playerName);
                    myIntent.putExtra("host", playerName);
                    myIntent.putExtra("guest", pName);
                    myIntent.putExtra("isHost", "yes");
                    startActivity(myIntent);
                }
                if (dataSnapshot.getValue() != null && dataSnapshot.getValue().toString().startsWith("declined")) {

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Uses the same remove-then-set order as the decline path: the node is deleted, then status is
     * written again so this player shows as online with no leftover request data.
     */
    private void makeOnlineBack() {
        reset();
        database.getReference("players/" + playerName).removeValue();
        database.getReference("players/" + playerName + "/status").setValue("online");

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Listeners registered in onCreate are detached so snapshot callbacks stop reaching this
        // activity once it is gone.
        playerRequest.removeEventListener(requestListener);
        // guestPlayersHostRef points at the invited player's once this player invites
        database.getReference("players/" + playerName + "/host").removeEventListener(hostNameListener);
        roomsRef.removeEventListener(playersListener);
        playerStatusRef.removeEventListener(statusListener);
        reqStatusRef.removeEventListener(reqStatusListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle("CONFIRMATION");
        alertDialog.setMessage("Do You really want to quit online mode?");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exit = true;
                // Removing the status takes this player out of other players' lists, since only
                // status "online" is listed; CLEAR_TOP clears the activities above the home screen
                // in the task.
                playerStatusRef.removeValue();
                Intent intent = new Intent(Main2Activity.this, GameMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        alertDialog.setButton2("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                return;
            }
        });

        alertDialog.show();
    }

    /**
     * Clears the pairing state so a later invitation starts fresh; playerName is kept.
     */
    private void reset() {


        hostPlayerName = "";
        guestPlayerName = "";
        roomName = "";
        reqPlayer = "";
        isHost = false;
    }

}
