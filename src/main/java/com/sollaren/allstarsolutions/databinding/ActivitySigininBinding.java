/*
 * Binds the activity_siginin layout, whose only bound view is the RelativeLayout root, exposed
 * both through getRoot and as mainLayout. Since no child is looked up, bind needs no id lookups
 * and fails only on a null root or one that is not a RelativeLayout.
 */
package com.sollaren.allstarsolutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollaren.allstarsolutions.R;

@SuppressWarnings("unchecked")
public final class ActivitySigininBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout mainLayout;

    private ActivitySigininBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout mainLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySigininBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySigininBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, and attaching is a separate addView.
        // That addView throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_siginin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySigininBinding bind(@NonNull View rootView) {
        // The check is explicit because the root is otherwise only cast, never dereferenced, and a
        // null would pass the cast unnoticed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RelativeLayout mainLayout = (RelativeLayout) rootView;

        return new ActivitySigininBinding((RelativeLayout) rootView, mainLayout);
    }
}
