/*
 * Once a profile is submitted, hides the fragment's profile prompt and shows a short toast saying
 * the profile was registered. It relies on profileWrap having been set by onCreateView.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;
import android.widget.Toast;

public class ProfileRegisteredListener implements ProfileDialog.ProfileSubmitListener {
    public final GreenpMainFragment fragment;

    public ProfileRegisteredListener(GreenpMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmitted() {
        fragment.profileWrap.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "프로필이 등록되었습니다.", Toast.LENGTH_SHORT).show();
    }

}
