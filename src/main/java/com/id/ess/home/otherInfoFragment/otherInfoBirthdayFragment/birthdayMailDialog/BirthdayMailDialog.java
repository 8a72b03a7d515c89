/*
 * Shows a dialog for writing a birthday greeting mail to one person, with To, CC and BCC fields
 * that autocomplete names from a recipient list fetched from the server. On creation it asks
 * BirthdayMailPresenter for the recipients and prefills To with the birthday person's name. The
 * presenter later calls back onUiResponseReceived, which loads the names into the three fields.
 * Send runs validation(), which turns each comma-separated name into a recipient entry by looking
 * up its key through the parallel name list, then adds the logged-in user as sender and hands the
 * request to the presenter. A successful send closes the dialog; failures show a toast and leave
 * it open for another try.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.id.ess.R;
import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayRecipiantsDataDto;
import com.id.ess.dto.BirthdayRecipiantsResponseDto;
import com.id.ess.dto.BirthdayWishesRecipiantsDto;
import com.id.ess.dto.BirthdayWishesRequestDto;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

import java.util.ArrayList;

/**
 * Implements UiListener so the presenter can report both the recipients result and the send result
 * back to this dialog.
 */
public class BirthdayMailDialog extends Dialog implements UiListener {


    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.mactvToAddress)
    MultiAutoCompleteTextView mactvToAddress;
    @BindView(R.id.mactvCCAddress)
    MultiAutoCompleteTextView mactvCCAddress;
    @BindView(R.id.mactvBccAddress)
    MultiAutoCompleteTextView mactvBccAddress;
    @BindView(R.id.etSubject)
    EditText etSubject;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.btnLogoutSend)
    Button btnLogoutSend;
    @BindView(R.id.btnLogoutCancel)
    Button btnLogoutCancel;


    /**
     * Filled from the recipients response, keeping only the named recipients. It stays empty
     * until that response arrives, so names other than the birthday person are refused until then.
     */
    private ArrayList<BirthdayRecipiantsDataDto> birthdayRecipiantsList = new ArrayList<>();
    /**
     * Holds names in the same order as birthdayRecipiantsList. A name's index here is used as an
     * index into birthdayRecipiantsList.
     */
    private ArrayList<String> birthdayRecipiantsNameList = new ArrayList<>();
    /**
     * Built afresh by each validation() call and then completed with the sender entry by
     * btnLogoutSend(); it is null until the first send attempt.
     */
    private ArrayList<BirthdayWishesRecipiantsDto> birthdayWishesRecipiantsDto;
    private Context context;
    private BirthdayMailPresenter birthdayMailPresenter;
    private String toAddress;


    /**
     * The name prefills To and is accepted there without a lookup in the fetched list, with
     * recipiantUserKey sent as its key.
     */
    private String recipiantPersonName;
    private String recipiantUserKey;

    /**
     * The context is cast to Activity for every toast, so it must be an Activity.
     */
    public BirthdayMailDialog(Context context, String recipiantPersonName, String recipiantUserKey) {
        super(context);
        this.context = context;
        this.recipiantPersonName = recipiantPersonName;
        this.recipiantUserKey = recipiantUserKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_birthday_mail);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Copies the current attributes so that only width, height and gravity change, stretching
        // the dialog to the full screen width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        getWindow().getAttributes().windowAnimations = R.style.BottomSlideDialog;
        // Binding comes after setContentView so the annotated views exist; the @OnClick methods
        // are wired here as well.
        ButterKnife.bind(this);
        birthdayMailPresenter = new BirthdayMailPresenter(context, this);
        // The request is asynchronous, so initView() runs first and the autocomplete lists are
        // attached only when the success callback arrives.
        birthdayMailPresenter.getRecipiants();
        initView();
    }


    private void initView() {
        // Lets the message field scroll by itself while it has focus
        etMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (etMessage.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Only ACTION_SCROLL lifts the block and is consumed; every other action
                    // returns false so the EditText still handles it normally.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });

        // The trailing ", " matches the CommaTokenizer format, so a picked suggestion lands after
        // the name; validation() trims it away before splitting.
        mactvToAddress.setText(recipiantPersonName.trim() + ", ");


    }


    @OnClick(R.id.btnLogoutSend)
    public void btnLogoutSend() {

        // On success the request goes out and the dialog waits for the presenter's callback;
        // nothing is cleared or closed here.
        if (validation()) {
            BirthdayWishesRequestDto birthdayMailRequest = new BirthdayWishesRequestDto();

            birthdayMailRequest.setLoggedInUserCode(SharedPreference.getObjectFromPref(getContext(),
                    "user_info", CommonDataDto.class)
                    .getTIdUserMasterEntity().getUserCode());

            // The logged-in user is added as the sender
            birthdayWishesRecipiantsDto.add(
                    new BirthdayWishesRecipiantsDto(
                            SharedPreference.getObjectFromPref(getContext(),
                                    "user_info", CommonDataDto.class).getEmpName(),
                            SharedPreference.getObjectFromPref(getContext(),
                                    "user_info", CommonDataDto.class).getEmpKey(),
                            "S"));

            // validation() rebuilds the list on every attempt, so a retry after a failed send does
            // not carry a second sender entry.
            birthdayMailRequest.setSelectedRecipiants(birthdayWishesRecipiantsDto);
            birthdayMailRequest.setSubject(etSubject.getText().toString());
            birthdayMailRequest.setMailBody(etMessage.getText().toString());
            birthdayMailPresenter.sendBirthdayWishesMail(birthdayMailRequest);

        } else {
            // Every failed check, including those that only show a toast, schedules the removal of
            // the subject and message error markers.
            clearErrors();
        }
    }

    /**
     * Returns true only when subject, message and To are non-empty and every comma-separated name
     * resolves to a recipient. As a side effect it rebuilds birthdayWishesRecipiantsDto.
     */
    private boolean validation() {
        // Checks run in order and stop at the first failure: connection, subject, message, To, CC,
        // then BCC.
        if (!Utils.isInternetAvailable(context)) {
            Utils.customToast((Activity) context, context.getString(R.string.no_internet), 3);
            return false;
        }
        if (TextUtils.isEmpty(etSubject.getText().toString())) {
            etSubject.requestFocus();
            etSubject.setError("Please Enter The Subject");
            return false;
        } else if (TextUtils.isEmpty(etMessage.getText().toString())) {
            etMessage.requestFocus();
            etMessage.setError("Please Enter The Message");
            return false;
        } else {

            // Earlier entries are discarded, so a failed attempt leaves no partial list behind for
            // the next one.
            birthdayWishesRecipiantsDto = new ArrayList<>();

            if (!TextUtils.isEmpty(mactvToAddress.getText().toString().trim())) {
                // For a To text of "P, Q, " the trim gives "P, Q," and split drops the trailing
                // empty piece, leaving "P" and " Q", each trimmed before matching. A doubled comma
                // such as "P,,Q" yields an empty piece, which fails the lookup and is refused.
                String[] array = mactvToAddress.getText().toString().trim().split(",");
                for (String s : array) {
                    // The birthday person is accepted by name without a lookup, so this works even
                    // before the recipient list arrives.
                    if (s.trim().equals(recipiantPersonName.trim())) {
                        birthdayWishesRecipiantsDto.add(
                                new BirthdayWishesRecipiantsDto(
                                        recipiantPersonName.trim(),
                                        recipiantUserKey,
                                        "T"));

                    } else {
                        // Names must match exactly after trimming, case included; if two
                        // recipients share a name, indexOf picks the first, and that recipient's
                        // key is sent.
                        try {
                            // An unknown name makes indexOf return -1, and the list get then
                            // throws IndexOutOfBoundsException.
                            birthdayWishesRecipiantsDto.add(
                                    new BirthdayWishesRecipiantsDto(
                                            s.trim(),
                                            "" + birthdayRecipiantsList.get(birthdayRecipiantsNameList.indexOf(s.trim())).getRecipiantKey(),
                                            "T"));
                        } catch (IndexOutOfBoundsException ae) {
                            Utils.customToast((Activity) context, "Invalid recipient: " + s.trim(), 3);
                            return false;
                        }
                    }
                }
            } else {
                Utils.customToast((Activity) context, "Please Enter To Address", 3);
                return false;
            }

            // CC and BCC are optional. Unlike To, the birthday person's name gets no special case
            // here and passes only if it is also in the fetched list.
            if (!TextUtils.isEmpty(mactvCCAddress.getText().toString().trim())) {
                String[] array = mactvCCAddress.getText().toString().trim().split(",");
                for (String s : array) {
                    try {
                        birthdayWishesRecipiantsDto.add(
                                new BirthdayWishesRecipiantsDto(
                                        s.trim(),
                                        "" + birthdayRecipiantsList.get(birthdayRecipiantsNameList.indexOf(s.trim())).getRecipiantKey(),
                                        "C"));
                    } catch (IndexOutOfBoundsException ae) {
                        Utils.customToast((Activity) context, "Invalid recipient: " + s.trim(), 3);
                        return false;
                    }
                }

            }
            if (!TextUtils.isEmpty(mactvBccAddress.getText().toString().trim())) {
                String[] array = mactvBccAddress.getText().toString().trim().split(",");
                for (String s : array) {
                    try {
                        birthdayWishesRecipiantsDto.add(
                                new BirthdayWishesRecipiantsDto(
                                        s.trim(),
                                        "" + birthdayRecipiantsList.get(birthdayRecipiantsNameList.indexOf(s.trim())).getRecipiantKey(),
                                        "B"));
                    } catch (IndexOutOfBoundsException ae) {
                        Utils.customToast((Activity) context, "Invalid recipient: " + s.trim(), 3);
                        return false;
                    }
                }

            }
            // True means birthdayWishesRecipiantsDto holds one entry per To, CC and BCC name, in
            // that order.
            return true;
        }
    }

    private void clearErrors() {
        // Posts to the current thread's looper; after 2000 ms both error markers are removed
        // whether or not the user has fixed the fields.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etSubject.setError(null);
                etMessage.setError(null);
            }
        }, 2000);
    }

    @OnClick({R.id.close, R.id.btnLogoutCancel})
    public void close() {
        dismiss();
    }


    /**
     * Called from the recipients success case. It appends names to birthdayRecipiantsNameList and
     * keeps the matching entries, so both lists share indices.
     */
    private void initAutoComplete() {
        ArrayList<BirthdayRecipiantsDataDto> namedRecipiants = new ArrayList<>();
        for (BirthdayRecipiantsDataDto obj : birthdayRecipiantsList) {

            // For fetched entries [A, unnamed, B], the names become [A, B] and the list becomes
            // [A, B], so the name at index 1 maps to entry B rather than to the unnamed one.
            if (obj.getRecipiantName() != null) {
                birthdayRecipiantsNameList.add(obj.getRecipiantName());
                namedRecipiants.add(obj);
            }

        }
        birthdayRecipiantsList = namedRecipiants;
        // One adapter serves all three fields and shows suggestions after two typed characters.
        // CommaTokenizer splits on commas and appends ", " after a chosen name, which matches the
        // split in validation().
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item,
                birthdayRecipiantsNameList);

        mactvToAddress.setAdapter(arrayAdapter);
        mactvToAddress.setThreshold(2);
        mactvToAddress.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        mactvToAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Hides the keyboard once a suggestion is chosen.
                Utils.hideKeyBoard(mactvToAddress, getContext());
            }
        });


        mactvCCAddress.setAdapter(arrayAdapter);
        mactvCCAddress.setThreshold(2);
        mactvCCAddress.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        mactvCCAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Utils.hideKeyBoard(mactvCCAddress, getContext());
            }
        });

        mactvBccAddress.setAdapter(arrayAdapter);
        mactvBccAddress.setThreshold(2);
        mactvBccAddress.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        mactvBccAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Utils.hideKeyBoard(mactvBccAddress, getContext());
            }
        });
    }

    @Override
    public void onUiResponseReceived(UIResponse response) {
        // Handles the results of both presenter calls; the code tells which request finished and
        // which DTO type getResponse holds.
        switch (response.getCode()) {
            case BIRTHDAY_GET_RECEIPIANTS_REQUEST_SUCCESS:
                BirthdayRecipiantsResponseDto recipiantsResponseDto = (BirthdayRecipiantsResponseDto) response.getResponse();
                // Replaces the initial empty list; initAutoComplete then filters it and builds the
                // name list.
                birthdayRecipiantsList = recipiantsResponseDto.getData();
                initAutoComplete();
                break;
            case BIRTHDAY_GET_RECEIPIANTS_REQUEST_FAILURE:
            case BIRTHDAY_GET_RECEIPIANTS_REQUEST_ERROR:
                // A null response or an empty message shows nothing here; for FAILURE the
                // presenter toasts its own text as well.
                BirthdayRecipiantsResponseDto recipiantsResponseDto_Err_Fail = (BirthdayRecipiantsResponseDto) response.getResponse();
                if (recipiantsResponseDto_Err_Fail != null && !TextUtils.isEmpty(recipiantsResponseDto_Err_Fail.getMessage())) {
                    Utils.customToast((Activity) context, recipiantsResponseDto_Err_Fail.getMessage(), 3);
                }
                break;
            case BIRTHDAY_WISHES_REQUEST_SUCCESS:
                Utils.customToast((Activity) context, "Mail sent successfully", 3);
                // Only a successful send closes the dialog; the error and failure cases below
                // leave it open with the fields intact for a retry.
                dismiss();
                break;
            case BIRTHDAY_WISHES_REQUEST_FAILURE:
            case BIRTHDAY_WISHES_REQUEST_ERROR:
                BirthdayMailResponseDto birthdayMailDto_Err_Fail = (BirthdayMailResponseDto) response.getResponse();
                if (birthdayMailDto_Err_Fail != null && !TextUtils.isEmpty(birthdayMailDto_Err_Fail.getMessage())) {
                    Utils.customToast((Activity) context, birthdayMailDto_Err_Fail.getMessage(), 3);
                }
                break;
        }
    }
}
