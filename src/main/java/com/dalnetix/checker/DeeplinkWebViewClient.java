/*
 * A WebViewClient that intercepts adschecker links and starts an AdsChecker check for the Type
 * whose wire string matches the link's host.
 */
package com.dalnetix.checker;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Takes the page's deeplinks of the form adschecker://&lt;type&gt;, where type is a Type wire
 * string, and has AdsChecker check that event. Every other link loads as usual.
 */
public class DeeplinkWebViewClient extends WebViewClient {
    public static final String SCHEME = "adschecker";

    public DeeplinkWebViewClient(Context context) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Other schemes return false, so the WebView loads them itself.
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        for (Type type : Type.values()) {
            if (type.getDescription().equals(uri.getHost())) {
                AdsChecker.getInstance().check(type);
                return true;
            }
        }
        // An adschecker link whose host matches no Type also returns false and is left to the
        // WebView.
        return false;
    }
}
