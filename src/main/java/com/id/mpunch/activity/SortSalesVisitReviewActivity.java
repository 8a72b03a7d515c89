/*
 * Shows the sort screen for sales visit reviews, with two stored flags:
 * "isSortByMostRecentSalesVisitReview" and "isSortBySalesVisitReviewName". Turning one flag on
 * clears the other. Turning a flag off leaves both off. Each tap sets RESULT_OK with a "sortBy"
 * extra ("mostRecent" or "name") and finishes. onCreate turns the two flags into green or grey
 * ticks.
 */
package com.id.mpunch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.id.mpunch.R;
import com.id.mpunch.util.Utility;

public class SortSalesVisitReviewActivity extends Activity {
    @BindView(R.id.btnClose)
    LinearLayout btnClose;
    @BindView(R.id.layoutMostRecent)
    LinearLayout layoutMostRecent;
    @BindView(R.id.layoutSortName)
    LinearLayout layoutSortName;
    @BindView(R.id.txtNameSort)
    ImageView txtNameSort;
    @BindView(R.id.txtMostRecent)
    ImageView txtMostRecent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        ButterKnife.bind(this);

        // Checks most-recent first, so the name check below wins for the ticks when both flags are
        // true. For example, both true gives a green most-recent tick, which the second block then
        // greys while it greens the name tick.
        if (Utility.getBooleanFromPref(getApplicationContext(), "isSortByMostRecentSalesVisitReview")) {
            txtMostRecent.setImageResource(R.mipmap.greentick);
            txtNameSort.setImageResource(R.mipmap.greytick);
        } else {
            txtMostRecent.setImageResource(R.mipmap.greytick);
        }


        // When both flags are false, both ticks end grey.
        if (Utility.getBooleanFromPref(getApplicationContext(), "isSortBySalesVisitReviewName")) {
            txtNameSort.setImageResource(R.mipmap.greentick);
            txtMostRecent.setImageResource(R.mipmap.greytick);
        } else {
            txtNameSort.setImageResource(R.mipmap.greytick);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btnClose)
    public void closeSort() {
        this.finish();
    }

    @OnClick(R.id.layoutMostRecent)
    public void sortByMostRecent() {
        // If most-recent is on, it is switched off and the name flag is left as it was. Otherwise
        // most-recent is switched on and name is cleared, so at most one sort is active.
        if (Utility.getBooleanFromPref(getApplicationContext(), "isSortByMostRecentSalesVisitReview")) {
            txtMostRecent.setImageResource(R.mipmap.greytick);
            Utility.setBooleanToPref(getApplicationContext(), "isSortByMostRecentSalesVisitReview", false);
        } else {
            txtMostRecent.setImageResource(R.mipmap.greentick);
            txtNameSort.setImageResource(R.mipmap.greytick);
            Utility.setBooleanToPref(getApplicationContext(), "isSortByMostRecentSalesVisitReview", true);
            // Clearing the name flag keeps the two sorts exclusive for the next onCreate.
            Utility.setBooleanToPref(getApplicationContext(), "isSortBySalesVisitReviewName", false);

        }
        // The extra names the row tapped, not whether it ended on. The caller learns the on/off
        // state from the stored flags.
        Intent intent = new Intent();
        intent.putExtra("sortBy", "mostRecent");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.layoutSortName)
    public void sortByName() {
        // Mirrors sortByMostRecent with the flags swapped: turning name on clears most-recent, and
        // turning it off leaves neither set.
        if (Utility.getBooleanFromPref(getApplicationContext(), "isSortBySalesVisitReviewName")) {
            txtNameSort.setImageResource(R.mipmap.greytick);
            Utility.setBooleanToPref(getApplicationContext(), "isSortBySalesVisitReviewName", false);
        } else {
            txtNameSort.setImageResource(R.mipmap.greentick);
            txtMostRecent.setImageResource(R.mipmap.greytick);
            Utility.setBooleanToPref(getApplicationContext(), "isSortBySalesVisitReviewName", true);
            Utility.setBooleanToPref(getApplicationContext(), "isSortByMostRecentSalesVisitReview", false);

        }
        Intent intent = new Intent();
        intent.putExtra("sortBy", "name");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
