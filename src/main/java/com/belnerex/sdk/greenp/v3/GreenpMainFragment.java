/*
 * Builds the header of the main offer screen from RewardSettings flags, where only the exact
 * string "Y" turns a feature on, and then passes the view to the inherited initViews. The flags
 * decide the category bar, the profile prompt, the logo, the customer service icon, the list type
 * switch, the search toolbar and the privacy link. onClick routes header taps to CSActivity, to
 * the profile dialog or to the search toolbar, whose execute and exit buttons call the inherited
 * search and loadPage.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnerex.sdk.greenp.v3.activity.CSActivity;
import com.belnerex.sdk.greenp.v3.ui.view.SwitchButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * GreenP 메인 화면 구성
 */
public class GreenpMainFragment extends MainFragment implements View.OnClickListener {

    /**
     * Public so that ProfileRegisteredListener can hide it once a profile is submitted.
     */
    public LinearLayout profileWrap;
    /**
     * Assigned only when search is enabled. The click branches that read it can only be reached
     * through buttons that are wired in that same branch.
     */
    public EditText searchInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gr_v3_fragment_greenp, container, false);

        // 탑 카테고리 설정에 따른 분기 처리
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableCate(), "Y")) {
            view.findViewById(R.id.top_cate).setVisibility(View.VISIBLE);
            view.findViewById(R.id.top_cate)
                    .setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getColor()));
        } else {
            view.findViewById(R.id.top_cate).setVisibility(View.GONE);
            RewardSettings.loadSettings(getContext()).setEnableSubCate("N");
        }

        AppCompatTextView title = view.findViewById(R.id.logo_title);
        title.setText(RewardSettings.loadSettings(getContext()).getTitle());

        profileWrap = view.findViewById(R.id.profile_wrap);

        String age = AdUiUtils.loadString(getContext(), "age");

        // 프로필 미등록 상태에서만 프로필 영역 노출
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableProfile(), "Y")) {
            // An empty age or "0" means no profile yet. Otherwise the area keeps the visibility
            // set in its layout.
            if (TextUtils.isEmpty(age) || TextUtils.equals(age, "0")) {
                profileWrap.setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getColor()));
                profileWrap.setVisibility(View.VISIBLE);
            }
        }

        ImageView titleIcon = view.findViewById(R.id.title_ic);

        // 로고 이미지 로드
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getLogoIcon(), "Y")
                && RewardSettings.loadSettings(getContext()).getLogoImage() != null) {
            String imgUrl = RewardSettings.loadSettings(getContext()).getLogoImage();
            ImageLoadTask task = new ImageLoadTask(getContext(), imgUrl);
            // The callback shows the icon in both outcomes: the downloaded file on success, the
            // bundled icon on failure.
            task.callback = (success, imagePath) -> {
                if (success) {
                    titleIcon.setImageURI(Uri.parse(imagePath));
                } else {
                    titleIcon.setImageResource(R.drawable.gr_v3_ic_greenp);
                }
                titleIcon.setVisibility(View.VISIBLE);
            };
            // The thread pool executor lets the download run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            titleIcon.setImageResource(R.drawable.gr_v3_ic_greenp);
            titleIcon.setVisibility(View.GONE); //타이틀 아이콘 우측 여백 제거
        }

        // The shared header's close button belongs to the offerwall activity; the host app's screen
        // has nothing for it to close.
        view.findViewById(R.id.close).setVisibility(View.GONE);

        ImageView myInfo = view.findViewById(R.id.my_info);
        myInfo.setColorFilter(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
        myInfo.setOnClickListener(this);

        ImageView cs = view.findViewById(R.id.cs);

        // CS 설정값에 따른 노출 설정
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableCs(), "Y")) {
            cs.setColorFilter(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
            cs.setOnClickListener(this);

            cs.setVisibility(View.VISIBLE);
        } else {
            cs.setVisibility(View.GONE);
        }

        SwitchButton switchButton = view.findViewById(R.id.view_switch);
        // 리스트 타입 설정값에 따른 노출 설정
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableListType(), "Y")) {
            switchButton.setShadowEffect(true); // 스위치 그림자 사용 유무
            switchButton.setEnabled(true); // 스위치 활성화 유무 ( 터치 Event 동작 여부 )
            switchButton.setEnableEffect(true); // 스위치 동작 효과 사용 유무
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() { // 이벤트 등록
                @Override
                public void onCheckedChanged(SwitchButton srcView, boolean isChecked) { // 스위치 변경 후 콜백
                    // The choice is stored under gr_v3_view_mode and mapped to a mode number:
                    // checked gives 2, unchecked gives 1.
                    AdUiUtils.saveBoolean(getContext(), "gr_v3_view_mode", isChecked);
                    setViewMode(isChecked ? 2 : 1);
                }
            });
            switchButton.setVisibility(View.VISIBLE);
        } else {
            switchButton.setVisibility(View.GONE);
        }


        // 검색 설정값에 따른 노출 설정
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableSearch(), "Y")) {
            /**
             * 검색 영역 열기 버튼
             */
            ImageView searchIcon = view.findViewById(R.id.ads_search);
            searchIcon.setColorFilter(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
            searchIcon.setVisibility(View.VISIBLE);
            searchIcon.setOnClickListener(this);

            /**
             * 검색 실행 버튼
             */
            ImageView searchWideIcon = view.findViewById(R.id.ads_search_wide);
            searchWideIcon.setColorFilter(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
            searchWideIcon.setOnClickListener(this);

            /**
             * 검색 영역 나가기 버튼
             */
            ImageView searchBackButton = view.findViewById(R.id.back_button_search);
            searchBackButton.setColorFilter(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
            searchBackButton.setOnClickListener(this);

            searchInput = view.findViewById(R.id.search_input);
            // 입력창 색상 변경
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
            searchInput.setBackgroundTintList(colorStateList);

            // 커서 색상 변경 (Android 10 이상)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Tints the cursor drawable returned by the EditText and sets it back, so the
                // cursor matches the font color. These cursor methods exist only from Android 10,
                // hence the version check.
                Drawable cursorDrawable = searchInput.getTextCursorDrawable();
                cursorDrawable.setTint(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
                searchInput.setTextCursorDrawable(cursorDrawable);
            }
        } else {
            // With search off, only the open icon is hidden. The search toolbar views get no
            // listeners and searchInput stays null.
            view.findViewById(R.id.ads_search).setVisibility(View.GONE);
        }

        // The profile tap target is wired whatever the enableProfile flag says.
        view.findViewById(R.id.reward_profile).setOnClickListener(this);
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnablePrivacyInfo(), "Y")) {
            view.findViewById(R.id.text_private).setVisibility(View.VISIBLE);
            // Opens PrivateBottomSheet in the parent fragment manager.
            view.findViewById(R.id.btn_private).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    BottomSheetDialogFragment h = new PrivateBottomSheet();
                    h.show(getParentFragmentManager(), h.getTag());
                }
            });
        } else {
            view.findViewById(R.id.text_private).setVisibility(View.GONE);
            // Clearing the listener leaves the privacy button inert when privacy info is turned
            // off.
            view.findViewById(R.id.btn_private).setOnClickListener(null);
        }

        /**
         * SDK 버전 정보 추출
         */
        String editVersion = String.format(getString(R.string.adbc_gr_common_version_info), "3.4.2.0-UAD");
        String[] infoArray = editVersion.split("-");
        String version = editVersion;
        if (infoArray.length > 1) {
            version = infoArray[0];
        }
        AppCompatTextView appVersion = view.findViewById(R.id.app_version);
        appVersion.setText(version);

        // Header setup finishes before the inherited initViews receives the inflated view.
        initViews(view);
        return view;
    }

    /**
     * Click Event
     */
    @Override
    public void onClick(View v) {

        // Only one branch runs per tap, chosen by the view id.
        final int viewId = v.getId();

        /**
         * 고객센터 화면으로 이동
         */
        if (viewId == R.id.cs) {
            // Customer service and my info open the same CSActivity and differ only in the
            // "target" extra ("cs" or "info").
            Intent i = new Intent(getContext(), CSActivity.class);
            i.putExtra("target", "cs");
            startActivity(i);
        }

        /**
         * 내 정보 화면으로 이동
         * 1. Header 우측 내 정보 버튼 클릭 시
         */
        else if (viewId == R.id.my_info) {
            Intent i = new Intent(getContext(), CSActivity.class);
            i.putExtra("target", "info");
            startActivity(i);
        }

        /**
         * 리워드 프로필 탭
         */
        else if (viewId == R.id.reward_profile) {
            // commitAllowingStateLoss avoids IllegalStateException when the tap comes after the
            // state has been saved, at the cost of the dialog not being restored later. The
            // listener hides the profile area when a profile is submitted.
            ProfileDialog dialog = new ProfileDialog(new ProfileRegisteredListener(this));
            getParentFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
        }

        /**
         * 검색 영역 show
         */
        else if (viewId == R.id.ads_search) {
            // Swaps the default toolbar for the search toolbar.
            getView().findViewById(R.id.toolbar_item_default).setVisibility(View.GONE);
            getView().findViewById(R.id.toolbar_item_search).setVisibility(View.VISIBLE);
        }
        else if (viewId == R.id.ads_search_wide) {
            String searchText = searchInput.getText().toString();
            // Empty input is ignored, but whitespace-only text is still passed to search.
            if (!searchText.isEmpty()) {
                search(searchText);
            }
        }
        /**
         * 검색 영역 빠져나가기
         */
        else if (viewId == R.id.back_button_search) {
            // Leaving search restores the default toolbar, calls the inherited loadPage and then
            // clears the input.
            getView().findViewById(R.id.toolbar_item_search).setVisibility(View.GONE);
            getView().findViewById(R.id.toolbar_item_default).setVisibility(View.VISIBLE);
            loadPage();
            searchInput.setText("");
        }
    }
}
