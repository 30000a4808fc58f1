/*
 * Tests the result screen after a game against the BOT. result stores the player name and level in
 * jPref and opens ResultActivity with human_score and bot_score extras. The main test reads the
 * shown texts and then shares the result. It reads the shared record back from the users/test
 * database path through a value listener, opens the rank page and presses back.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The result of a game against the BOT. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	private static ResultActivity result(int human, int bot) {
		RuntimeEnvironment.getApplication().getSharedPreferences("jPref", Context.MODE_PRIVATE).edit()
				.putString("playerName", "RAJ12").putString("levelPref", "Expert").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("human_score", human).putExtra("bot_score", bot);
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	private static String text(ResultActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsScoresStoresSharedResultAndLinksRanks() {
		ResultActivity activity = result(57, 64);
		// 64 beats 57, so the BOT is named winner.
		assertEquals("BOT", text(activity, R.id.tv_winner));
		assertEquals("Expert", text(activity, R.id.tv_res_currlevel));
		assertEquals("RAJ12", text(activity, R.id.tv_res_human));
		assertEquals("57", text(activity, R.id.tv_res_human_score));
		assertEquals("64", text(activity, R.id.tv_res_bot_score));

		activity.shareResult(null);
		// A one-slot array lets the anonymous listener hand its value back to the test.
		final Object[] stored = new Object[1];
		FirebaseDatabase.getInstance().getReference("users/test").addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				stored[0] = snapshot.getValue();
			}

			@Override
			public void onCancelled(DatabaseError error) {
			}
		});
		// The listener's delivery runs on the main looper, so stored[0] is only set after idling.
		shadowOf(Looper.getMainLooper()).idle();
		Map<?, ?> saved = (Map<?, ?>) stored[0];
		// The score comes back as a Long, so it is compared with 57L; an Integer 57 would not be
		// equal.
		assertEquals(57L, saved.get("score"));
		assertEquals("Expert", saved.get("level"));

		// The rank page opens as an ACTION_VIEW intent for a fixed web address.
		activity.showRank(null);
		Intent rank = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rank.getAction());
		assertEquals("http://judgement-ranks.example/judge.html", rank.getDataString());

		activity.onBackPressed();
		assertEquals(GameMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tieGoesToThePlayer() {
		// Equal scores of 40 each name the player, not the BOT.
		assertEquals("RAJ12", text(result(40, 40), R.id.tv_winner));
	}
}
