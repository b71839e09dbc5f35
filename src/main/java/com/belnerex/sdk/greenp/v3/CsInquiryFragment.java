/*
 * A customer-support inquiry form shown as an offerwall tab. onCreateView inflates the form,
 * colors it from RewardSettings and wires the listeners. onClick handles three buttons: attach
 * requests image permission or opens a picker, close hides the keyboard and goes back, and inquire
 * validates the fields and sends an InquiryRequest through ApiRequestTask on a background pool.
 * The picker result arrives in onActivityResult, which stores filePath and imageUri for the next
 * submit. lastFocusedView is shared with the spinner touch listeners so that any field's keyboard
 * can be hidden.
 */
package com.belnerex.sdk.greenp.v3;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.belnerex.sdk.greenp.v3.ui.view.BoldButton;
import com.belnerex.sdk.greenp.v3.ui.view.CustomCheckbox;
import com.belnerex.sdk.greenp.v3.ui.view.NSTextViewR;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class CsInquiryFragment extends OfferwallTabFragment
        implements View.OnClickListener, View.OnFocusChangeListener {

    public PageRequestFactory csService;
    /**
     * Submit indexes adList by adSpinner position, so its order must match the entries shown in
     * adSpinner. It starts empty.
     */
    public ArrayList<AdBrief> adList = new ArrayList<>();
    public ScrollView scrollView;
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText contentInput;
    public NSTextViewR fileNameView;
    public Spinner typeSpinner;
    public Spinner adSpinner;
    public BoldButton attachButton;
    /**
     * Set on both focus gain and focus loss, so it names the most recently focused field, or null
     * before any focus change.
     */
    public View lastFocusedView;
    public CustomCheckbox agreeCheckbox;

    /**
     * An empty filePath means no attachment, and submit then drops the q_file parameter.
     * onActivityResult sets filePath and imageUri together and resets both when an attachment
     * fails.
     */
    public String filePath = "";
    public Uri imageUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.csService = new PageRequestFactory();
    }

    /**
     * A null view is ignored, which happens when close is pressed before any field has had focus.
     */
    public final void hideKeyboard(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) this.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard
        // instead of resizing the layout. The mode is set on the host activity's window, not only
        // on this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.gr_v3_fragment_cs, container, false);

        ImageView closeView = view.findViewById(R.id.close);
        // Color.parseColor throws IllegalArgumentException if the stored button color is not a
        // parsable color string, so the settings must hold one.
        closeView.setColorFilter(Color.parseColor(RewardSettings.loadSettings(this.getContext()).getBtnColor()));
        closeView.setOnClickListener(this);

        scrollView = view.findViewById(R.id.scroll);

        nameInput = view.findViewById(R.id.et_name);
        nameInput.setOnFocusChangeListener(this);

        phoneInput = view.findViewById(R.id.et_phone);
        phoneInput.setOnFocusChangeListener(this);

        emailInput = view.findViewById(R.id.et_mail);
        emailInput.setOnFocusChangeListener(this);

        contentInput = view.findViewById(R.id.et_content);
        contentInput.setOnFocusChangeListener(this);

        fileNameView = view.findViewById(R.id.file_name);

        typeSpinner = view.findViewById(R.id.et_type);
        adSpinner = view.findViewById(R.id.et_ad_name);

        Drawable bg;

        // A white button color, compared without regard to case, gets the dedicated white
        // drawable; any other color tints the second drawable. For example, "#FFFFFF" takes the
        // first branch and "#3366CC" takes the tinted one.
        if (TextUtils.equals("#ffffff", RewardSettings.loadSettings(getContext()).getBtnColor().toLowerCase())) {
            bg = getContext().getDrawable(R.drawable.gr_v3_rounded_button_w);
        } else {
            bg = getContext().getDrawable(R.drawable.gr_v3_bg_rounded_button_g);
            bg.setTint(Color.parseColor(RewardSettings.loadSettings(getContext()).getBtnColor()));
        }

        AppCompatButton inquireButton = view.findViewById(R.id.inquire);
        inquireButton.setBackgroundDrawable(bg);
        inquireButton.setTextColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
        inquireButton.setOnClickListener(this);

        // The content text is set to black here rather than taken from the settings.
        contentInput.setTextColor(Color.parseColor("#000000"));

        agreeCheckbox = view.findViewById(R.id.agree);

        attachButton = view.findViewById(R.id.attach_file);
        attachButton.setOnClickListener(this);

        adSpinner.setOnTouchListener(new AdSpinnerTouchListener(this));

        // InquiryTouchListener hides the keyboard of the last focused field and lets the touch
        // pass on, so the spinner still opens.
        typeSpinner.setOnTouchListener(new InquiryTouchListener(this));
        typeSpinner.setOnItemSelectedListener(new TypeSpinnerSelectListener(this));

        // Position 0 must stay the ad-reward type. Submit reads position 0 to decide whether to
        // attach an ad index and which label to use, and it treats any other position as the other
        // type.
        String[] list = new String[2];
        list[0] = "광고적립 문의";
        list[1] = "기타 문의";

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.gr_v3_item_spinner, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);

        return view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.lastFocusedView = v;
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.attach_file) {

            // API 33 and later check READ_MEDIA_IMAGES, and older versions check
            // READ_EXTERNAL_STORAGE; the request branch below repeats the same choice.
            int version = Build.VERSION.SDK_INT;

            Context context = this.getContext();
            boolean hasPermission = version >= 33
                    ? ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (hasPermission) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                // 8040 must match the check in onActivityResult, which ignores every other request
                // code.
                startActivityForResult(
                        Intent.createChooser(intent, "첨부파일 선택"),
                        8040
                );

            } else {
                String permission = version >= 33
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                // 8818 is the code onRequestPermissionsResult checks before it clicks attach
                // again.
                this.requestPermissions(new String[]{ permission }, 8818);
            }
        } else if (id == R.id.close) {
            hideKeyboard(lastFocusedView);
            getActivity().onBackPressed();
        } else if (id == R.id.inquire) {

            String name = nameInput.getText().toString();
            String phone = phoneInput.getText().toString();
            String mail = emailInput.getText().toString();
            String content = contentInput.getText().toString();

            String noti;

            // The checks run in order and the first failure wins. With a name but no phone, only
            // the phone message is set and the email is never examined. The toast after this chain
            // shows the chosen message.
            if (TextUtils.isEmpty(name)) {
                noti = "성함을 입력해주세요.";
            } else if (TextUtils.isEmpty(phone)) {
                noti = "휴대폰번호를 입력해주세요.";
            } else if (TextUtils.isEmpty(mail)) {
                noti = "메일주소를 입력해주세요.";
            } else if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                noti = "올바른 메일주소 형식이 아닙니다.";
            } else if (TextUtils.isEmpty(content)) {
                noti = "내용을 입력해주세요.";
            } else {

                // Consent is checked only after every field passes. If it is missing, the form
                // scrolls to its bottom.
                if (!agreeCheckbox.isChecked()) {
                    Toast.makeText(getContext(), "개인정보 제공에 동의해주세요.", Toast.LENGTH_SHORT).show();
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    return;
                }

                name = nameInput.getText().toString();
                phone = phoneInput.getText().toString();
                mail = emailInput.getText().toString();
                content = contentInput.getText().toString();

                int idx = typeSpinner.getSelectedItemPosition();
                String adIdx = "";
                // An ad index is sent only for the ad-reward type when at least one ad is loaded.
                // The other type, or an empty adList, sends "".
                if (idx == 0 && adList.size() != 0) {
                    adIdx = adList.get(adSpinner.getSelectedItemPosition()).getAdId();
                }

                // Builds three lines joined by the platform line separator: the type label, the
                // reply email and the content. With type position 1, the first line is the
                // other-type label, followed by the email line and then the content line.
                String split = System.getProperty("line.separator");
                String type = idx == 0 ? "[문의유형] 광고적립 문의" : "[문의유형] 기타 문의";
                type += split;
                type += "[답변 이메일] " + mail;
                type += split;
                type += "[문의내용] " + content;

                // The progress indicator stays up until the callback runs. Both callback paths
                // hide it, and the catch below reaches it through onError.
                this.showProgress();

                // filePath and imageUri are captured now, so a picker result that arrives while
                // the request runs does not change this request.
                PageRequestFactory service = this.csService;
                Context context = this.getContext();
                String attachPath = this.filePath;
                Uri attachUri = this.imageUri;
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onError(String message) {
                        CsInquiryFragment.this.hideProgress();
                        CsInquiryFragment.this.pagerAdapter.showMessage(message);
                    }

                    @Override
                    public void onSuccess() {
                        CsInquiryFragment.this.hideProgress();
                        // On success, a dialog confirms the inquiry, and its button closes the
                        // form through the back action.
                        CsInquiryFragment.this.pagerAdapter.show(
                                getString(R.string.adbc_gr_common_noti),
                                getString(R.string.adbc_gr_cs_content_ok),
                                getString(R.string.adbc_gr_common_confirm),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CsInquiryFragment.this.getActivity().onBackPressed();
                                    }
                                }
                        );
                    }
                };

                InquiryRequest request = new InquiryRequest();
                request.setAppCode(AdInfoHolder.appCode);
                request.setDeviceId(AdUiUtils.getDeviceId(context));
                request.setUserId(AdInfoHolder.userId);
                request.setAdvid(AdInfoHolder.adId);
                request.setAdsIdx(adIdx);
                request.setIdfa("");
                request.setName(name);
                request.setEmail(mail);
                request.setMobile(phone);
                request.setContent(type);
                request.setFile(attachPath);

                try {
                    JsonMapper mapper = new JsonMapper();
                    JSONObject params = mapper.toJson(request);
                    // no attachment: the file field is not sent
                    if (TextUtils.isEmpty(attachPath)) {
                        params.remove("q_file");
                    }

                    // The decrypted value goes to ApiRequestTask. A decryption failure lands in the
                    // catch and is reported through onError.
                    String decrypted = AesDecryptor.decrypt(
                            "RoiZsXuF2f18iaEiiSliKyKaHtztaLKZy/TmslIlelBAvVUEGq7oloi+5KHCTz3F",
                            "REPLACE_WITH_KEY"
                    );

                    SimpleResponseHandler handler = new SimpleResponseHandler(service, mapper, callback);
                    // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
                    // queueing on the default serial executor.
                    new ApiRequestTask(context, true, attachUri, decrypted, params, handler)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }

                // Returning here skips the validation toast below.
                return;
            }

            Toast.makeText(this.getContext(), noti, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so any earlier attachment stays in
        // place.
        if (requestCode != 8040 || resultCode != Activity.RESULT_OK ) {
            return;
        }

        try {
            imageUri = data.getData();
            Cursor cursor = null;
            String path;
            try {
                // The file path comes from the MediaStore DATA column of the picked URI. A null
                // data intent or a null cursor throws, and the outer catch then clears the
                // attachment.
                String[] proj = { MediaStore.Images.Media.DATA };
                cursor = this.getContext().getContentResolver().query(imageUri, proj, null, null, null);
                int fileIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(fileIdx);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            this.filePath = path;
            File file = new File(this.filePath);
            // 10485760 bytes is 10 x 1024 x 1024, the 10MB limit named in the toast, and a larger
            // file clears the attachment. File.length returns 0 for a missing file, so such a path
            // passes this check.
            if (10485760L < file.length()) {
                this.filePath = "";
                this.imageUri = null;
                Toast.makeText(this.getContext(), "이미지 크기가 10MB 를 초과하였습니다.", Toast.LENGTH_SHORT).show();
            } else {
                String fileName = file.getName();
                fileNameView.setText(fileName);
            }
        } catch (Exception e) {
            this.filePath = "";
            this.imageUri = null;
            Toast.makeText(this.getContext(), "파일 첨부에 실패하였습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for code 8818 runs attach again, and attach now finds the permission and
        // opens the picker. A denial or any other request code shows the attach error toast.
        if (requestCode == 8818 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            attachButton.callOnClick();
        } else {
            Toast.makeText(this.getContext(), this.getString(R.string.adbc_gr_cs_attach_err), Toast.LENGTH_SHORT).show();
        }
    }
}
