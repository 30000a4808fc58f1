/*
 * Holds three independent checks. The first covers the page adapter and visible fragment of
 * MainActivity's ViewPager. The second checks that DBHelper creates the judgement database and its
 * table and gives inserted rows increasing codes. The third checks that AnalyticsApp caches its
 * tracker.
 */
package com.altafen.iitb.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.altafen.iitb.judgement.dao.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sections pager, the local database and the analytics tracker. */
@RunWith(RobolectricTestRunner.class)
public class PagerAndDatabaseTest {

	@Test
	public void pagerShowsThreeTitledPagesEachWithItsNumber() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = main.findViewById(R.id.pager);
		assertNotNull(main.findViewById(R.id.pager_title_strip));
		PagerAdapter adapter = pager.getAdapter();
		assertEquals(3, adapter.getCount());
		assertEquals("SECTION 1", adapter.getPageTitle(0));
		assertEquals("SECTION 3", adapter.getPageTitle(2));
		// An index past the last page gives a null title rather than throwing.
		assertNull(adapter.getPageTitle(3));

		// false switches pages without smooth scrolling, and idling then runs the fragment work
		// the switch queued.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		boolean third = false;
		// The pager can keep neighbouring pages alive, so every fragment is scanned and only a
		// visible one labelled "3" counts.
		for (Fragment page : main.getSupportFragmentManager().getFragments()) {
			TextView label = page.getView().findViewById(R.id.section_label);
			third |= label.getText().toString().equals("3") && page.isVisible();
		}
		assertTrue("the third page shows 3", third);
	}

	@Test
	public void databaseCreatesGameTableAndRowReadsBack() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("judgement").exists());

		ContentValues row = new ContentValues();
		row.put(DBHelper.JUDGE_NAME, "RAJ");
		row.put(DBHelper.JUDGE_SCORE, 42);
		row.put(DBHelper.JUDGE_LEVEL, 1);
		// insert returns -1 on failure, so both inserts succeeding shows the table accepts two
		// rows with the same name, score and level.
		assertTrue(db.insert(DBHelper.JUDGE_TABLE_NAME, null, row) != -1);
		assertTrue(db.insert(DBHelper.JUDGE_TABLE_NAME, null, row) != -1);

		// The ? binds the name as an argument; ordering by code puts the two inserted rows in code
		// order for the check below.
		Cursor cursor = db.rawQuery("SELECT " + DBHelper.JUDGE_SCORE + ", " + DBHelper.JUDGE_CODE + " FROM " + DBHelper.JUDGE_TABLE_NAME
				+ " WHERE " + DBHelper.JUDGE_NAME + " = ? ORDER BY " + DBHelper.JUDGE_CODE, new String[] {"RAJ"});
		assertTrue(cursor.moveToFirst());
		assertEquals(42, cursor.getInt(0));
		// each row gets its own code
		assertFalse(cursor.isNull(1));
		long first = cursor.getLong(1);
		assertTrue(cursor.moveToNext());
		// The second row's code is strictly larger, so the two rows got distinct, increasing
		// codes.
		assertTrue(cursor.getLong(1) > first);
		cursor.close();
		helper.close();
	}

	@Test
	public void applicationHandsOutOneTracker() {
		GameMainActivity menu = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		AnalyticsApp app = (AnalyticsApp) menu.getApplication();
		assertNotNull(app.getDefaultTracker());
		// assertSame requires the very same object on each call, so the tracker is made once and
		// then reused.
		assertSame(app.getDefaultTracker(), app.getDefaultTracker());
	}
}
