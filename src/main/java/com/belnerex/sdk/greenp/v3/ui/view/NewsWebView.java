/*
 * A WebView for the news content screen that reports scrolling to NewsContentActivity. Every
 * scroll hides the activity's tutorial layout, and the first scroll also marks an exit request and
 * starts the activity's timer. It also defines a client that keeps http and https links in this
 * view and opens market links through an intent, and a chrome client that opens no new windows.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnerex.sdk.greenp.v3.activity.NewsContentActivity;

public class NewsWebView extends WebView {
    public final Context context;
    // Custom Listener
    public ScrollListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The tutorial is hidden on every scroll event, but the exitRequested flag lets the timer
        // start only once per activity.
        if (scrollListener != null) {
            // 스크롤 시 안내 레이아웃 숨김
            ((NewsContentActivity.ScrollObserver) scrollListener).activity.tutorialLayout.setVisibility(View.GONE);

            NewsContentActivity activity = ((NewsContentActivity.ScrollObserver) scrollListener).activity;
            if (!activity.exitRequested) {
                NewsContentActivity.setExitRequested(activity, true);
                NewsContentActivity.startTimer(activity, 0);
            }
        }
    }

    /**
     * A marker with no methods; the activity is reached through the cast in onScrollChanged.
     */
    public interface ScrollListener {}


    public class LinkWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            // Returning true for every URL stops the WebView's own loading. http and https pages
            // are loaded again into this view, market links go to another app, and any other
            // scheme is dropped.
            if (url.startsWith("https://") || url.startsWith("http://")) {
                view.loadUrl(url);
            } else if (url.startsWith("market://")){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Opens the market link in whatever app handles ACTION_VIEW for it.
                context.startActivity(intent);
            }
            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Forces a redraw once the page has finished loading.
            view.invalidate();
        }
    }

    public class BlockingChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returning true without sending resultMsg means a request for a new window gets no
            // WebView, so no popup window opens.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public NewsWebView(Context context) {
        super(context);
        this.context = context;
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
