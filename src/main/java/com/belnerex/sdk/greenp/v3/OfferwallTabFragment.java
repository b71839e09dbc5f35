/*
 * Base fragment for offerwall tabs. It passes progress show and hide calls to its hosting
 * BaseOfferwallActivity, and in onCreate it builds a DialogContext from the activity and the
 * parent fragment manager.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class OfferwallTabFragment extends Fragment {

    public DialogContext pagerAdapter;

    public void showProgress() {

        // requireActivity throws when the fragment is detached, and the cast fails under any other
        // host type. Both exceptions are caught, so the call then does nothing.
        try{
            ((BaseOfferwallActivity)requireActivity()).showProgress();
        }catch (Exception e) { }
    }

    public void hideProgress() {

        try{
            ((BaseOfferwallActivity)requireActivity()).hideProgress();
        }catch (Exception e) { }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, so pagerAdapter is null until the fragment reaches that point.
        pagerAdapter = new DialogContext(getActivity(), getParentFragmentManager());
    }
}
