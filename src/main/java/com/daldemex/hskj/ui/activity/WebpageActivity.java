/*
 * Opens the page whose address arrives in the url intent extra, inside a WebView under the title
 * 生活. setWebPage turns on JavaScript, DOM storage and a database under an app-private directory,
 * and enables the wide viewport with overview scaling and pinch zoom. The url is loaded last, so
 * all of these settings apply to the first load.
 */
package com.daldemex.hskj.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.databinding.ActivityWebpageBinding;

public class WebpageActivity extends BaseActivity {
    public ActivityWebpageBinding viewBinding;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");

        if(controller != null){
            controller.setAppearanceLightStatusBars(true);
        }
        viewBinding.customTitleBar.setTitle("生活");

        setWebPage();
    }

    private void setWebPage(){
        WebView lifeWebview = viewBinding.lifeWebview;
        lifeWebview.getSettings().setJavaScriptEnabled(true);
        lifeWebview.getSettings().setDatabaseEnabled(true);
        // getDir creates the private directory if it is missing, and its path becomes the WebView
        // database location.
        String path = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        lifeWebview.getSettings().setDatabasePath(path);
        lifeWebview.getSettings().setDomStorageEnabled(true);
        lifeWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持ViewPort属性，让页面按宽度调整
        lifeWebview.getSettings().setUseWideViewPort(true);

        lifeWebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        lifeWebview.getSettings().setSupportZoom(true); // 设置支持缩放
        lifeWebview.getSettings().setBuiltInZoomControls(true);
        // 不显示webview缩放按钮
        lifeWebview.getSettings().setDisplayZoomControls(false);
        lifeWebview.getSettings().setAppCacheEnabled(true);
        lifeWebview.requestFocus();

        lifeWebview.setWebViewClient(new WebViewClient());

        lifeWebview.setOnKeyListener((view, i, keyEvent) -> {
            // A back press with history goes back one page on key down and consumes both the down
            // and up events. With no history the listener returns false, leaving the back press to
            // the activity.
            if((i == KeyEvent.KEYCODE_BACK) && lifeWebview.canGoBack()){
                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                    lifeWebview.goBack();  //回退
                }
                return true;
            }
            return false;
        });

        // Only one of these overloads is called, depending on platform version: the
        // WebResourceRequest form from API 24, and the String form before that. The client chosen
        // here replaces the plain one set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lifeWebview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    //返回false，由WebView自己加载该网址
                    return false;
                }
            });
        } else {
            lifeWebview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //返回false，由WebView自己加载该网址
                    return  false;
                }
            });
        }

        lifeWebview.loadUrl(url);
    }
}
