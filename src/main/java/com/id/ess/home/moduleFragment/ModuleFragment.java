/*
 * Shows the program list for the module the user picked, which is stored in shared preferences
 * under "module", and opens each program in WebviewActivity. onCreateView asks ModulePresenter for
 * the user's programs. The presenter answers through onUiResponseReceived, which saves the data
 * and calls initView. initView picks the list matching the module and hands it to
 * LeaveListAdapter. The "Attendance" module instead starts a second request whose success opens
 * HomeActivity and finishes the current activity, while the Approval and Manager Activity footer
 * entries overwrite the stored module and ask the host to reload.
 */
package com.id.ess.home.moduleFragment;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.dto.ModuleResponseDto;
import com.id.ess.dto.ProgramDataDto;
import com.id.ess.home.LoadModuleListnerInterface;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;
import com.id.mpunch.activity.HomeActivity;
import com.id.mpunch.model.AuthorizeOTPResponse;

import java.util.ArrayList;
import java.util.Random;

public class ModuleFragment extends Fragment implements UiListener {
    /**
     * Host activity, cast in onAttach; used to reload this screen ("") or return to the home
     * screen ("home").
     */
    private LoadModuleListnerInterface mCallback;
    private CustomProgressDialog customProgressDialog;
    private ModulePresenter modulePresenter;
    @BindView(R.id.tvDateAndTime)
    TextView tvDateAndTime;
    @BindView(R.id.rvLeaveList)
    RecyclerView rvLeaveList;
    @BindView(R.id.imgModule)
    ImageView imgModule;
    @BindView(R.id.txtModule)
    TextView txtModule;
    @BindView(R.id.llApproval)
    LinearLayout llApproval;
    @BindView(R.id.llManagerActivity)
    LinearLayout llManagerActivity;
    @BindView(R.id.llFooter)
    LinearLayout llFooter;
    private String[] title;
    private int[] subTitle;
    /**
     * Set only in the PROGRAM_LIST_REQUEST_SUCCESS branch; initView reads it without a null check,
     * so initView must run only after that response.
     */
    private ModuleResponseDto moduleResponseDto;
    private String[] program_code;
    private String[] program_title;
    private String[] programCodes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_module, container, false);
        ButterKnife.bind(this, view);
        customProgressDialog = new CustomProgressDialog(getContext());
        this.modulePresenter = new ModulePresenter(getContext(), this);

        // Without a connection only a toast is shown and no request is made, so the list stays
        // empty until the fragment is recreated.
        if (!Utils.isInternetAvailable(getContext())) {
            Utils.customToast(getActivity(), getContext().getString(R.string.no_internet), 3);
        } else {
            Utils.showProgressDialog(customProgressDialog);
            // The user code comes from the CommonDataDto saved under "user_info"; the answer
            // arrives later in onUiResponseReceived, which hides the dialog shown here.
            modulePresenter.getProgramList(SharedPreference.getObjectFromPref(getContext(), "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());
        }
        // For these two package names the footer with the Approval and Manager Activity entries is
        // hidden, so neither click handler can be reached.
        if (getActivity().getPackageName().equals("com.transcrate.ess") || getActivity().getPackageName().contains("com.amouage")) {
            llFooter.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming it, not later at the first click.
            mCallback = (LoadModuleListnerInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement LoadModuleListnerInterface");
        }
    }


    @OnClick({R.id.llApproval})
    public void llApproval() {
        String[] moduleList = getResources().getStringArray(R.array.module_names);
        // Takes the entry at index 5 of the module_names array, so the array must hold at least
        // six entries in this order; the next initView matches it against the names it checks.
        String userSelectedModule = moduleList[5];
        SharedPreference.setToPref(getContext(), "module", userSelectedModule);
        // The empty string asks the host to reload the module screen, unlike callHomeFragment,
        // which passes "home".
        mCallback.loadModuleFragment("");
    }

    @OnClick({R.id.llManagerActivity})
    public void llManagerActivity() {
        String[] moduleList = getResources().getStringArray(R.array.module_names);
        String userSelectedModule = moduleList[6];
        SharedPreference.setToPref(getContext(), "module", userSelectedModule);
        mCallback.loadModuleFragment("");
    }

    /**
     * Entered only after moduleResponseDto is set, from the success branch of
     * onUiResponseReceived.
     */
    public void initView() {

        /*show the stored login time*/
        if (SharedPreference.getFromPref(getContext(), "login_time", null) != null) {
            tvDateAndTime.setVisibility(View.VISIBLE);
            tvDateAndTime.setText(SharedPreference.getFromPref(getContext(), "login_time", null));
        }
        // Falls back to "Personal" when no module has been stored yet.
        String module = SharedPreference.getFromPref(getContext(), "module", "Personal");
        txtModule.setText(module);

        // Names are compared ignoring case; a stored name matching no branch leaves the image and
        // list unchanged. "Attendance" does not use the program list at all and waits for the
        // MPUNCHOTP response.
        if (module.equalsIgnoreCase("Attendance")) {
            Utils.showProgressDialog(customProgressDialog);
            modulePresenter.getmPunchRes(SharedPreference.getObjectFromPref(getContext(), "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());
        } else if (module.equalsIgnoreCase("Personal")) {
            imgModule.setImageResource(R.drawable.personal);
            // A null list sends the user home with a toast; an empty but non-null list is shown as
            // an empty RecyclerView.
            if (moduleResponseDto.getData().getPersonalList() != null) {
                setAdapter(moduleResponseDto.getData().getPersonalList());
            } else { callHomeFragment();}
        } else if (module.equalsIgnoreCase("Leave")) {
            imgModule.setImageResource(R.drawable.leave);
            if (moduleResponseDto.getData().getLeaveList() != null) {
                setAdapter(moduleResponseDto.getData().getLeaveList());
            } else { callHomeFragment();}
        } else if (module.equalsIgnoreCase("Request")) {
            imgModule.setImageResource(R.drawable.request);
            if (moduleResponseDto.getData().getRequestList() != null) {
                setAdapter(moduleResponseDto.getData().getRequestList());
            } else { callHomeFragment();}
        } else if (module.equalsIgnoreCase("Appraisal")) {
            imgModule.setImageResource(R.drawable.appraisal);
            if (moduleResponseDto.getData().getAppraisalList() != null) {
                setAdapter(moduleResponseDto.getData().getAppraisalList());
            } else { callHomeFragment();}
        } else if (module.equalsIgnoreCase("Training")) {
            imgModule.setImageResource(R.drawable.training);
            if (moduleResponseDto.getData().getTrainingList() != null) {
                setAdapter(moduleResponseDto.getData().getTrainingList());
            } else { callHomeFragment();}
        } else if (module.equalsIgnoreCase("Approval")) {
            imgModule.setImageResource(R.drawable.approval);
            if (moduleResponseDto.getData().getApprovalList() != null) {
                setAdapter(moduleResponseDto.getData().getApprovalList());
            } else { callHomeFragment();}
        } else if (module.equalsIgnoreCase("Manager Activity")) {
            imgModule.setImageResource(R.drawable.certificate);
            if (moduleResponseDto.getData().getManagerActivityList() != null) {
                setAdapter(moduleResponseDto.getData().getManagerActivityList());
            } else { callHomeFragment();}
        }

    }

    /**
     * Opens the attendance page with the same extras as a row click, but takes the program code
     * from a string resource; request code 3 matches the row clicks.
     */
    public void gotoMpunchWebview() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("title", "Attendance");
        intent.putExtra("user_name", SharedPreference.getFromPref(getContext(), "user_name", null));
        intent.putExtra("password", SharedPreference.getFromPref(getContext(), "password", null));
        intent.putExtra("program_code", getContext().getString(R.string.attendance_program_code));
        startActivityForResult(intent, 3);
    }

    private void callHomeFragment() {
        Utils.customToast(getActivity(), "No program list found for the selected module", 3);
        mCallback.loadModuleFragment("home");
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any earlier list.
     */
    private void setAdapter(ArrayList<ProgramDataDto> programDataDto) {
        rvLeaveList.setLayoutManager(new LinearLayoutManager(getActivity()));
        LeaveListAdapter adapter = new LeaveListAdapter(getContext(), programDataDto);
        rvLeaveList.setAdapter(adapter);
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        // The presenter reuses one UIResponse object, so only the code and response read here, at
        // the moment of the callback, are meaningful.
        switch (uiResponse.getCode()) {
            case PROGRAM_LIST_REQUEST_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                moduleResponseDto = (ModuleResponseDto) uiResponse.getResponse();
                // The module data is cached under "modules_Info" before initView runs.
                SharedPreference.setObjectToPref(getContext(), "modules_Info", moduleResponseDto.getData());
                initView();
                break;
            case PROGRAM_LIST_REQUEST_FAILURE:
            case PROGRAM_LIST_REQUEST_ERROR:
                Utils.hideProgressDialog(customProgressDialog);
                // This local shadows the field. On FAILURE the presenter sets no new response, so
                // this cast reads whatever the shared UIResponse last held, which is null on the
                // first request.
                ModuleResponseDto moduleResponseDto = (ModuleResponseDto) uiResponse.getResponse();
                if (moduleResponseDto != null)
                    if (!TextUtils.isEmpty(moduleResponseDto.getMessage())) {
                        Utils.customToast(getActivity(), moduleResponseDto.getMessage(), 3);

                    }
                break;
            case MPUNCHOTP_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse authorizeOTPResponse = (AuthorizeOTPResponse) uiResponse.getResponse();
                // The flag is a string and must equal "true"; any other value leaves the user here
                // with the dialog already hidden.
                if (authorizeOTPResponse.getSuccess().equals("true")) {
                    // The OTP data is passed to HomeActivity as JSON under "data", with "ess" set
                    // to true. The current activity is finished, so back does not return here.
                    String data = new Gson().toJson(authorizeOTPResponse.getAuthorizeOTPData());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("ess", true);
                    intent.putExtra("data", data);
                    intent.putExtra("MPUNCH_URL", "http://203.0.113.10:8765/mpunchservice/");
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case MPUNCHOTP_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                // Like the program-list failure, this can be null when the request failed at HTTP
                // or network level.
                AuthorizeOTPResponse authorizeOTPResponseFailure = (AuthorizeOTPResponse) uiResponse.getResponse();
                if (authorizeOTPResponseFailure != null)
                    if (!TextUtils.isEmpty(authorizeOTPResponseFailure.getMessage())) {
                        Utils.customToast(getActivity(), authorizeOTPResponseFailure.getMessage(), 3);
                    }
                break;
            default:
                break;
        }
    }

    /**
     * One row per ProgramDataDto, showing its name; a tap opens that program in WebviewActivity.
     */
    public class LeaveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        private LayoutInflater mLayoutInflater;
        ArrayList<ProgramDataDto> programDataDto;

        private LeaveListAdapter(Context context, ArrayList<ProgramDataDto> programDataDto) {
            this.context = context;
            this.programDataDto = programDataDto;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_personal, parent, false);
            return new LeaveListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final LeaveListHolder leaveListHolder = (LeaveListHolder) holder;
            leaveListHolder.tvLeaveTitle.setText(programDataDto.get(position).getProgramName());
            leaveListHolder.ivLogo.setImageResource(R.drawable.ic_check_list_black_24dp);
            // A new random opaque color is chosen on every bind, so an icon's tint changes
            // whenever its row is rebound, for example after scrolling.
            final Random rnd = new Random();
            final int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            leaveListHolder.ivLogo.setColorFilter(color);
            // The listener captures the bound position. The activity, not this fragment, starts
            // the web view, so the result with request code 3 goes to the activity's
            // onActivityResult.
            leaveListHolder.llitemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("title", programDataDto.get(position).getProgramName());
                    intent.putExtra("user_name", SharedPreference.getFromPref(context, "user_name", null));
                    intent.putExtra("password", SharedPreference.getFromPref(context, "password", null));
                    intent.putExtra("program_code", programDataDto.get(position).getProgramCode());
                    getActivity().startActivityForResult(intent, 3);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The list is never null here because setAdapter is only called with lists checked for
            // null.
            return programDataDto.size();
        }

        /**
         * Caches the row's three views so binding does not search the layout again.
         */
        private class LeaveListHolder extends RecyclerView.ViewHolder {
            private TextView tvLeaveTitle;
            private LinearLayout llitemView;
            private ImageView ivLogo;

            private LeaveListHolder(View view) {
                super(view);
                llitemView = view.findViewById(R.id.llitemView);
                tvLeaveTitle = view.findViewById(R.id.tvLeaveTitle);
                ivLogo = view.findViewById(R.id.ivLogo);
            }
        }
    }
}
