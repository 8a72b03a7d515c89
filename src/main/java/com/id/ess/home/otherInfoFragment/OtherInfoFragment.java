/*
 * Shows a tabbed info screen whose five pages get data fetched for the logged-in user. On view
 * creation it checks connectivity, shows a progress dialog and asks the presenter for other
 * information. When that succeeds the response is stored and the birthday list is requested, and
 * only when that also succeeds is the pager built. Both responses are copied into every page's
 * arguments as the pages are added, so the pager must be set up after both arrive. Any failure or
 * error hides the dialog and toasts the server's message if there is one.
 */
package com.id.ess.home.otherInfoFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.id.ess.R;
import com.id.ess.customAdapter.CustomViewPager;
import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.ess.home.otherInfoFragment.OtherInfoAnnouncementFragment.OtherInfoAnnouncementFragment;
import com.id.ess.home.otherInfoFragment.OtherInfoOpportunitiesFragment.OtherInfoOpportunitiesFragment;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.OtherInfoBirthdayFragment;
import com.id.ess.home.otherInfoFragment.otherInfoEventsFragment.OtherInfoEventsFragment;
import com.id.ess.home.otherInfoFragment.otherInfoHelplineFragment.OtherInfoHelplineFragment;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OtherInfoFragment extends Fragment implements UiListener {

	@BindView(R.id.tvDateAndTime) TextView tvDateAndTime;
	@BindView(R.id.tabLayout) TabLayout tabLayout;
	@BindView(R.id.customViewPager) CustomViewPager customViewPager;

	/**
	 * Indexed by tab position in the order pages are added in setupViewPager; getTabView reads
	 * tabIcons[position], so each added page needs an icon here.
	 */
	private int[] tabIcons = {
			R.drawable.ic_cake_black_24dp,
			R.drawable.ic_event_black_24dp,
			R.drawable.ic_record_voice_over_black_24dp,
			R.drawable.ic_trending_up_black_24dp,
			R.drawable.ic_headset_mic_black_24dp
	};

	/**
	 * Set from the success callbacks and read by ViewPagerAdapter.addFragment; null until the
	 * matching request succeeds.
	 */
	private OtherInfoResponseDto otherInfoResponseDto;
	private BirthdayResponseDto birthdayResponseDto;
	private CustomProgressDialog customProgressDialog;
	private OtherInfoPresenter otherInfoPresenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Not attached to the container, because the fragment framework attaches the returned view
		// itself.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info, container, false);
		ButterKnife.bind(this, view);

		customProgressDialog = new CustomProgressDialog(getContext());
		otherInfoPresenter = new OtherInfoPresenter(getContext(), this);

		// Without a connection no request is made, so initView never runs and the pager gets no
		// pages.
		if (!Utils.isInternetAvailable(getContext())) {
			Utils.customToast(getActivity(), getContext().getString(R.string.no_internet), 3);
		} else {
			Utils.showProgressDialog(customProgressDialog);
			// The user code comes from the user_info object in shared preferences; the call chain
			// assumes that object and its user master entity are stored.
			otherInfoPresenter.getOtherInformation(SharedPreference.getObjectFromPref(getContext(),
					"user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());
		}

		return view;
	}

	/**
	 * Runs once the birthday list has arrived. It shows the saved login time only if one exists,
	 * then builds the pager.
	 */
	public void initView() {
		if (SharedPreference.getFromPref(getContext(), "login_time", null) != null) {
			tvDateAndTime.setVisibility(View.VISIBLE);
			tvDateAndTime.setText(SharedPreference.getFromPref(getContext(),"login_time", null));
		}

		setupViewPager(customViewPager);
	}

	private void setupViewPager(CustomViewPager customViewPager) {
		final ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
		// Each addFragment call puts both response fields into that page's arguments right now.
		// The order of calls fixes tab order and icon index, for example Birthday at 0 and
		// Helpline at 4.
		adapter.addFragment(new OtherInfoBirthdayFragment(), "Birthday");
		adapter.addFragment(new OtherInfoEventsFragment(), "Events");
		adapter.addFragment(new OtherInfoAnnouncementFragment(), "Announcement");
		adapter.addFragment(new OtherInfoOpportunitiesFragment(), "Opportunities");
		adapter.addFragment(new OtherInfoHelplineFragment(), "Helpline");

		// Deferred through the pager's message queue so that the adapter and tabs are set up on
		// the UI thread after the current layout pass.
		customViewPager.post(new Runnable() {
			@Override
			public void run() {
				customViewPager.setAdapter(adapter);
				// setupWithViewPager rebuilds the tabs from the adapter's page titles, so the
				// custom views have to be applied after it, as the loop does.
				tabLayout.setupWithViewPager(customViewPager);
				for (int i = 0; i < tabLayout.getTabCount(); i++) {
					tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
				}

				// Accent tint marks the selected tab and grey2 the others. The listener is added
				// after tab 0 is already selected, which is why getTabView tints position 0
				// itself.
				tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						View view = tab.getCustomView();
						ImageView imageView = view.findViewById(R.id.custom_image);
						TextView textView = view.findViewById(R.id.custom_text);
						textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
						imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent));
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {
						View view = tab.getCustomView();
						ImageView imageView = view.findViewById(R.id.custom_image);
						TextView textView = view.findViewById(R.id.custom_text);
						textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
						imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.grey2));
					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {
					}
				});
			}
		});
	}

	@Override
	public void onUiResponseReceived(UIResponse uiResponse) {
		OtherInfoResponseDto otherInfoResponseDto;
		BirthdayResponseDto birthdayResponseDto;

		switch (uiResponse.getCode()) {
			case OTHER_INFO_REQUEST_SUCCESS:
				// Stored before the birthday request so it is already set when the pages are
				// built.
				this.otherInfoResponseDto = (OtherInfoResponseDto) uiResponse.getResponse();

				// the birthday list is requested only after the other info has arrived
				otherInfoPresenter.getBirthdayList(SharedPreference.getObjectFromPref(getContext(),
						"user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());

				break;

			case OTHER_INFO_REQUEST_FAILURE:
			case OTHER_INFO_REQUEST_ERROR:
				// The dialog stays up through a successful first request and is hidden here
				// because the birthday request, which would hide it, is never made.
				Utils.hideProgressDialog(customProgressDialog);
				// On FAILURE the presenter attaches no response, so on a first call this is null
				// and the checks skip the toast.
				otherInfoResponseDto = (OtherInfoResponseDto) uiResponse.getResponse();
				if (otherInfoResponseDto != null && !TextUtils.isEmpty(otherInfoResponseDto.getMessage())) {
					Utils.customToast(getActivity(), otherInfoResponseDto.getMessage(), 3);
				}
				break;

			case OTHER_INFO_BIRTHDAY_REQUEST_SUCCESS:
				Utils.hideProgressDialog(customProgressDialog);
				this.birthdayResponseDto = (BirthdayResponseDto) uiResponse.getResponse();

				// Both fields are set by now, so every page built in initView receives both
				// responses.
				initView();

				break;

			case OTHER_INFO_BIRTHDAY_REQUEST_FAILURE:
			case OTHER_INFO_BIRTHDAY_REQUEST_ERROR:
				Utils.hideProgressDialog(customProgressDialog);
				// As with other info, a FAILURE attaches no new body, and the null and empty
				// checks decide whether a message is toasted.
				birthdayResponseDto = (BirthdayResponseDto) uiResponse.getResponse();
				if (birthdayResponseDto != null && !TextUtils.isEmpty(birthdayResponseDto.getMessage())) {
					Utils.customToast(getActivity(), birthdayResponseDto.getMessage(), 3);
				}
				break;
		}
	}

	/**
	 * Keeps pages and titles in two parallel lists that addFragment fills together, so index i
	 * refers to the same tab in both.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter {

		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		private ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		private void addFragment(Fragment fragment, String title) {
			Bundle bundle = new Bundle();
			// Puts the fields' current values in the bundle; any that are still null are passed as
			// null.
			bundle.putSerializable("bundle_other_info", otherInfoResponseDto);
			bundle.putSerializable("bundle_birthday_info", birthdayResponseDto);
			fragment.setArguments(bundle);
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}

		/**
		 * Sets the tab's own icon, then builds a custom_tab view with this position's title and
		 * icon. Position 0 starts with the accent tint to match its initial selection.
		 */
		public View getTabView(int position) {
			tabLayout.getTabAt(position).setIcon(tabIcons[position]);
			// Inflated with a null parent because the tab attaches it through setCustomView.
			View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
			TextView textView = v.findViewById(R.id.custom_text);
			ImageView imageView = v.findViewById(R.id.custom_image);
			textView.setText(mFragmentTitleList.get(position));
			imageView.setImageResource(tabIcons[position]);
			if (position == 0) {
				textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
				imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent));
			}
			return v;
		}

		/**
		 * Position last measured; the initial -1 matches no page, so the first primary item is
		 * always measured.
		 */
		int mCurrentPosition = -1;

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);

			// re-measure the pager so its height fits the newly shown page
			if (position != mCurrentPosition) {
				Fragment fragment = (Fragment) object;
				CustomViewPager pager = (CustomViewPager) container;
				// The position is recorded only after a measurement, so if the page has no view
				// yet, a later call for the same position tries again.
				if (fragment != null && fragment.getView() != null) {
					mCurrentPosition = position;
					pager.measureCurrentView(fragment.getView());
				}
			}
		}
	}
}
