/*
 * Dialog that asks for a birth year and a gender and posts them, with the app code, device id and
 * ad id, to the server. onCreate builds the year list, and onCreateView later hands it to the
 * spinner. Every button tap goes to onClick, which records the gender, checks both choices and, on
 * send, fires the request, notifies the listener and dismisses. The save button and the selected
 * gender button use the button and font colors from RewardSettings, and the unselected gender
 * button is gray with black text.
 */
package com.belnerex.sdk.greenp.v3;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.belnerex.sdk.greenp.v3.ui.view.BoldButton;

import java.util.Calendar;

public class ProfileDialog extends BaseDialogFragment implements View.OnClickListener {

    public final ProfileSubmitListener listener;
    public BoldButton maleButton;
    public BoldButton femaleButton;
    /**
     * Stays null until a gender button is tapped; send refuses to continue while it is empty.
     */
    public String gender;
    public Spinner ageSpinner;
    /**
     * Index 0 holds the placeholder "-선택-", and the following slots hold years from ten before the
     * current year down to 1950.
     */
    public String[] ageOptions;
    public DialogContext alertDialog;
    /**
     * The initial 2013 is replaced in onCreate by the current year minus ten.
     */
    public int startYear = 2013;
    public AdApiClient adApi;

    public ProfileDialog(ProfileSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gr_v3_dialog_profile, container, false);
        root.setBackgroundColor(Color.TRANSPARENT);

        root.findViewById(R.id.close).setOnClickListener(this);

        maleButton = root.findViewById(R.id.male);
        maleButton.setOnClickListener(this);

        femaleButton = root.findViewById(R.id.female);
        femaleButton.setOnClickListener(this);

        BoldButton saveButton = root.findViewById(R.id.send);
        saveButton.setOnClickListener(this);
        Drawable drawable = getContext().getDrawable(R.drawable.gr_v3_bg_rounded_button_g);
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        drawable.setTint(Color.parseColor(
                RewardSettings.loadSettings(getContext()).getBtnColor()));
        saveButton.setBackgroundDrawable(drawable);
        saveButton.setTextColor(Color.parseColor(
                RewardSettings.loadSettings(getContext()).getFontColor()));

        ageSpinner = root.findViewById(R.id.age);
        // ageOptions is already filled here, because a fragment's onCreate runs before its
        // onCreateView.
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(getContext(), R.layout.gr_v3_item_spinner, ageOptions);
        ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageSpinner.setAdapter(ageAdapter);
        return root;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.male) {
            gender = "male";
            highlightGender(maleButton, femaleButton);
        } else if (vId == R.id.female) {
            gender = "female";
            highlightGender(femaleButton, maleButton);
        } else if (vId == R.id.send) {
            // The spinner position maps directly onto ageOptions, because the same array backs its
            // adapter.
            String ageStr = ageOptions[ageSpinner.getSelectedItemPosition()];
            // Position 0 is the placeholder, so matching its text means no year was picked.
            if (TextUtils.equals(ageStr, "-선택-")) {
                alertDialog.show("오류", "출생년도를 선택해주세요.");
                return;
            }
            // The year is checked first, so when neither choice is made only the year error
            // appears.
            if (TextUtils.isEmpty(gender)) {
                alertDialog.show("오류", "성별을 선택해주세요.");
                return;
            }
            String deviceId = AdUiUtils.getDeviceId(getContext());
            ProfileRequest request = new ProfileRequest();
            request.setAppCode(AdInfoHolder.appCode);
            request.setDeviceId(deviceId);
            request.setAdid(AdInfoHolder.adId);
            request.setAge(ageStr);
            request.setGender(gender);
            // Send the selected birth year and gender to the server
            try {
                JsonMapper jsonMapper = new JsonMapper();
                // The endpoint is decrypted at call time and the send runs on the thread pool.
                // Exceptions are dropped, and the listener is notified and the dialog dismissed
                // whether or not the request actually started.
                new ApiRequestTask(AesDecryptor.decrypt("RoiZsXuF2f18iaEiiSliK7WWU3MFduqV/nrG1lkirt1QmIDrXz4IorN1dnUtgmiR",
                        "YOUR_KEY_16BYTES"), jsonMapper.toJson(request), new NoOpCallback(adApi))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } catch (Exception e) {
            }
            listener.onSubmitted();
            dismiss();
        } else if (vId == R.id.close) {
            dismiss();
        }
    }

    /**
     * Each call sets the chosen button to the theme colors and resets the other one, so tapping
     * back and forth always leaves exactly one button highlighted.
     */
    public final void highlightGender(BoldButton onBtn, BoldButton offBtn) {
        Drawable onDrawable = getContext().getDrawable(R.drawable.gr_v3_bg_rounded_button_g);
        onDrawable.setTint(Color.parseColor(
                RewardSettings.loadSettings(getContext()).getBtnColor()));
        onBtn.setBackgroundDrawable(onDrawable);
        onBtn.setTextColor(Color.parseColor(
                RewardSettings.loadSettings(getContext()).getFontColor()));

        Drawable offDrawable = getContext().getDrawable(R.drawable.gr_v3_bg_rounded_button_g);
        offDrawable.setTint(getContext().getResources().getColor(R.color.gr_v3_gray));
        offBtn.setBackgroundDrawable(offDrawable);
        offBtn.setTextColor(Color.BLACK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adApi = new AdApiClient();
        Calendar c = Calendar.getInstance();
        // For endYear = 1950 + k, the loop below writes k + 1 years into indices 1 to k + 1. That
        // is why the array needs endYear - 1950 + 2 slots.
        int endYear = c.get(Calendar.YEAR) - 10;
        startYear = endYear;
        // one slot per year down to 1950, plus the placeholder entry
        ageOptions = new String[endYear - 1950 + 2];
        int index = 0;
        ageOptions[index] = "-선택-";
        // The loop steps back one year per pass, from endYear down to 1950 inclusive. Because
        // index is incremented before each write, the first year lands at index 1, right after the
        // placeholder.
        for (c.set(Calendar.YEAR, endYear); c.get(Calendar.YEAR) >= 1950; c.add(Calendar.YEAR, -1)) {
            index++;
            ageOptions[index] = String.valueOf(c.get(Calendar.YEAR));
        }
        alertDialog = new DialogContext(getActivity(), getChildFragmentManager());
    }

    /**
     * Called after a valid send and before dismiss; the close button does not call it.
     */
    public interface ProfileSubmitListener {

        void onSubmitted();
    }
}
