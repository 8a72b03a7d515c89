/*
 * Shows the home screen as a grid of module tiles, with the stored last login time shown above it
 * when there is one. The tile labels come from a string array resource, and the same array drives
 * the adapter and the grid's span rules. Tapping "Attendance" asks ModulePresenter for an
 * attendance OTP while a progress dialog shows. Tapping any other tile stores the module name in
 * preferences and asks the host activity to load the module fragment. Presenter results come back
 * through onUiResponseReceived, which opens HomeActivity on success or shows the server's message
 * on failure.
 */
package com.id.ess.home.homeFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.id.ess.BuildConfig;
import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.LoadModuleListnerInterface;
import com.id.ess.home.moduleFragment.ModulePresenter;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;
import com.id.mpunch.activity.HomeActivity;
import com.id.mpunch.model.AuthorizeOTPResponse;

public class HomeFragment extends Fragment implements UiListener {
    @BindView(R.id.rvLandingList)
    RecyclerView rvLandingList;
    /**
     * Set in onAttach, so it is ready before any tile can be tapped.
     */
    private LoadModuleListnerInterface mCallback;
    @BindView(R.id.tvDateAndTime)
    TextView tvDateAndTime;
    /**
     * Created in onCreateView after initView; tile clicks only reach it once the view is on
     * screen, so it is set by then.
     */
    private ModulePresenter modulePresenter;
    private CustomProgressDialog customProgressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, container, false);
        // Must run before initView, which reads tvDateAndTime and rvLandingList.
        ButterKnife.bind(this, view);
        initView();
        modulePresenter = new ModulePresenter(getActivity(), this);
        customProgressDialog = new CustomProgressDialog(getActivity());
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            // Any host activity that does not implement LoadModuleListnerInterface fails here at
            // attach time rather than later, on the first tile tap.
            mCallback = (LoadModuleListnerInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement LoadModuleListnerInterface");
        }
    }

    public void initView() {
        // A null value means no login time is stored; logout writes null under this key, so the
        // label is left as the layout defines it.
        if (SharedPreference.getFromPref(getContext(), "login_time", null) != null) {
            tvDateAndTime.setVisibility(View.VISIBLE);
            tvDateAndTime.setText(SharedPreference.getFromPref(getContext(), "login_time", null));
        }

        // Final so the span lookup below can read its length.
        final String[] modulesArray = this.getResources().getStringArray(R.array.module_names);

        LandingListAdapter adapter = new LandingListAdapter(getContext(), modulesArray);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // The grid has three columns. With 7 modules, index 6 spans all 3, giving rows 3+3+1 with
        // the last tile full width. With 4 modules, index 3 spans the full row. Any other count
        // gives every tile one span.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if ((modulesArray.length == 7) && (position == 6)) {
                    return 3;
                } else if ((modulesArray.length == 4) && (position == 3)) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rvLandingList.setLayoutManager(layoutManager);
        rvLandingList.setAdapter(adapter);
    }

    /**
     * Opens the attendance web view with the stored user name, password and program code, using
     * request code 3.
     */
    public void gotoMpunchWebview() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("title", "Attendance");
        intent.putExtra("user_name", SharedPreference.getFromPref(getContext(), "user_name", null));
        intent.putExtra("password", SharedPreference.getFromPref(getContext(), "password", null));
        intent.putExtra("program_code", getContext().getString(R.string.attendance_program_code));
        startActivityForResult(intent, 3);
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        AuthorizeOTPResponse authorizeOTPResponse = null;
        // Only the two MPUNCH OTP codes are handled; any other code is ignored.
        switch (uiResponse.getCode()) {
            case MPUNCHOTP_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                authorizeOTPResponse = (AuthorizeOTPResponse) uiResponse.getResponse();
                // Success is a string here, and only the exact text "true" opens HomeActivity;
                // anything else just leaves the progress dialog hidden.
                if (authorizeOTPResponse.getSuccess().equals("true")) {
                    // The OTP data is turned into JSON so it can travel as a plain string extra.
                    String data = new Gson().toJson(authorizeOTPResponse.getAuthorizeOTPData());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("ess", true);
                    intent.putExtra("data", data);
                    intent.putExtra("MPUNCH_URL", BuildConfig.MPUNCH_URL);
                    startActivity(intent);
                }
                break;
            case MPUNCHOTP_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                authorizeOTPResponse = (AuthorizeOTPResponse) uiResponse.getResponse();
                // The failure response may be missing or have an empty message; in either case no
                // toast is shown.
                if (authorizeOTPResponse != null && !TextUtils.isEmpty(authorizeOTPResponse.getMessage())) {
                    Utils.customToast(getActivity(), authorizeOTPResponse.getMessage(), 3);
                }
        }
    }

    /**
     * Inner, non-static class so its click handler can reach the fragment's presenter, progress
     * dialog and mCallback.
     */
    public class LandingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private LayoutInflater mLayoutInflater;
        private String[] modulesArray;

        private LandingListAdapter(Context context, String[] modulesArray) {
            this.context = context;
            this.modulesArray = modulesArray;
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_landing_item, parent, false);
            return new LandingListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final LandingListHolder landingListHolder = (LandingListHolder) holder;
            landingListHolder.itemTxtView.setText(modulesArray[position]);

            // The icon is picked by a case-insensitive match on the label. A label that matches
            // none of these names leaves the image view unchanged.
            if (modulesArray[position].equalsIgnoreCase("Attendance")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.manager_activity);
            } else if (modulesArray[position].equalsIgnoreCase("Personal")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.personal);
            } else if (modulesArray[position].equalsIgnoreCase("Leave")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.leave);
            } else if (modulesArray[position].equalsIgnoreCase("Request")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.request);
            } else if (modulesArray[position].equalsIgnoreCase("Appraisal")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.appraisal);
            } else if (modulesArray[position].equalsIgnoreCase("Training")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.training);
            } else if (modulesArray[position].equalsIgnoreCase("Approval")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.approval);
            } else if (modulesArray[position].equalsIgnoreCase("Manager Activity")) {
                landingListHolder.itemImgView.setImageResource(R.drawable.certificate);
            }

            // The listener keeps the position it was bound at and reads the label again on click.
            landingListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (modulesArray[position].equalsIgnoreCase("Attendance")) {
                        Utils.showProgressDialog(customProgressDialog);
                        // The user code comes from the CommonDataDto stored under "user_info"; the
                        // result arrives later in onUiResponseReceived.
                        modulePresenter.getmPunchRes(SharedPreference.getObjectFromPref(context, "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());
                    } else {
                        // Written before the callback so the chosen module is already in
                        // preferences when the host loads the fragment.
                        SharedPreference.setToPref(context, "module", modulesArray[position]);
                        mCallback.loadModuleFragment("");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Equal to the array length, which is the same length the span lookup tests against.
            return modulesArray.length;
        }

        private class LandingListHolder extends RecyclerView.ViewHolder{
            private ImageView itemImgView;
            private TextView itemTxtView;

            private LandingListHolder(View itemView) {

                super(itemView);
                itemImgView = itemView.findViewById(R.id.itemImgView);
                itemTxtView = itemView.findViewById(R.id.itemTxtView);
            }
        }
    }
}
