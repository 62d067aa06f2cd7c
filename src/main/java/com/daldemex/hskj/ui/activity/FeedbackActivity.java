/*
 * Takes feedback text, keeps a live character count beside it, and on submit checks connectivity
 * and then non-empty content before showing a success toast.
 */
package com.daldemex.hskj.ui.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity {
    public ActivityFeedbackBinding vb;

    /**
     * Only afterTextChanged acts; the other two callbacks are left empty.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Redrawn after every edit from the current length; for example, 12 characters shows
            // "12/200".
            vb.leftNumber.setText(s.length() + "/" + "200");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.content.addTextChangedListener(textWatcher);

        vb.buttonSubmit.setOnClickListener(v -> {
            // Connectivity is checked before content, so an empty form while offline shows only
            // the network toast.
            if(!isNetworkConnected()){
                Toast.makeText(this, "网络未连接！", Toast.LENGTH_SHORT).show();
            }else if(vb.content.getText().length() <= 0){
                Toast.makeText(this, "请输入内容！", Toast.LENGTH_SHORT).show();
            } else{
                Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null active network, as when no connection exists, counts as disconnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }
}
