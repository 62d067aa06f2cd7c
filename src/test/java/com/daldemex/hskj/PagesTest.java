/*
 * Covers the pages outside the feeds: the Life tab's web view, the feedback form, WebpageActivity,
 * and the three static text pages. Web view behaviour is read from Robolectric's WebView shadow,
 * which records loaded urls and history. The web client's shouldOverrideUrlLoading is called
 * directly with a request built by hand. Toasts are read through ShadowToast, and static pages are
 * checked by gathering the text of every TextView under the content view.
 */
package com.daldemex.hskj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.daldemex.hskj.ui.activity.AboutUsActivity;
import com.daldemex.hskj.ui.activity.FeedbackActivity;
import com.daldemex.hskj.ui.activity.MainActivity;
import com.daldemex.hskj.ui.activity.PrivacyAgreementActivity;
import com.daldemex.hskj.ui.activity.UserAgreementActivity;
import com.daldemex.hskj.ui.activity.WebpageActivity;
import com.daldemex.hskj.ui.fragment.LifeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * A minimal main-frame GET with a gesture and no headers. It carries just enough for the
     * client to decide on the url.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void lifeOpensHttpsLinksInTheWebpageAndDropsOthers() {
        MainActivity activity = TestApp.startAndAgree().get();
        activity.vb.navView.setSelectedItemId(R.id.navigation_life);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = ((LifeFragment) TestApp.currentTab(activity)).vb.lifeWebview;
        // Intents queued earlier are cleared, so nextStarted later sees only what the link
        // handling starts.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        assertEquals("https://life.example/", shadowOf(web).getLastLoadedUrl());

        // An https link is taken over (true) and reopened in WebpageActivity with the same url.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://life.example/a")));
        Intent intent = TestApp.nextStarted();
        assertEquals(WebpageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://life.example/a", intent.getStringExtra("url"));

        // An http link is taken over too, so the web view does not follow it, yet nothing is
        // started and the link is dropped.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("http://life.example/b")));
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void feedbackCountsAndChecksBeforeSubmitting() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty form is refused with the 请输入内容！ toast.
        feedback.vb.buttonSubmit.performClick();
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());

        feedback.vb.content.setText("很好用的应用");
        // The counter shows characters typed out of 200. 很好用的应用 has six characters, so it reads
        // 6/200.
        assertEquals("6/200", feedback.vb.leftNumber.getText().toString());
        feedback.vb.buttonSubmit.performClick();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same content is refused with 网络未连接！, so the connection is
        // checked at submit time.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        feedback.vb.buttonSubmit.performClick();
        assertEquals("网络未连接！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webpageLoadsTheUrlStepsBackAndCloses() {
        Intent intent = new Intent().putExtra("url", "https://news.example/top/1.html");
        WebpageActivity page = Robolectric.buildActivity(WebpageActivity.class, intent).setup().get();
        WebView web = page.viewBinding.lifeWebview;
        assertEquals("https://news.example/top/1.html", shadowOf(web).getLastLoadedUrl());
        // The title bar reads 生活 here even though a news url was loaded.
        assertEquals("生活", ((TextView) page.findViewById(R.id.text_title)).getText().toString());

        // Two history entries give goBack one step to take.
        shadowOf(web).pushEntryToHistory("https://news.example/top/1.html");
        shadowOf(web).pushEntryToHistory("https://news.example/top/2.html");
        // View has no getter for its key listener, so it is read by reflection from the private
        // mListenerInfo holder.
        View.OnKeyListener back = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While history remains, Back is consumed (true) and calls goBack exactly once.
        assertTrue(back.onKey(web, KeyEvent.KEYCODE_BACK, down));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(back.onKey(web, KeyEvent.KEYCODE_BACK, down)); // no history left: Back closes the page

        // The title bar's back button finishes the activity.
        page.findViewById(R.id.back_text_button).performClick();
        assertTrue(page.isFinishing());
    }

    private static List<String> texts(View view, List<String> into) {
        // Walks the tree depth first, adds each TextView's text to into and returns that same
        // list, so callers pass a fresh one.
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void staticPagesShowTheirTitleAndText() {
        // Parallel arrays: page i must show titles[i] and bodies[i] somewhere under its content
        // view.
        Class<?>[] pages = {AboutUsActivity.class, PrivacyAgreementActivity.class, UserAgreementActivity.class};
        int[] titles = {R.string.about_us, R.string.privacy_policy, R.string.user_agreement};
        int[] bodies = {R.string.about_us_text, R.string.privacy_policy_text, R.string.user_agreement_text};
        for (int i = 0; i < pages.length; i++) {
            @SuppressWarnings("unchecked")
            android.app.Activity page = Robolectric.buildActivity((Class<android.app.Activity>) pages[i]).setup().get();
            List<String> shown = texts(page.findViewById(android.R.id.content), new ArrayList<>());
            assertTrue(shown.contains(page.getString(titles[i])));
            assertTrue(shown.contains(page.getString(bodies[i])));
        }
    }
}
