/*
 * Binds the views of the activity_main layout: two buttons, an image, an info text, an
 * AVLoadingIndicatorView, a WebView and the ConstraintLayout root, which is exposed again as con.
 * inflate creates the tree and passes the root to bind. bind resolves the six children by id in a
 * fixed order and throws on the first one missing, so every public field of a returned instance is
 * non-null.
 */
package com.sollaren.allstarsolutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollaren.allstarsolutions.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("unchecked")
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final ConstraintLayout con;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView info;

    @NonNull
    public final AVLoadingIndicatorView loading;

    @NonNull
    public final WebView webView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull ConstraintLayout con, @NonNull ImageView imageView,
            @NonNull TextView info, @NonNull AVLoadingIndicatorView loading,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.con = con;
        this.imageView = imageView;
        this.info = info;
        this.loading = loading;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params, and the view is
        // added afterward only on request. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the id that failed. For example, if info is missing, id is R.id.info and the
        // exception names it even though the buttons and the image were found.
        missingId: {
            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            // con needs no lookup because it is the root itself, and the cast throws
            // ClassCastException for any other root type.
            ConstraintLayout con = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.loading;
            AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed.
            return new ActivityMainBinding((ConstraintLayout) rootView, button1, button2, con,
                    imageView, info, loading, webView);
        }
        // getResourceName turns the numeric id into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
