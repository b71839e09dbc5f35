/*
 * Builds a one- or two-button alert from public fields that the caller fills before showing it,
 * because onCreateView reads them only once, when the view is inflated. buttonMode picks the
 * button layout and leftHighlight picks which button gets the configured accent color.
 * bannerPosition 0, together with the stored uadEnable flag, moves the shared splash banner view
 * into this dialog. A click on either button runs that button's listener, if one is set, and then
 * dismisses the dialog.
 */
package com.belnerex.sdk.greenp.v3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Alert 팝업 레이아웃. 버튼 1개 / 2개 타입을 지원하고 버튼 리스너 설정 가능
 */
public class AlertDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These are the values that buttonMode is compared with: 1 shows only the left button, 2 shows
     * both.
     */
    private final int FULL_BUTTON_MODE = 1;
    private final int DUAL_BUTTON_MODE = 2;

    public String title;
    public String message;
    public String leftText;
    public String rightText;

    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;

    public boolean leftHighlight = false;
    /**
     * The default 0 falls to the switch's default branch, which hides the right button and the
     * divider. The left button then keeps its layout text, so leftText is ignored.
     */
    public int buttonMode = 0;
    /**
     * Only 0 shows the banner; the default -1, or any other value, leaves the container empty.
     */
    public int bannerPosition = -1;

    /**
     * 레이아웃 객체 생성
     *
     * @return 새 AlertDialogFragment
     */
    public static AlertDialogFragment newInstance() {
        return new AlertDialogFragment();
    }

    /**
     * These static setters write straight into the given instance. Call them before the dialog
     * view is created, or the text will not appear.
     */
    public static void setMessage(AlertDialogFragment dialog, String message) {
        dialog.message = message;
    }

    public static void setTitle(AlertDialogFragment dialog, String title) {
        dialog.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.gr_v3_dialog_alert_fragment, container, false);
        v.setBackgroundColor(Color.TRANSPARENT);

        // UAD Splash Banner 영역 끝내기 안내면에 적용
        // uad 배너 노출 설정이 true 일때만 노출
        if (AdUiUtils.loadBoolean(getContext(), "uadEnable") &&
                bannerPosition == 0) {
            // The banner view comes from a shared map and may still sit in another layout. A View
            // can have only one parent, so it is detached first; otherwise addView would throw
            // IllegalStateException.
            View uadSplashBanner = GreenpReward.preSplashBanner.get("splash_banner");
            if (uadSplashBanner != null) {
                RelativeLayout uadContainer = v.findViewById(R.id.rl_uad_ending_container);

                // 이전 부모 뷰에서 제거 후 포함
                if (uadSplashBanner.getParent() != null) {
                    ((ViewGroup) uadSplashBanner.getParent()).removeView(uadSplashBanner);
                }
                uadContainer.addView(uadSplashBanner);
            }
        }

        TextView dialogTitle = v.findViewById(R.id.tv_dialog_title);
        dialogTitle.setText(title);

        TextView dialogContent = v.findViewById(R.id.tv_dialog_contents);
        dialogContent.setText(message);

        Button leftButton = v.findViewById(R.id.btn_dialog_left);
        Button rightButton = v.findViewById(R.id.btn_dialog_right);

        int leftTxtColor;
        int rightTxtColor;

        // The highlighted button takes the button color from RewardSettings and the other takes
        // black. A malformed color string makes Color.parseColor throw IllegalArgumentException.
        if (leftHighlight) {
            leftTxtColor = Color.parseColor(RewardSettings.loadSettings(getContext()).getBtnColor());
            rightTxtColor = Color.parseColor("#000000");
        } else {
            leftTxtColor = Color.parseColor("#000000");
            rightTxtColor = Color.parseColor(RewardSettings.loadSettings(getContext()).getBtnColor());
        }

        leftButton.setTextColor(leftTxtColor);
        rightButton.setTextColor(rightTxtColor);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        switch (buttonMode) {
            case FULL_BUTTON_MODE:
                leftButton.setText(leftText);

                rightButton.setVisibility(View.GONE);
                v.findViewById(R.id.v_line_dialog_1).setVisibility(View.GONE);

                break;

            case DUAL_BUTTON_MODE:
                leftButton.setText(leftText);
                rightButton.setText(rightText);
                break;

            default:
                rightButton.setVisibility(View.GONE);
                v.findViewById(R.id.v_line_dialog_1).setVisibility(View.GONE);
                break;
        }

        return v;
    }

    /**
     * Dismisses after a click on either button, with or without a listener, and runs the listener
     * first.
     */
    @Override
    public void onClick(View v) {

        final int viewId = v.getId();

        if (viewId == R.id.btn_dialog_left) {
            if (leftListener != null) {
                leftListener.onClick(v);
            }
        } else if (viewId == R.id.btn_dialog_right) {

            if (rightListener != null) {
                rightListener.onClick(v);
            }

        }
        dismiss();
    }
}
