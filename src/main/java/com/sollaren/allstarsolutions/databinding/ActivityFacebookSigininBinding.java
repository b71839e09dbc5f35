/*
 * Binds the activity_facebook_siginin layout: a LinearLayout root, also exposed as mainLayout, and
 * a Facebook LoginButton. inflate builds the view tree and passes its root to bind. bind requires
 * the login_button child and otherwise throws a NullPointerException that names the missing id.
 */
package com.sollaren.allstarsolutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.sollaren.allstarsolutions.R;

@SuppressWarnings("unchecked")
public final class ActivityFacebookSigininBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoginButton loginButton;

    @NonNull
    public final LinearLayout mainLayout;

    private ActivityFacebookSigininBinding(@NonNull LinearLayout rootView,
            @NonNull LoginButton loginButton, @NonNull LinearLayout mainLayout) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFacebookSigininBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFacebookSigininBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params, and adding the view happens
        // separately. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_facebook_siginin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacebookSigininBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before the only lookup, so a break leaves the login_button id in place for the
        // error message below.
        missingId: {
            id = R.id.login_button;
            LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // mainLayout is the root view rather than a child, so no lookup is needed, but a root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout mainLayout = (LinearLayout) rootView;

            return new ActivityFacebookSigininBinding((LinearLayout) rootView, loginButton,
                    mainLayout);
        }
        // Reached only when the login button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
