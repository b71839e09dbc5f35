/*
 * Holds typed references to the views of the activity_banner layout: a ConstraintLayout root,
 * which is also exposed as con, a close layout, two close texts and a WebView. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each required child by id
 * and throws if any is absent, so a built instance never holds a null view.
 */
package com.sollaren.allstarsolutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollaren.allstarsolutions.R;

@SuppressWarnings("unchecked")
public final class ActivityBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout con;

    @NonNull
    public final ConstraintLayout layoutClose;

    @NonNull
    public final TextView textClose;

    @NonNull
    public final TextView textCloseF;

    @NonNull
    public final WebView webView;

    private ActivityBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout con,
            @NonNull ConstraintLayout layoutClose, @NonNull TextView textClose,
            @NonNull TextView textCloseF, @NonNull WebView webView) {
        this.rootView = rootView;
        this.con = con;
        this.layoutClose = layoutClose;
        this.textClose = textClose;
        this.textCloseF = textCloseF;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterward, so the root still gets
        // its layout params from parent even when it is not attached. With attachToParent true, a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before checking the result, so after a break the id of the
        // first missing view is still in id for the error message.
        missingId: {
            // The root itself is con, and the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout con = (ConstraintLayout) rootView;

            id = R.id.layoutClose;
            ConstraintLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.textClose;
            TextView textClose = ViewBindings.findChildViewById(rootView, id);
            if (textClose == null) {
                break missingId;
            }

            id = R.id.textCloseF;
            TextView textCloseF = ViewBindings.findChildViewById(rootView, id);
            if (textCloseF == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityBannerBinding((ConstraintLayout) rootView, con, layoutClose,
                    textClose, textCloseF, webView);
        }
        // Reached only through a break; converts the id to its resource name, such as
        // package:id/webView, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
