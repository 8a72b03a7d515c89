/*
 * Shows an attendance sort screen where "most recent" is the one sort row wired to a click.
 * onCreate reads the stored flag "isSortByMostRecentAttendance" and shows a green or grey tick.
 * Tapping the row flips that flag, updates the tick and finishes with RESULT_OK and a "sortBy"
 * extra. The close row finishes without setting a result, so the caller gets RESULT_CANCELED.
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

public class SortAttendance extends Activity {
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
        setContentView(R.layout.activity_sort_attendance);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout and the tick code below uses the bound fields.
        ButterKnife.bind(this);

        if (Utility.getBooleanFromPref(getApplicationContext(), "isSortByMostRecentAttendance")) {
            txtMostRecent.setImageResource(R.mipmap.greentick);
        } else {
            txtMostRecent.setImageResource(R.mipmap.greytick);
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
        // Toggles the flag: if it is set it is cleared, otherwise it is set. The result below is
        // "mostRecent" either way, so the caller must read the flag to learn whether the sort is
        // now on.
        if (Utility.getBooleanFromPref(getApplicationContext(), "isSortByMostRecentAttendance")) {
            txtMostRecent.setImageResource(R.mipmap.greytick);
            Utility.setBooleanToPref(getApplicationContext(), "isSortByMostRecentAttendance", false);
        } else {
            txtMostRecent.setImageResource(R.mipmap.greentick);
            // The name tick is greyed only when most-recent is switched on; no name flag is stored
            // here.
            txtNameSort.setImageResource(R.mipmap.greytick);
            Utility.setBooleanToPref(getApplicationContext(), "isSortByMostRecentAttendance", true);
        }

        Intent intent = new Intent();
        intent.putExtra("sortBy", "mostRecent");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
