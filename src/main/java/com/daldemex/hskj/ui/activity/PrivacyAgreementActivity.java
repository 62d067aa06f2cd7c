/*
 * Privacy agreement screen; its onCreate adds one step to the base setup, turning the light status
 * bar appearance off when a controller exists.
 */
package com.daldemex.hskj.ui.activity;

import android.os.Bundle;

import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.databinding.ActivityPrivacyAgreementBinding;

public class PrivacyAgreementActivity extends BaseActivity {
    public ActivityPrivacyAgreementBinding vb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(controller != null){
            controller.setAppearanceLightStatusBars(false);
        }
    }
}
