package com.daldemex.hskj.common.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daldemex.hskj.ui.activity.WebpageActivity;

/**
 * A link that opens its url in WebpageActivity, under the "url" extra as the adapters open it.
 */
public class CustomUrlSpan extends ClickableSpan {
    private final Context context;
    private final String url;

    public CustomUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebpageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
