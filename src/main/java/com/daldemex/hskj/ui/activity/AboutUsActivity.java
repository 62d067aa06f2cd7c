/*
 * Shows the about-us screen; after the base onCreate it only sets the status bar to the non-light
 * appearance, and skips even that when controller is null.
 */
package com.daldemex.hskj.ui.activity;

import android.os.Bundle;

import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {
    public ActivityAboutUsBinding vb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(controller != null){
            controller.setAppearanceLightStatusBars(false);
        }
    }
}
