/*
 * Robolectric tests of OtherInfoFragment. They check five custom-view tabs, each with a list
 * filled from the server, and a pager sized to the page it shows. They also host
 * OtherInfoBirthdayFragment alone to show it lists the "bundle_birthday_info" argument and shows
 * an error text when given another argument.
 */
package com.id.ess.home.otherInfoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.customAdapter.CustomViewPager;
import com.id.ess.dto.BirthdayDataDto;
import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.OtherInfoBirthdayFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OtherInfoFragmentTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    /** Opens the other information from the home header and waits for its five tabs. */
    public static OtherInfoFragment open(HomeActivity home) throws Exception {
        // The wait needs both conditions: the fragment in flContainer and all five tabs added to
        // its TabLayout.
        Ui.click(home.findViewById(R.id.ivPersonalInfo));
        Ui.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof OtherInfoFragment
                && ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 5);
        return (OtherInfoFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Shows the tab and returns its list once its rows are laid out. */
    public static RecyclerView page(OtherInfoFragment fragment, int tab, int list) throws Exception {
        CustomViewPager pager = fragment.getView().findViewById(R.id.customViewPager);
        // Passing false skips smooth scrolling, so the page switch needs no animation time.
        pager.setCurrentItem(tab, false);
        Ui.idle();
        // The page is found by which fragment holds the list id, not by position, since the child
        // fragments list holds only the pages the pager has created.
        Fragment page = fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(list) != null).findFirst().get();
        RecyclerView rows = page.getView().findViewById(list);
        // Child count equals item count only once every item has a view, which needs them all to
        // fit on screen.
        Ui.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == rows.getAdapter().getItemCount());
        return rows;
    }

    /**
     * Child index matches adapter position only while the list is unscrolled.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsFiveTabsWithTheirListsAndSizesToThePage() throws Exception {
        OtherInfoFragment fragment = open(EssStub.home("Personal", "U1001", "Welcome@1"));
        TabLayout tabs = fragment.getView().findViewById(R.id.tabLayout);
        String[] titles = {"Birthday", "Events", "Announcement", "Opportunities", "Helpline"};
        for (int i = 0; i < titles.length; i++) {
            // Each tab uses a custom view whose custom_text shows the title.
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.custom_text)).getText().toString());
        }

        RecyclerView birthdays = page(fragment, 0, R.id.rvBirthdayList);
        assertEquals(4, birthdays.getAdapter().getItemCount());
        RecyclerView events = page(fragment, 1, R.id.rvEventList);
        assertEquals("Annual sports day", text(events, 0, R.id.eventName));
        assertEquals("Town hall meeting", text(events, 1, R.id.eventName));
        RecyclerView announcements = page(fragment, 2, R.id.rvAnnouncementsList);
        assertEquals("New medical insurance provider", text(announcements, 1, R.id.AnnouncementName));
        RecyclerView opportunities = page(fragment, 3, R.id.rvOpportunitiesList);
        assertEquals("Senior Accountant", text(opportunities, 0, R.id.opportunityName));
        RecyclerView helplines = page(fragment, 4, R.id.rvHelplineList);
        // Checks the laid-out rows, not just the adapter count.
        assertEquals(2, helplines.getChildCount());
        assertEquals("Payroll: extension 2140", text(helplines, 1, R.id.helpTitle));

        CustomViewPager pager = fragment.getView().findViewById(R.id.customViewPager);
        assertTrue(helplines.getHeight() > 0);
        // The pager takes the shown page's list height, not the full screen height.
        assertEquals(helplines.getHeight(), pager.getHeight());
    }

    /**
     * Puts the value under the given key as the fragment's arguments and hosts it in a bare
     * FragmentActivity. commitNow runs synchronously, so the view exists on return.
     */
    private static View birthdayTab(String key, Serializable value) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(key, value);
        OtherInfoBirthdayFragment tab = new OtherInfoBirthdayFragment();
        tab.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    @Test
    public void theBirthdayTabListsItsOwnDataAndSaysWhenItHasNone() {
        // Only the person's name is set; the row needs nothing more to be counted.
        BirthdayDataDto birthday = new BirthdayDataDto();
        birthday.setPersonName("Omar Haddad");
        BirthdayResponseDto birthdays = new BirthdayResponseDto();
        birthdays.setData(new ArrayList<>(Collections.singletonList(birthday)));
        RecyclerView rows = birthdayTab("bundle_birthday_info", birthdays).findViewById(R.id.rvBirthdayList);
        assertEquals(1, rows.getAdapter().getItemCount());

        // With no birthday data under its key, the tab shows the connection error text instead of
        // a list.
        View empty = birthdayTab("bundle_other_info", new OtherInfoResponseDto());
        assertEquals("Sorry, Unable to Connect to Server", ((TextView) empty.findViewById(R.id.tvNoBirthdaydata)).getText().toString());
    }
}
