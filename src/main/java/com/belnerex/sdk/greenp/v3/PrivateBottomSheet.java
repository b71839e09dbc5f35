/*
 * Shows a web page in a bottom sheet with a close button tinted in the configured button colour.
 * The URL is decrypted from a constant by AesDecryptor. PrivateWebClient keeps every navigation
 * inside the same WebView, while PopupChromeClient answers requests for new windows.
 */
package com.belnerex.sdk.greenp.v3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class PrivateBottomSheet extends BaseBottomSheetFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gr_v3_item_private_bottom_sheet, container, false);
        ImageView close = view.findViewById(R.id.close);
        close.setColorFilter(Color.parseColor(RewardSettings.loadSettings(getContext()).getBtnColor()));
        close.setOnClickListener(this);

        WebView webView = view.findViewById(R.id.content);
        webView.setWebViewClient(new PrivateWebClient());
        webView.setWebChromeClient(new PopupChromeClient());
        // Single-column layout with overview mode fits the page to the sheet's width, and DOM
        // storage is on for pages that use it.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        String exUrl = "RoiZsXuF2f18iaEiiSliK4dIoFvG8qrbgOUHiegKJsdalnA7lINs3ENc38zEqP2n";
        String url = AesDecryptor.decrypt(exUrl, "YOUR_DECRYPT_KEY");
        webView.loadUrl(url);

        return view;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.close) {
            this.dismiss();
        }
    }

    public class PopupChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView childView = new WebView(getContext());
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }

    public class PrivateWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Forces a redraw once the page has loaded.
            view.invalidate();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Makes the WebView visible as soon as loading begins.
            view.setVisibility(View.VISIBLE);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Leaves SSL errors to the default WebViewClient handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads every link in this same WebView and returns true, so navigation never leaves
            // the sheet for an outside browser or app.
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    }
}
