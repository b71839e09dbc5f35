/*
 * After the profile dialog reports a successful submit, hides the activity's profile entry view
 * and shows a short confirmation toast.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;
import android.widget.Toast;

import com.belnerex.sdk.greenp.v3.activity.OfferwallActivity;

public class ProfileRegisterCallback implements ProfileDialog.ProfileSubmitListener {

    public final OfferwallActivity activity;

    public ProfileRegisterCallback(OfferwallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitted() {

        // GONE also removes the view from layout, so the space it took is freed.
        activity.profileWrap.setVisibility(View.GONE);

        Toast.makeText(activity, "프로필이 등록되었습니다.", Toast.LENGTH_SHORT).show();
    }
}
