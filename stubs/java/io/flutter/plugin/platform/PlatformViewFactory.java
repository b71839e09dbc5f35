// Stand-in for Flutter's PlatformViewFactory: makes the platform view for a view id.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    /**
     * The codec is dropped; the library keeps it for getCreateArgsCodec.
     */
    protected PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
