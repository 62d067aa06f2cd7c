/*
 * Shows a fixed web page in an embedded WebView with JavaScript enabled, and catches every link
 * the user taps. An https link opens in WebpageActivity, with its address in the "url" extra. Any
 * other link opens nothing. The WebViewClient is chosen by API level, because the override that
 * takes a WebResourceRequest exists only from Android N.
 */
package com.daldemex.hskj.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldemex.hskj.common.ui.BaseFragment;
import com.daldemex.hskj.databinding.FragmentLifeBinding;
import com.daldemex.hskj.ui.activity.WebpageActivity;

public class LifeFragment extends BaseFragment {
    public FragmentLifeBinding vb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }

        initWebView();

        return root;
    }

    private void initWebView() {

        WebView webview = vb.lifeWebview;
        // Lets the https page load some http subresources, such as images, instead of blocking all
        // of them.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://life.example/");
        // A plain WebChromeClient lets the WebView handle browser UI events such as JavaScript
        // dialogs.
        webview.setWebChromeClient(new WebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    // only https links are opened, in a separate page
                    if ("https".equalsIgnoreCase(request.getUrl().getScheme())) {
                        Intent intent = new Intent(getContext(), WebpageActivity.class);
                        intent.putExtra("url", request.getUrl().toString());
                        startActivity(intent);
                    }

                    // Returning true stops the WebView from loading the link itself, so this page
                    // stays shown whether or not a new screen was opened.
                    return true;
                }
            });
        } else {
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (url != null && "https".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                        Intent intent = new Intent(getContext(), WebpageActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }

                    return true;
                }
            });
        }

    }
}
