package com.daldemex.hskj.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daldemex.hskj.databinding.CustomTitleBarBinding;

/**
 * Title bar of the inner pages: shows the title (android:title in the layout, or setTitle), and
 * its back button finishes the activity that holds it.
 */
public class CustomTitleBar extends FrameLayout {
    private final CustomTitleBarBinding vb;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        vb = CustomTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        setTitle(a.getString(0));
        a.recycle();
        vb.backTextButton.setOnClickListener(v -> {
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) ((Activity) c).finish();
        });
    }

    public void setTitle(String title) {
        vb.textTitle.setText(title);
    }
}
