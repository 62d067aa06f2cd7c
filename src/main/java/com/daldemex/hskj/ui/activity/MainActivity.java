/*
 * Hosts the navigation screen behind a consent prompt. checkAgree tests for the private file
 * agree. If the file exists, the prompt is hidden and the cover timer starts at once. Otherwise
 * the prompt stays visible until agree is tapped, which hides it, starts the timer, creates the
 * file and requests storage permission; three seconds later the cover goes and navView appears.
 */
package com.daldemex.hskj.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.common.ui.view.CustomUrlSpan;
import com.daldemex.hskj.common.utils.PermissionUtils;
import com.daldemex.hskj.databinding.ActivityMainBinding;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainActivity extends BaseActivity {
    public ActivityMainBinding vb;
    public boolean isVideo=false;
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nav_host_fragment must exist in the layout; NavigationUI then keeps navView's selection
        // and the shown destination in step.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(vb.navView, navController);
        setupPromptWindow();
    }

    private void startTimer(){
        // Built once and reused, so a later call restarts the same 3000 ms countdown instead of
        // stacking timers; the 1000 ms ticks are ignored.
        if(null==timer){
            timer=new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    vb.cover.setVisibility(View.GONE);
                    vb.navView.setVisibility(View.VISIBLE);
                }
            };
        }
        timer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    void requestPermissions(){
        PermissionUtils.PermissionsManager permissionsManager = new PermissionUtils.PermissionsManager(this);
        permissionsManager.requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    void setupPromptWindow() {
        interceptHyperLink(vb.promptTips);
        vb.agree.setOnClickListener(v -> {
            vb.promptLayer.setVisibility(View.GONE);
            startTimer();
            setAgree();
            requestPermissions();
        });
        vb.disagree.setOnClickListener(v -> {
            // Disagreeing ends the whole process rather than just finishing this activity.
            System.exit(0);
        });
        boolean isAgree = checkAgree();
        if(isAgree){
            startTimer();
        }
        vb.promptLayer.setVisibility(isAgree ? View.GONE : View.VISIBLE);
    }

    public boolean checkAgree()  {
        try {
            // Agreement rests on the file existing: setAgree writes it empty, so readLine returns
            // null and is only printed. Any failure to open the file, such as
            // FileNotFoundException, returns false.
            FileInputStream inputStream = openFileInput("agree");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String data = reader.readLine();

            System.out.println("Data: " + data);

            inputStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setAgree() {
        try {
            // MODE_PRIVATE creates or truncates the app-private file; closing the writer with
            // nothing written leaves an empty marker.
            FileOutputStream outputStream = openFileOutput("agree", MODE_PRIVATE);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));

            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void interceptHyperLink(TextView textView){
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) return;
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url: urls) {
                style.removeSpan(url);
                String urlstring = url.getURL();
                if (urlstring.indexOf("http://") == 0 || urlstring.indexOf("https://") == 0) {
                    System.out.println("url: " + urlstring);
                    CustomUrlSpan customUrlSpan = new CustomUrlSpan(this, urlstring);
                    // Positions come from sp, the unchanged original, because the span was already
                    // removed from the copy.
                    style.setSpan(customUrlSpan,
                            sp.getSpanStart(url),
                            sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(style);
        }
    }
}
