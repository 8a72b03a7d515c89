/*
 * Lists people's birthdays from a BirthdayResponseDto passed under "bundle_birthday_info" and lets
 * the user start a birthday mail for one of them. onCreateView creates a progress dialog and an
 * OtherInfoBirthdayPresenter that reports back to this fragment as its UiListener, then fills the
 * list or shows a connection message. Tapping a row's mail icon shows the progress dialog, stores
 * that person's name and key, and asks the presenter for the compose screen. onUiResponseReceived
 * later hides the dialog and either opens BirthdayMailDialog with the stored values or toasts the
 * server's message.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.id.ess.R;
import com.id.ess.dto.BirthdayDataDto;
import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog.BirthdayMailDialog;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoBirthdayFragment extends Fragment implements UiListener {

    @BindView(R.id.rvBirthdayList)
    RecyclerView rvBirthdayList;
    @BindView(R.id.tvNoBirthdaydata)
    TextView tvNoBirthdaydata;

    private OtherInfoBirthdayPresenter otherInfoBirthdayPresenter;
    private BirthdayResponseDto birthdayResponseDto;
    private CustomProgressDialog customProgressDialog;
    // variables used for dialog
    private String recipiantPersonName;
    /**
     * These hold only the latest tap's values; a second tap before the first reply arrives
     * replaces what the dialog will show.
     */
    private String recipiantUserKey;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_birthday, container, false);
        ButterKnife.bind(this, view);
        customProgressDialog = new CustomProgressDialog(getContext());
        // Both are created before the arguments are read so that every row click handler and every
        // presenter callback can use them.
        otherInfoBirthdayPresenter = new OtherInfoBirthdayPresenter(getContext(), this);

        // Only the DTO's presence is checked here; its data list is handed to the adapter without
        // a null check.
        if (getArguments().getSerializable("bundle_birthday_info") != null){
            birthdayResponseDto = (BirthdayResponseDto) getArguments().getSerializable("bundle_birthday_info");

            setAdapter();
        }
        else {
            tvNoBirthdaydata.setVisibility(View.VISIBLE);
            tvNoBirthdaydata.setText("Sorry, Unable to Connect to Server");
            rvBirthdayList.setVisibility(View.GONE);
        }

        return view;
    }

    public void setAdapter(){
        rvBirthdayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        BirthdayListAdapter birthdayListAdapter = new BirthdayListAdapter(getContext(), birthdayResponseDto.getData());
        rvBirthdayList.setAdapter(birthdayListAdapter);
    }

    public class BirthdayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mcontext;
        private ArrayList<BirthdayDataDto> birthdayList;
        private LayoutInflater mLayoutInflater;

        private BirthdayListAdapter(Context mcontext,  ArrayList<BirthdayDataDto> birthdayList) {
            this.mcontext = mcontext;
            this.birthdayList = birthdayList;
            mLayoutInflater = LayoutInflater.from(mcontext);
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_birthday_item, parent, false);
            return new BirthdayListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BirthdayListHolder itemHolder = (BirthdayListHolder) holder;
            itemHolder.birthdayName.setText(birthdayList.get(position).getPersonName());
            itemHolder.birthdayDate.setText(birthdayList.get(position).getBirthDayDate());
            itemHolder.ivBirthdayDot.setImageResource(R.drawable.circle_solid_green);
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            itemHolder.ivBirthdayDot.setColorFilter(color);
            // A new listener is set on each bind and captures the bound position, so a click reads
            // whichever entry sat at that index when the row was bound.
            itemHolder.ivSendMail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Shown before the key check, so each branch must hide it: the else branch
                        // does so directly, and the request branch does so through
                        // onUiResponseReceived.
                        Utils.showProgressDialog(customProgressDialog);

                        // getUserKey yields a Long, since it is passed straight to
                        // getBirthdayMailComposeScreen(Long), so null means this person has no key
                        // and no request is sent.
                        if (birthdayList.get(position).getUserKey() != null) {

                          recipiantPersonName = birthdayList.get(position).getPersonName();
                          // Appending "" gives the key's decimal string, e.g. 1024 becomes "1024",
                          // which is the form stored for the dialog.
                          recipiantUserKey = birthdayList.get(position).getUserKey() + "";

                         otherInfoBirthdayPresenter.getBirthdayMailComposeScreen(birthdayList.get(position).getUserKey());
                        }
                    else {
                        // no request is made, so nothing else will hide the progress dialog
                        Utils.hideProgressDialog(customProgressDialog);
                        Utils.customToast(getActivity(), "Mail address is not available", 3);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the size of the list given at construction; nothing here adds or
            // removes entries afterwards.
            return birthdayList.size();
        }

        private class BirthdayListHolder extends RecyclerView.ViewHolder {
            private LinearLayout llBirthdayItemView;
            private ImageView ivBirthdayDot;
            private ImageView ivSendMail;
            private TextView birthdayName;
            private TextView birthdayDate;
            private BirthdayListHolder(View view) {
                super(view);
                llBirthdayItemView = view.findViewById(R.id.llBirthdayItemView);
                ivBirthdayDot = view.findViewById(R.id.ivBirthdayDot);
                ivSendMail = view.findViewById(R.id.ivSendMail);
                birthdayName = view.findViewById(R.id.birthdayName);
                birthdayDate = view.findViewById(R.id.birthdayDate);
            }
        }
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        // Any code other than the three handled below leaves the progress dialog and screen
        // unchanged.
        switch (uiResponse.getCode()){
            case BIRTHDAY_MAIL_REQUEST_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                // The response body is not passed to the dialog; it gets only the name and key
                // saved at tap time.
                // show mail compose dialog
               BirthdayMailDialog birthdayMailDialog = new BirthdayMailDialog(getContext(),
                       recipiantPersonName, recipiantUserKey);
               birthdayMailDialog.show();
                break;
            case BIRTHDAY_MAIL_REQUEST_FAILURE:
            // For ERROR the presenter attaches the server's DTO; for FAILURE it attaches none
            // itself and shows its own toast, so this block toasts only when a DTO carrying a
            // message is present.
            case BIRTHDAY_MAIL_REQUEST_ERROR:
                Utils.hideProgressDialog(customProgressDialog);
                BirthdayMailResponseDto responseDto = (BirthdayMailResponseDto) uiResponse.getResponse();
                // TextUtils.isEmpty is true for both null and a zero-length message, so a blank
                // message produces no toast.
                if (responseDto != null && !TextUtils.isEmpty(responseDto.getMessage())){
                    Utils.customToast(getActivity(), responseDto.getMessage(), 3);
                }
                break;
        }
    }
}
