/*
 * Robolectric tests for the two mpunch sort screens. Each screen keeps its choice in boolean
 * preferences, read through Utility, and shows it as a green or grey tick. A tap on a row flips or
 * sets its flag, updates the tick, sets RESULT_OK with a sortBy extra and finishes. Several
 * screens are built one after another within a test, so each starts from the flags the previous
 * one saved. This shows that a second tap clears a choice, and that name and most-recent exclude
 * each other on the sales visit review screen.
 */
package com.id.mpunch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.id.ess.Ui;
import com.id.mpunch.R;
import com.id.mpunch.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortActivitiesTest {
    /**
     * Preferences persist between the screens built in one test, so the order of the steps
     * matters.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the resource id the tick drawable was created from, read through Robolectric's
     * shadow. An id that is not an ImageView gives a ClassCastException.
     */
    private static int tick(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void attendanceMostRecentFlipsAndReturnsItsResult() {
        SortAttendance first = Robolectric.buildActivity(SortAttendance.class).setup().get();
        // A grey tick shows that the flag starts unset in a fresh test.
        assertEquals(R.mipmap.greytick, tick(first, R.id.txtMostRecent));
        Ui.click(first.findViewById(R.id.layoutMostRecent));
        assertTrue(Utility.getBooleanFromPref(context, "isSortByMostRecentAttendance"));
        assertEquals(R.mipmap.greentick, tick(first, R.id.txtMostRecent));
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals("mostRecent", shadowOf(first).getResultIntent().getStringExtra("sortBy"));
        // Choosing an option also closes the screen.
        assertTrue(first.isFinishing());

        // A new screen reads the saved flag and opens already ticked. Tapping the same row again
        // turns the flag off and greys the tick.
        SortAttendance second = Robolectric.buildActivity(SortAttendance.class).setup().get();
        assertEquals(R.mipmap.greentick, tick(second, R.id.txtMostRecent));
        Ui.click(second.findViewById(R.id.layoutMostRecent));
        assertFalse(Utility.getBooleanFromPref(context, "isSortByMostRecentAttendance"));
        assertEquals(R.mipmap.greytick, tick(second, R.id.txtMostRecent));
    }

    @Test
    public void salesVisitReviewFlagsStayExclusive() {
        SortSalesVisitReviewActivity first = Robolectric.buildActivity(SortSalesVisitReviewActivity.class).setup().get();
        // This step sets most-recent so that the next screen starts with it selected.
        Ui.click(first.findViewById(R.id.layoutMostRecent));
        assertTrue(Utility.getBooleanFromPref(context, "isSortByMostRecentSalesVisitReview"));
        assertEquals("mostRecent", shadowOf(first).getResultIntent().getStringExtra("sortBy"));

        SortSalesVisitReviewActivity second = Robolectric.buildActivity(SortSalesVisitReviewActivity.class).setup().get();
        assertEquals(R.mipmap.greentick, tick(second, R.id.txtMostRecent));
        // Picking name clears most-recent, in both the preference and the tick, and the screen
        // returns "name".
        Ui.click(second.findViewById(R.id.layoutSortName));
        assertTrue(Utility.getBooleanFromPref(context, "isSortBySalesVisitReviewName"));
        assertFalse(Utility.getBooleanFromPref(context, "isSortByMostRecentSalesVisitReview"));
        assertEquals(R.mipmap.greentick, tick(second, R.id.txtNameSort));
        assertEquals(R.mipmap.greytick, tick(second, R.id.txtMostRecent));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertEquals("name", shadowOf(second).getResultIntent().getStringExtra("sortBy"));

        SortSalesVisitReviewActivity third = Robolectric.buildActivity(SortSalesVisitReviewActivity.class).setup().get();
        // Tapping the name row when name is already selected turns it off, leaving neither flag
        // set.
        Ui.click(third.findViewById(R.id.layoutSortName));
        assertFalse(Utility.getBooleanFromPref(context, "isSortBySalesVisitReviewName"));
        assertFalse(Utility.getBooleanFromPref(context, "isSortByMostRecentSalesVisitReview"));
    }
}
