/*
 * Binds the smaad_video layout: a RelativeLayout root with a close image, an endcard WebView, a
 * replay image, a VideoView and two RelativeLayouts, smaadVideoEndcardLayout and
 * smaadVideoViewLayout. inflate builds the tree and passes the root to bind. bind finds all six
 * children by id in declaration order and throws on the first absent one, so all fields of a
 * returned binding are non-null.
 */
package com.sollaren.allstarsolutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollaren.allstarsolutions.R;

@SuppressWarnings("unchecked")
public final class SmaadVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView smaadVideoClose;

    @NonNull
    public final WebView smaadVideoEndcard;

    @NonNull
    public final RelativeLayout smaadVideoEndcardLayout;

    @NonNull
    public final ImageView smaadVideoReplay;

    @NonNull
    public final VideoView smaadVideoView;

    @NonNull
    public final RelativeLayout smaadVideoViewLayout;

    private SmaadVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView smaadVideoClose,
            @NonNull WebView smaadVideoEndcard, @NonNull RelativeLayout smaadVideoEndcardLayout,
            @NonNull ImageView smaadVideoReplay, @NonNull VideoView smaadVideoView,
            @NonNull RelativeLayout smaadVideoViewLayout) {
        this.rootView = rootView;
        this.smaadVideoClose = smaadVideoClose;
        this.smaadVideoEndcard = smaadVideoEndcard;
        this.smaadVideoEndcardLayout = smaadVideoEndcardLayout;
        this.smaadVideoReplay = smaadVideoReplay;
        this.smaadVideoView = smaadVideoView;
        this.smaadVideoViewLayout = smaadVideoViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaadVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies layout params, and the root is added to it only when
        // attachToParent is true. That case throws if parent is null.
        View root = inflater.inflate(R.layout.smaad_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaadVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before every lookup, so after a break it identifies the view that failed.
        // For example, a layout lacking smaad_video_replay exits here with id equal to
        // R.id.smaad_video_replay, after the close image, the endcard and the endcard layout were
        // found.
        missingId: {
            id = R.id.smaad_video_close;
            ImageView smaadVideoClose = ViewBindings.findChildViewById(rootView, id);
            if (smaadVideoClose == null) {
                break missingId;
            }

            id = R.id.smaad_video_endcard;
            WebView smaadVideoEndcard = ViewBindings.findChildViewById(rootView, id);
            if (smaadVideoEndcard == null) {
                break missingId;
            }

            id = R.id.smaad_video_endcard_layout;
            RelativeLayout smaadVideoEndcardLayout = ViewBindings.findChildViewById(rootView, id);
            if (smaadVideoEndcardLayout == null) {
                break missingId;
            }

            id = R.id.smaad_video_replay;
            ImageView smaadVideoReplay = ViewBindings.findChildViewById(rootView, id);
            if (smaadVideoReplay == null) {
                break missingId;
            }

            id = R.id.smaad_video_view;
            VideoView smaadVideoView = ViewBindings.findChildViewById(rootView, id);
            if (smaadVideoView == null) {
                break missingId;
            }

            id = R.id.smaad_video_view_layout;
            RelativeLayout smaadVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (smaadVideoViewLayout == null) {
                break missingId;
            }

            // Reached only when all six children were found, and the root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new SmaadVideoBinding((RelativeLayout) rootView, smaadVideoClose,
                    smaadVideoEndcard, smaadVideoEndcardLayout, smaadVideoReplay, smaadVideoView,
                    smaadVideoViewLayout);
        }
        // Converts the failing id to a package:id/name string, so the NullPointerException says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
